/*
 * Shows the logged-in user's avatar, name and area above a two-column grid of their cars, loaded
 * from MyCarListPresenter once the view is ready. Tapping the avatar captures the whole scroll
 * view as a bitmap, saves it to a file and shares that image. The presenter's lifecycle follows
 * the activity: onCreate and attachView in loadData, onDestory in onDestroy.
 */
package com.dravevio.jfcarport.ui.activity.car;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.car.ShareListAdapter;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.CarListModel;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.beanInfo.ListInfo;
import com.dravevio.jfcarport.presenter.car.MyCarListPresenter;

import app.user.LoginUserBean;
import app.util.AppNavigator;
import app.util.ScreenShotUtil;
import app.car.view.CarListView;

import java.util.ArrayList;
import java.util.List;

public class ShareCarActivity extends MyActivity {

    @BindView(R.id.userImg)
    ImageView userImg;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    private ShareListAdapter adapter;
    /**
     * Constructed during field initialisation, so getActivity() is called as soon as the activity
     * instance is created.
     */
    private MyCarListPresenter presenter = new MyCarListPresenter(getActivity());
    /**
     * This list is handed to the adapter empty; the loaded cars later replace the adapter's data
     * through setNewData.
     */
    private List<CarListModel> carList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_car;
    }

    @Override
    public void initView() {
        // Two columns, so cars appear in pairs per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        LoginUserBean mine = LoginUserBean.getInstance();
        Glide.with(this)
                .load(mine.getHeadImg())
                .apply(AppNavigator.circleHeadOptions)
                .into(userImg);
        userName.setText(mine.getName());
        // The area is followed by a fixed suffix, so an area of "X" displays as "X·合伙人".
        location.setText(mine.getArea()+"·合伙人");

        adapter = new ShareListAdapter(R.layout.item_recy_share,carList);
        recyclerView.setAdapter(adapter);
        // The capture covers the full scroll view content, not just the visible part, so the
        // shared image includes every loaded car.
        userImg.setOnClickListener(view -> {
            Bitmap bitmap = ScreenShotUtil.captureScrollView(scrollView);
            ScreenShotUtil.shareImage(ScreenShotUtil.saveBitmapToFile(bitmap));
        });

    }

    @Override
    public void loadData() {
        presenter.onCreate();
        // attachView must follow onCreate and precede getMyCarList so the callback is in place
        // when the result arrives.
        presenter.attachView(new CarListView() {
            @Override
            public void onError(String errMsg) {
                // 1996 is the code this screen passes to handleError for request failures that
                // carry no server code.
                handleError(1996, errMsg);
            }

            @Override
            public void onSuccess(DataInfo<ListInfo<CarListModel>> dataInfo) {
                if (dataInfo.success()) {
                    // Replaces the adapter's contents with the returned list rather than appending
                    // to it.
                    adapter.setNewData(dataInfo.data().infos);
                } else {
                    handleError(dataInfo.code(), dataInfo.msg());
                }
            }
        });
        // Eight null arguments followed by 100 and 1; the response reaches the CarListView
        // attached above.
        presenter.getMyCarList(null,null,null,null
                ,null,null,null,null,100,1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base class has torn down the activity.
        presenter.onDestory();
    }
}
