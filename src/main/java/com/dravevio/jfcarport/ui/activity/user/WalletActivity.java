/*
 * Shows the current user's balance and opens the withdrawal or recharge screen. The balance is
 * read once in initView from MyApp's user info.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;

public class WalletActivity extends MyActivity {

    @BindView(R.id.tv_my_money)
    public TextView mTvMyMoney;



    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }


    @Override
    public void initView() {
        // Whatever getBalance returns is formatted through its string form after a ¥ sign, e.g.
        // "88.00" shows as "¥88.00". The value is read once, so it shows the balance as it was
        // when the screen opened.
        mTvMyMoney.setText(String.format("¥%s", MyApp.getInstance().getUserInfo().getSumListInfo().getBalance()));

    }

    @Override
    public void initTitle() {
        title = "我的钱包";
    }

    @OnClick({R.id.btn_tixian, R.id.btn_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // btn_tixian opens the withdrawal screen.
            case R.id.btn_tixian:
                openActivity(GetMoneyActivity.class);
                break;
            case R.id.btn_recharge:
                openActivity(RechargeActivity.class);
                break;
        }
    }
}
