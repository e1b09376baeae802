/*
 * Shows one topic's header (cover, name, joined badge, participant and reader counts, folding
 * introduction) above two tabbed fragment lists for the same topic. initData reads topicId from
 * the launching intent, starts the detail request through loadTopicDetails, and fills the
 * ViewPager with a latest and a popular fragment. initView builds the MagicIndicator tab strip
 * linked to that ViewPager. When the presenter's InfoView reports success, showTopicDetails fills
 * the header and stores topicName. The topic_graphic click then passes topicName and topicId to
 * AppNavigator.startShowGraphic.
 */
package com.dravevio.jfcarport.ui.activity.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.kongzue.dialog.v3.CustomDialog;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.TopicViewPageApdter;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.customview.FolderTextView;
import com.dravevio.jfcarport.presenter.home.TopicDetailsPresenter;
import com.dravevio.jfcarport.ui.fragment.home.TopicLatestFragment;
import com.dravevio.jfcarport.ui.fragment.home.TopicPopularFragment;
import com.dravevio.jfcarport.widget.MyIndicator;

import app.list.view.InfoView;
import app.util.AppNavigator;
import proto.server.api.message.article.TopicData;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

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

public class TopicDetailsActivity extends MyActivity {

    @OnClick(R.id.topic_graphic)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.topic_graphic:
                // topicName is only set once showTopicDetails has run, so a click before the
                // detail response passes null.
                AppNavigator.startShowGraphic("", 4, topicName, topicId, getActivity(), false);
                break;
            default:
                break;
        }
    }

    @BindView(R.id.topic_details_cover_image)
    public AppCompatImageView topicDetailsCoverImage;
    @BindView(R.id.topic_details_name)
    public AppCompatTextView topicDetailsName;
    @BindView(R.id.topic_join)
    public AppCompatTextView topicJoin;
    @BindView(R.id.topic_participants)
    public AppCompatTextView topicParticipants;
    @BindView(R.id.topic_readers)
    public AppCompatTextView topicReaders;
    @BindView(R.id.topic_introduction)
    public FolderTextView topicIntroduction;
    @BindView(R.id.personal_magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.topic_view_page)
    public ViewPager viewPager;
    @BindView(R.id.details_toolba)
    public Toolbar mToolbar;

    /**
     * 话题名称
     */
    public String topicName;
    /**
     * Read from the "topicId" intent extra in initData. It is null when the extra is absent.
     */
    public String topicId;

    public TopicViewPageApdter pagerAdapter;

    public TopicDetailsPresenter presenter = new TopicDetailsPresenter(getActivity());
    /**
     * The order must match the fragment order in initData: index 0 is the latest tab and index 1
     * the popular tab. Both the indicator and the pager adapter read this array.
     */
    public String[] tabTitles = {"最新", "热门"};


    public final void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null array yields zero tabs instead of an exception.
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {

                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                //设置tab
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#A7A9B4"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#222943"));
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setText(tabTitles[index]);
                // Tapping a title moves the pager. The reverse direction, swipes moving the
                // indicator, comes from ViewPagerHelper.bind at the end of this method.
                colorTransitionPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                badgePagerTitleView.setInnerPagerTitleView(colorTransitionPagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                MyIndicator indicator = new MyIndicator(context);
                indicator.setGradientColors(Color.parseColor("#222943"),
                        Color.parseColor("#7A7F8E"));
                // The 3dp by 32dp line is converted to pixels for the current screen density.
                // MODE_EXACTLY uses this fixed width rather than the width of the title text.
                indicator.setLineHeight(UIUtil.dip2px(getActivity(), 3));
                indicator.setLineWidth(UIUtil.dip2px(getActivity(), 32));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        final LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color set is transparent, so the middle dividers only add 15dp
        // of empty space between titles, not at the edges.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getActivity(), 15);
            }
        });

        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    @Override
    public void initView() {
        title = "话题详情";
        initMagicIndicator();

        // ImmersionBar offsets the toolbar by the status bar height so its content does not sit
        // under the status bar.
        ImmersionBar.setTitleBar(getActivity(), new View[]{mToolbar});
    }

    @Override
    public void initData() {
        // A missing extra gives null, and that null goes to both the detail request and the two
        // fragments.
        topicId = getIntent().getStringExtra("topicId");
        loadTopicDetails(topicId);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(TopicLatestFragment.newInstance(topicId));
        fragments.add(TopicPopularFragment.newInstance(topicId));

        // The pager gets the fragment list and tabTitles in the same order, so the titles line up
        // with the pages.
        pagerAdapter = new TopicViewPageApdter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_topic_details;
    }

    @Override
    public boolean isTransparentStatusBar() {
        return true;
    }


    public final void loadTopicDetails(String id) {

        // The loading view is shown before the request, and each InfoView callback hides it, so
        // success and failure both end it.
        showLoading();
        // Order: onCreate, then attachView, then the request, so the response has a view to
        // deliver to. Each call attaches a new InfoView, and initData calls this only once.
        presenter.onCreate();
        presenter.attachView(new InfoView() {
            @Override
            public void showDetail(TopicData.CarItem carItem) {
                hideLoading();
                showTopicDetails(carItem);
            }

            @Override
            public void showFailure(String s, int i) {
                hideLoading();
                showError(i, s);
            }
        });
        presenter.getTopicDetails(id);
    }

    public final void showTopicDetails(TopicData.CarItem carItem) {
        Glide.with(getActivity()).load(carItem.getTopicUrl()).into(topicDetailsCoverImage);
        topicDetailsName.setText(carItem.getTopicName());
        // Only an exact "Y" shows the joined badge. Any other flag hides the view entirely.
        if (carItem.getFlag().equals("Y")) {
            topicJoin.setVisibility(View.VISIBLE);
            topicJoin.setText("已加入");
        } else {
            topicJoin.setVisibility(View.GONE);
        }

        // Stored so the topic_graphic click can pass the loaded name.
        topicName = carItem.getTopicName();
        topicParticipants.setText(carItem.getTopicPart() + "人参与");
        topicReaders.setText(carItem.getTopicRead() + "人阅读");

        topicIntroduction.setText(carItem.getTopicTitle());
        // Tapping the folding text's span opens a bottom dialog with the cover and the full topic
        // title.
        topicIntroduction.setOnSpanClick(new FolderTextView.OnSpanClickListener() {
            @Override
            public void onSpanClick() {
                CustomDialog popup = CustomDialog.build(getActivity(), R.layout.topic_details_pop, new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(CustomDialog dialog, View contentView) {

                        AppCompatImageView coverImage = contentView.findViewById(R.id.topic_cover_image);
                        AppCompatTextView topicTitle = contentView.findViewById(R.id.topic_title);
                        AppCompatImageView pop_close = contentView.findViewById(R.id.topic_pop_colse);
                        Glide.with(getActivity()).load(carItem.getTopicUrl()).into(coverImage);
                        topicTitle.setText(carItem.getTopicTitle());
                        pop_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.doDismiss();
                            }
                        });
                    }
                });
                popup.setAlign(CustomDialog.ALIGN.BOTTOM);
                // With cancelable off, the close icon's doDismiss is the only dismissal wired up
                // here.
                popup.setCancelable(false);
                popup.show();


            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released after the superclass teardown, mirroring the onCreate call in
        // loadTopicDetails.
        presenter.onDestory();
    }
}
