/*
 * Shows a modal picker with two fixed payment types, ALi then Wechat, and posts the tapped PayInfo
 * over EventBus before closing. createContentView builds the list and adapter, and show only sets
 * the fixed title, so the options never change after creation. selectedIndex starts at 0, so the
 * first option is highlighted until another is tapped.
 */
package com.dravevio.jfcarport.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.PayInfo;

import f.q.a.dialog.ModalDialog;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;

import app.util2.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description  弹窗选择
 */
public class ChoicePayDialog extends ModalDialog {

    public List<PayInfo> payList;
    public CommonAdapter<PayInfo> adapter;
    public ViewHolder viewHolder;
    public int selectedIndex = 0;

    public ChoicePayDialog(Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_choice_has_cha, null);
        viewHolder = new ViewHolder(view);
        // The order of the adds fixes row positions: position 0 is ALi and 1 is Wechat, and both
        // selectedIndex and the click handler index into this list.
        this.payList = new ArrayList<>();
        payList.add(new PayInfo(PayInfo.Type.ALi));
        payList.add(new PayInfo(PayInfo.Type.Wechat));
        adapter = new CommonAdapter<PayInfo>(context, payList, R.layout.dialog_item_choice_pay) {
            @Override
            public void convert(com.mcxtzhang.commonadapter.lvgv.ViewHolder holder, final PayInfo s, final int position) {
                // Any type that is not Wechat gets the other label and icon, so only these two
                // cases are told apart.
                holder.setText(R.id.tv_card_name, s.isWechat() ? "微信" : "支付宝");
                TextView textView = (TextView) holder.getView(R.id.tv_card_name);
                // Adds 5 dp of top and bottom padding to each row every time it is bound.
                textView.setPadding(0, ResourceUtils.dpToPx(5),0,ResourceUtils.dpToPx(5));
                textView.setCompoundDrawablesWithIntrinsicBounds(s.isWechat() ? R.mipmap.ic_recharge_wecha : R.mipmap.ic_recharge_ali, 0, R.drawable.sel_choice_card, 0);
                // Only the row at selectedIndex is marked selected.
                holder.setSelected(R.id.tv_card_name, selectedIndex == position);
            }
        };
        viewHolder.mListview.setAdapter(adapter);
        viewHolder.mIVCha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        viewHolder.mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Updates the highlight before passing the chosen PayInfo to EventBus and dismissing.
                selectedIndex = position;
                adapter.notifyDataSetChanged();
                // Posts the PayInfo instance created above, so listeners get the same object each
                // time that option is chosen.
                EventBus.getDefault().post(payList.get(position));
                dismiss();
            }
        });
        return view;
    }

    @Override
    public int getWidth() {
        // Screen width less 30 dp on each side.
        return ResourceUtils.getScreenWidth() - 2 * ResourceUtils.dpToPx(30);
    }

    @Override
    public void show() {
        // The title is a fixed string, reset on every show.
        viewHolder.mTvTitle.setText("选择充值方式");
        super.show();
    }

    @Override
    public int getThemeResId() {
        return R.style.common_dialog_style;
    }

    public static class ViewHolder {
        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        @BindView(R.id.listview)
        public ListView mListview;
        @BindView(R.id.iv_cha)
        public ImageView mIVCha;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
