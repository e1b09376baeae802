/*
 * The user's own profile screen. It loads the user's record from the server and fills the header
 * with avatar, background, name, bio, city, counts and a sex icon. Collapsing the app bar fades a
 * mask in and slides a small title avatar in or out. A tab strip is kept in step with a three-page
 * pager. Changing the background runs in this order: bottom menu, crop picker, photoCallback,
 * compressPhotos, uploadBgImage, an upload call, then updBgPic and a reload. Reloads also happen
 * on EventBus event 1002, and onDestroy releases the presenters, the pending Rx work and the
 * EventBus registration.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.BottomMenu;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.PersonalViewPageApdter;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.EventType;
import com.dravevio.jfcarport.model.GlideEngine;
import com.dravevio.jfcarport.presenter.UploadImagePresenter;
import com.dravevio.jfcarport.presenter.user.PersonalCenterPresenter;
import com.dravevio.jfcarport.presenter.user.UserCenterPresenter;
import com.dravevio.jfcarport.widget.MyIndicator;
import com.dravevio.jfcarport.widget.XCollapsingToolbarLayout;

import app.ui.style.DetailCallback;
import app.ui.style.list.ReportCallback;
import app.coupon.view.RecordDetailView;
import app.util.AppNavigator;
import app.util.DisplayUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import proto.server.api.message.common.ProtoCommon;
import app.proto.model.message.upload.UploadProto;
import proto.server.api.message.user.UserData;

import top.zibin.luban.Luban;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ActivityPersonalCenter extends MyActivity implements XCollapsingToolbarLayout.OnScrimsListener {
    /**
     * Tab titles shared by the pager adapter and the tab navigator; getCount reads its length, so
     * adding an entry adds a tab in both places.
     */
    public String[] titles = new String[]{"", "", ""};
    public UserCenterPresenter userCenterPresenter = new UserCenterPresenter(getActivity());
    /**
     * Crop paths gathered by photoCallback and passed as the same list to compressPhotos;
     * uploadBgImage and a compression error both clear it, so the next pick starts empty.
     */
    public ArrayList<String> cropPaths = new ArrayList<>();
    public UploadImagePresenter uploadPresenter = new UploadImagePresenter(getActivity());
    public PersonalCenterPresenter personalCenterPresenter = new PersonalCenterPresenter(getActivity());
    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    @BindView(R.id.center_title)
    public Toolbar mToolbar;
    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.user_name)
    public AppCompatTextView userName;
    @BindView(R.id.user_introduction)
    public AppCompatTextView userIntroduction;
    @BindView(R.id.label_address)
    public AppCompatTextView labelAddress;
    @BindView(R.id.label_age)
    public AppCompatTextView labelAge;
    @BindView(R.id.like_numbers)
    public AppCompatTextView likeNumbers;
    @BindView(R.id.fan_numbers)
    public AppCompatTextView fanNumbers;
    @BindView(R.id.focus_numbers)
    public AppCompatTextView focusNumbers;
    @BindView(R.id.viewpage)
    public ViewPager viewPager;
    @BindView(R.id.toolbar)
    public XCollapsingToolbarLayout toolbar;
    public PersonalViewPageApdter pageAdapter;
    @BindView(R.id.id_top_title)
    public View IdTopTitle;
    @BindView(R.id.user_img)
    public AppCompatImageView userImg;
    @BindView(R.id.personal_magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.iv_title_head)
    public ImageView ivTitleHead;
    @BindView(R.id.mask_view)
    public View maskView;
    @BindView(R.id.linear_navibar)
    public LinearLayout linearNavibar;
    @BindView(R.id.linear_top)
    public LinearLayout linearTop;
    /**
     * Slides the title avatar up 150 px from below into place; the 300 ms duration is set in
     * initView.
     */
    public Animation showAnim = new TranslateAnimation(0, 0, 150, 0);
    /**
     * Mirror of showAnim: slides the avatar down 150 px out of place.
     */
    public Animation hideAnim = new TranslateAnimation(0, 0, 0, 150);
    /**
     * The previous verticalOffset from the app bar (zero when expanded, negative when collapsing),
     * kept to tell scroll direction.
     */
    public int scrollY = 0;
    /**
     * Whether the title avatar is currently shown, so toggleTitleHead runs only when a threshold
     * is crossed and not on every offset change.
     */
    public boolean titleShown = false;
    /**
     * Distance the header can collapse, set in initView. For example, if 270dp is 810 px and the
     * status and action bars total 240 px, the range is 570 px.
     */
    public int scrollRange;
    /**
     * Last record from showDetail, passed to the editor; null until the first load succeeds.
     */
    public UserData.RecordItem userInfo;
    /**
     * Created in initView and disposed in onDestroy; compressPhotos adds to it, so it must exist
     * before a photo is picked.
     */
    public CompositeDisposable disposables;
    /**
     * Appends every cropped path and then compresses the whole list; an empty selection does
     * nothing.
     */
    public SelectCallback photoCallback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean selectedOriginal) {
            if (photos.size() > 0) {
                for (int i = 0; i < photos.size(); i++) {
                    cropPaths.add(photos.get(i).cropPath);
                }
                compressPhotos(cropPaths);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.ac_personal_center;
    }

    /**
     * Passes no extras, since the screen fetches its own data from the server.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ActivityPersonalCenter.class);
        context.startActivity(intent);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The BindView fields stay null until this call, so any view access has to come after it.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Registered so getEventBus receives events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        loadUserCenter();
        pageAdapter = new PersonalViewPageApdter(getSupportFragmentManager(), titles);
        viewPager.setAdapter(pageAdapter);
    }

    @Override
    public void initView() {
        showAnim.setDuration(300);
        hideAnim.setDuration(300);
        // Collapsible height is the 270dp header minus the pinned status and action bar area; the
        // offset listener divides by this value, so it must not be zero.
        scrollRange = DisplayUtil.dpToPx(270) - (com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(getActivity()) + com.gyf.immersionbar.ImmersionBar.getActionBarHeight(getActivity()));
        // Sizes the mask to cover exactly the pinned bar area at the top.
        maskView.getLayoutParams().height = com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(getActivity()) + com.gyf.immersionbar.ImmersionBar.getActionBarHeight(getActivity());
        // Both gradient ends use the primary color, so the top area shows one flat color that
        // matches the nav bar and the mask.
        int[] colors = new int[]{getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary)};
        linearTop.setBackground(AppNavigator.createGradientDrawable(colors[0], colors[1]));
        linearNavibar.setBackgroundColor(colors[1]);
        maskView.setBackgroundColor(colors[1]);

        // 根据折叠程度调整遮罩透明度，并显示或隐藏标题栏头像
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Alpha is the collapsed fraction. With a range of 570, offset 0 gives 0, offset
                // -285 gives 0.5, and full collapse at -570 gives 1.
                maskView.setAlpha(Math.abs(verticalOffset) * 1.0f / scrollRange);
                // Near top means less than 30dp of collapse remains. With range 570 and 30dp as 90
                // px, offset -500 leaves 70, so it is near the top.
                boolean scrollNearTop = scrollRange + verticalOffset < DisplayUtil.dpToPx(30);
                boolean scrollBelowTop = scrollRange + verticalOffset > DisplayUtil.dpToPx(30);
                maskView.setAlpha(Math.abs(verticalOffset) * 1.0f / scrollRange);
                // Offsets fall as the header collapses, so a previous -400 followed by -500 gives
                // 100 > 0, which means collapsing.
                boolean scrollDown = scrollY - verticalOffset > 0;
                scrollY = verticalOffset;
                // Shows the avatar while collapsing into the last 30dp and hides it while
                // expanding past it. When exactly 30dp remains, both flags are false and the state
                // stays as it is.
                if (scrollDown && !titleShown && scrollNearTop) {
                    titleShown = true;
                    toggleTitleHead();
                } else if (!scrollDown && titleShown && scrollBelowTop) {
                    titleShown = false;
                    toggleTitleHead();
                }
            }
        });

        title = "";
        initMagicIndicator();

        // ImmersionBar pads both bars by the status bar height so their content sits below the
        // status bar.
        com.gyf.immersionbar.ImmersionBar.setTitleBar(getActivity(), new View[]{mToolbar});
        com.gyf.immersionbar.ImmersionBar.setTitleBar(getActivity(), new View[]{IdTopTitle});

        // The scrim callback itself is empty; statusBarDarkFont reads the scrim state directly
        // instead.
        toolbar.setOnScrimsListener(this);

        disposables = new CompositeDisposable();
        // A static setting, so it also changes every later dialog from this library in the
        // process.
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
    }

    @Override
    public void onScrimsShownChanged(XCollapsingToolbarLayout xCollapsingToolbarLayout, boolean isShown) {

    }

    @Override
    public boolean statusBarDarkFont() {
        // Dark status bar icons only while the collapsed scrim is showing.
        return toolbar.isScrimsShown();
    }

    /**
     * Picks show or hide from titleShown. The work is posted to the avatar's queue so it runs on
     * the UI thread, and cancel plus reset lets the shared Animation object start again while a
     * previous run is in progress. Hiding ends in INVISIBLE rather than GONE, so the avatar keeps
     * its space and the toolbar layout does not shift.
     */
    public final void toggleTitleHead() {
        if (titleShown) {
            ivTitleHead.post(new Runnable() {
                @Override
                public void run() {
                    showAnim.cancel();
                    showAnim.reset();
                    showAnim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            ivTitleHead.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            ivTitleHead.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    ivTitleHead.clearAnimation();
                    ivTitleHead.setAnimation(showAnim);
                    showAnim.start();
                }
            });
        } else {
            ivTitleHead.post(new Runnable() {
                @Override
                public void run() {
                    hideAnim.cancel();
                    hideAnim.reset();
                    hideAnim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            ivTitleHead.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            ivTitleHead.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    ivTitleHead.clearAnimation();
                    ivTitleHead.setAnimation(hideAnim);
                    hideAnim.start();
                }
            });
        }
    }

    public final void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the tabs evenly across the full width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The badge wrapper holds the colored title as its inner view; no badge is set
                // here.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setText(titles[index]);
                // A tab click moves the pager; the ViewPagerHelper binding below carries pager
                // moves back to the strip.
                simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                MyIndicator indicator = new MyIndicator(context);
                indicator.setGradientColors(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary));
                indicator.setLineHeight(UIUtil.dip2px(getActivity(), 3));
                indicator.setLineWidth(UIUtil.dip2px(getActivity(), 32));
                // MODE_EXACTLY draws the fixed 32dp line under each tab instead of matching the
                // title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A color-less ColorDrawable draws nothing. Only its intrinsic width matters, which gives
        // a 15dp gap between tabs, and SHOW_DIVIDER_MIDDLE puts gaps only between tabs.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getActivity(), 15);
            }
        });
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * 从服务器获取用户数据
     */
    public final void loadUserCenter() {
        // Runs at startup, after a background update and on event 1002. Each call attaches a new
        // callback and sends a new request, and both outcomes hide the loading dialog.
        showLoading();
        userCenterPresenter.onCreate();
        userCenterPresenter.attachView(new RecordDetailView() {
            @Override
            public void showDetail(UserData.RecordItem info) {
                hideLoading();
                userInfo = info;
                bindUserInfo(info);
            }

            @Override
            public void showFailure(String msg, int code) {
                hideLoading();
                handleError(code, msg);
            }
        });
        userCenterPresenter.getUserCenter();
    }

    @Override
    public void onLeftClick(View v) {
        super.onLeftClick(v);
    }

    public final void bindUserInfo(UserData.RecordItem recordInfo) {
        // The same head picture feeds both the large header avatar and the small title avatar.
        String headPic = recordInfo.getUserDetailInfo().getHeadPic();
        String bgPic = recordInfo.getUserDetailInfo().getBgPic();

        //显示用户头像
        Glide.with(getActivity())
                .load(headPic)
                .apply(AppNavigator.circleHeadOptions)
                .into(userImg);

        Glide.with(getActivity())
                .load(headPic)
                .apply(AppNavigator.circleHeadOptions)
                .into(ivTitleHead);

        //显示用户背景图
        Glide.with(getActivity())
                .load(bgPic)
                .centerCrop()
                .into(ivBg);

        //显示用户名
        String nickName = recordInfo.getUserDetailInfo().getUserName();
        // Falls back to the user ID when the nickname is empty.
        userName.setText(TextUtils.isEmpty(nickName) ? recordInfo.getUserDetailInfo().getUserId() : nickName);
        //显示用户简介
        userIntroduction.setText(recordInfo.getUserDetailInfo().getBrief());
        //显示用户所在地
        String userLocation = recordInfo.getUserDetailInfo().getCity();
        // The location label is hidden entirely when no city is set.
        labelAddress.setVisibility(TextUtils.isEmpty(userLocation) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(userLocation))
            labelAddress.setText(userLocation);
        //显示获赞、粉丝、关注数量
        likeNumbers.setText("" + recordInfo.getUserDetailInfo().getCollCount());
        fanNumbers.setText("" + recordInfo.getUserDetailInfo().getFansCount());
        focusNumbers.setText("" + recordInfo.getUserDetailInfo().getFollowCount());
        String sex = recordInfo.getUserDetailInfo().getSex();
        //显示用户性别
        if (sex.equals("male")) {
            Drawable drawable = getResources().getDrawable(R.mipmap.male_icon);
            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            labelAge.setCompoundDrawables(drawable, null, null, null);
            labelAge.setText("");
        } else if (sex.equals("female")) {
            Drawable drawable = getResources().getDrawable(R.mipmap.female_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            labelAge.setCompoundDrawables(drawable, null, null, null);
            labelAge.setText("");
        } else {
            labelAge.setCompoundDrawables(null, null, null, null);
            labelAge.setText("");
        }
    }

    @OnClick({R.id.edit_information, R.id.iv_bg, R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.edit_information:
                //编辑个人信息
                ActivityDataEditor.launch(getActivity(), userInfo);
                break;
            case R.id.iv_bg:
                //修改背景图
                BottomMenu.show(getActivity(), new String[]{}, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        // Opens the picker with cropping at a 7:3 ratio (for example 1400x600) to
                        // fit the wide header; results arrive in photoCallback.
                        AlbumBuilder builder = EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance());
                        builder.isCrop(true);
                        builder.setAspectRatio(7.0F, 3.0F);
                        builder.d(true);
                        builder.a(true);
                        builder.f(false);
                        builder.c(false);
                        builder.start(photoCallback);
                    }
                });
                break;
            case R.id.iv_back:
                // Closes this screen.
                finish();
                break;
        }
    }

    /**
     * 修改背景图
     *
     * @param path 压缩后的图片路径
     */
    public final void uploadBgImage(String path) {
        // Clears the picked paths, because the compressed file at this path is now what gets sent.
        cropPaths.clear();//清空之前选择的图片
        uploadPresenter.onCreate();
        File file = new File(path);//生成文件
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Sends the file under the form field uploadFile with its own file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestBody);
        showLoading("");
        uploadPresenter.setUpload(body);
        uploadPresenter.attachView(new DetailCallback() {
            @Override
            public void onDetailLoaded(UploadProto.UploadResult detail) {
                // The upload's returned URL is then saved as the background through updBgPic, and
                // success reloads the whole profile.
                personalCenterPresenter.onCreate();
                personalCenterPresenter.attachView(new ReportCallback() {
                    @Override
                    public void onReportLoaded(ProtoCommon.ProtoResponse response) {
                        hideLoading();
                        loadUserCenter();//重新获取数据
                    }

                    @Override
                    public void onRequestFailed(String msg, int code) {
                        hideLoading();
                        handleError(code, msg);
                    }
                });
                personalCenterPresenter.updBgPic(detail.getUrl());
                //删除存放压缩图片的目录
                deleteRecursively(new File(Environment.getExternalStorageDirectory() + "/dravevio/image/"));
            }

            @Override
            public void onRequestFailed(String msg, int code) {
                hideLoading();
                handleError(code, msg);
                //删除存放压缩图片的目录
                deleteRecursively(new File(Environment.getExternalStorageDirectory() + "/dravevio/image/"));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases each presenter. Disposing stops any compression still running, so its result
        // cannot reach views after destruction.
        userCenterPresenter.onDestory();
        personalCenterPresenter.onDestory();
        uploadPresenter.onDestory();
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(EventType eventType) {
        // Only event type 1002 is handled, and it reloads the profile; any other type is ignored.
        switch (eventType.getEventType()) {
            case 1002:
                loadUserCenter();
                break;
        }
    }

    // 压缩选中的图片，压缩完成后逐个上传
    public final <T> void compressPhotos(List<T> paths) {
        // Emits the list once and moves compression onto the IO scheduler, because Luban's get()
        // works synchronously and can throw. Results come back on the main thread.
        disposables.add(Flowable.just(paths)
                .observeOn(Schedulers.io())
                .map(new Function<List<T>, List<File>>() {
                    @Override
                    public List<File> apply(List<T> list) throws Exception {
                        Luban.Builder builder = Luban.with(getActivity());
                        // Files under 100 KB are copied without compression.
                        builder.ignoreBy(100);
                        builder.setTargetDir(getStoragePath());
                        builder.load(list);
                        return builder.get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        cropPaths.clear();
                        showToast("图片处理失败");
                    }
                })
                .onErrorResumeNext(Flowable.<List<File>>empty())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> photoList) {
                        // Each compressed file starts its own upload and profile update.
                        for (File file : photoList) {
                            uploadBgImage(file.getAbsolutePath());
                        }
                    }
                }));
    }

    public final String getStoragePath() {
        // Returns the path whether mkdirs created the folder or it already existed.
        String directoryPath = Environment.getExternalStorageDirectory() + "/dravevio/image/";
        File file = new File(directoryPath);
        if (file.mkdirs()) {
        }
        return directoryPath;
    }

    /**
     * 递归删除文件目录
     *
     * @param file 要删除的文件或目录
     */
    public static void deleteRecursively(File file) {
        // Deletes a file outright. For a folder it deletes the contents first and then the folder,
        // since a non-empty folder cannot be removed. A missing path does nothing, listFiles
        // returning null skips the children, and delete results are ignored.
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    deleteRecursively(files[i]);
                }
            }
            file.delete();
        }
    }
}
