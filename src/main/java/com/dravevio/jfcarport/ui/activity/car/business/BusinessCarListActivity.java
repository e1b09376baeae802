/*
 * Shows a paged, filterable list of business cars, lets the user pick quantities into a cart, and
 * hands the picked cars and their totals to DateActivity. Filter popups post events over EventBus;
 * the handlers store the filter, update the chip bar and call autoRefresh, whose listener clears
 * the cart bar and calls loadList(true) to request the first page with every current filter. The
 * add and remove buttons, in both the list and the bottom sheet, go through updateCarCount. That
 * method keeps selectedCars keyed by car id and recomputes totals, badge and cart bar. initView
 * must run before initData, because the adapter's bind code and the totals use priceFormat and
 * selectedCars.
 */
package com.dravevio.jfcarport.ui.activity.car.business;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.beanInfo.ListInfo;
import com.dravevio.jfcarport.model.info.BusinessWeddingCarInfo;
import com.dravevio.jfcarport.presenter.car.wedding.WeddingCarDiyPresenter;
import com.dravevio.jfcarport.ui.activity.car.DateActivity;
import com.dravevio.jfcarport.ui.customize.MyListView;
import com.dravevio.jfcarport.widget.dialog.GarageBrandPopupWindow;
import com.dravevio.jfcarport.widget.dialog.GaragePricePopupWindow;
import com.dravevio.jfcarport.widget.dialog.GarageSortPopupWindow;
import com.dravevio.jfcarport.widget.dialog.GarageTimePopupWindow;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.user.LoginUserBean;
import app.user.filter.BrandSelection;
import app.user.filter.PriceRange;
import app.user.filter.SelectItem;
import app.user.filter.SortOptions;
import app.user.filter.TimeRange;
import app.wedding.view.WeddingCarView;
import app.util.AppNavigator;
import app.util2.ViewTexts;
import com.blankj.utilcode.util.TimeUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商务车
 */
public class BusinessCarListActivity extends MyActivity {
    @BindView(R.id.tv_car)
    TextView tv_car;
    @BindView(R.id.bv_unm)
    TextView bv_unm;
    @BindView(R.id.tv_totle_money)
    TextView tv_totle_money;
    @BindView(R.id.business_deposit)
    TextView business_deposit;
    @BindView(R.id.business_rv)
    RecyclerView businessRv;
    @BindView(R.id.bottomSheetLayout)
    BottomSheetLayout bottomSheetLayout;
    private View bottomSheetView;
    @BindView(R.id.linear_condition)
    LinearLayout mLinearCondition;
    @BindView(R.id.weixuanze)
    TextView weixuanze;
    @BindView(R.id.weixuan)
    LinearLayout weixuan;
    @BindView(R.id.yixuan)
    LinearLayout yixuan;
    @BindView(R.id.business_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout; //刷新

    @BindView(R.id.rela_choice)
    RelativeLayout mRelaChoice; //用户选择
    @BindView(R.id.tv_choice_brand)
    TextView mTvChoiceBrand; //选择车型
    @BindView(R.id.tv_choice_price)
    TextView mTvChoicePrice; //选择价格
    @BindView(R.id.frame_choice_time)
    FrameLayout mFrameChoiceTime; //选择时间
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime; //开始时间
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;    //结束时间
    @BindView(R.id.tv_total_time)
    TextView mTvTotalTime;  //总时间

    @BindView(R.id.frame_model)
    FrameLayout mFrameModel;
    @BindView(R.id.frame_time)
    FrameLayout mFrameTime;
    @BindView(R.id.frame_price)
    FrameLayout mFramePrice;

    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.btn_pay)
    TextView btn_pay;

    private GarageSortPopupWindow sortPopup;
    private GarageBrandPopupWindow brandPopup;
    private GaragePricePopupWindow pricePopup;
    private GarageTimePopupWindow timePopup;

    private SelectedCarAdapter selectedCarAdapter;
    /**
     * Keyed by Integer.valueOf(info.Car_id()) in updateCarCount. The values are the same
     * BusinessWeddingCarInfo objects held in cars, so setDishRemain on one is seen by the list
     * row, the sheet row and the totals.
     */
    private SparseArray<BusinessWeddingCarInfo> selectedCars;//类似map，但是key对应的只能是int
    private CommonAdapter<BusinessWeddingCarInfo> carAdapter;
    /**
     * Built at field initialisation with getActivity(); initData calls onCreate before the first
     * request and onDestroy calls onDestory.
     */
    private WeddingCarDiyPresenter presenter = new WeddingCarDiyPresenter(getActivity());
    /**
     * Shared with carAdapter. loadList clears and refills this list in place and then notifies the
     * adapter.
     */
    private List<BusinessWeddingCarInfo> cars = new ArrayList<>();
    private BrandSelection brandEvent = new BrandSelection();
    /**
     * Last page info returned by a successful load. Load-more requests its pageNum + 1; a reload
     * ignores it and starts from a new PageInfo.
     */
    private ListInfo.PageInfo<BusinessWeddingCarInfo> pageInfo;
    private PriceRange priceEvent = new PriceRange();
    /**
     * Code taken from the last SelectItem event and sent as the sort argument of every request.
     */
    private int sortType = 0; //综合排序默认
    /**
     * When non-empty, getBrandLabel and getModelLabel send these instead of the values in
     * brandEvent.
     */
    private String brandName;   //品牌名称
    private String modelName;   //车型名
    /**
     * Null means no time filter: loadList then sends empty begin and end dates, and the time
     * popup's dismiss listener clears the highlight.
     */
    private TimeRange timeRange;
    /**
     * Pattern "0" prints no decimals, so a rent of 1234.6 shows as 1235.
     */
    private DecimalFormat priceFormat;

    /**
     * Running sums used only inside updateTotals and refreshTotals, which set them back to zero
     * before returning.
     */
    private int rentTotal = 0;
    private int serviceFeeTotal = 0;
    private int depositTotal = 0;

    /**
     * Totals from the last recompute. The pay button sends these to DateActivity as strings.
     */
    private int savedRentTotal = 0;
    private int savedServiceFeeTotal = 0;
    private int savedDepositTotal = 0;

    /**
     * Overlay holding the flying ball of the most recent add animation; flyToCart replaces it on
     * every call.
     */
    private ViewGroup overlayLayout;

    @Override
    public int getLayoutId() {
        return R.layout.ac_business_car_rental;
    }

    @Override
    public void initView() {
        title ="商务车库列表";
        // Paired with unregister in onDestroy. Every @Subscribe handler below depends on this
        // registration.
        EventBus.getDefault().register(this);
        priceFormat = new DecimalFormat("0");
        selectedCars = new SparseArray<>();

        // An unselected cart icon is the empty-cart state that updateTotals and refreshTotals also
        // use when the count is zero.
        tv_car.setSelected(false);
        businessRv.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestory();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // Load-more stays off until a response reports hasNextPage.
        mSmartRefreshLayout.setEnableLoadMore(false);
        presenter.onCreate();
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                //这里是重置数据
                mSmartRefreshLayout.setNoMoreData(false);
                // Empties the cart and puts the cart bar into the same empty state that the totals
                // methods use when the count is zero.
                selectedCars.clear();

                bv_unm.setVisibility(View.GONE);
                tv_car.setSelected(false);
                weixuan.setVisibility(View.VISIBLE);
                yixuan.setVisibility(View.GONE);
                weixuanze.setVisibility(View.VISIBLE);
                btn_pay.setVisibility(View.GONE);

                // Every autoRefresh in this class ends here, so each filter change reloads from
                // the first page.
                loadList(true);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadList(false);
            }
        });

        ((SimpleItemAnimator) businessRv.getItemAnimator()).setSupportsChangeAnimations(false);//防止动画闪烁
        // Binds each row of cars into item_business_car_rental and wires that row's add and remove
        // buttons.
        carAdapter = new CommonAdapter<BusinessWeddingCarInfo>(getActivity(), cars, R.layout.item_business_car_rental) {

            @Override
            public void convert(final ViewHolder holder, final BusinessWeddingCarInfo info) {
                //开始给控件赋值
                String carPhoto = info.carPhoto;//获取图片url
                final ImageView iv_carImg = (ImageView) holder.getView(R.id.tv_car_img);
                final ImageView iv_add = (ImageView) holder.getView(R.id.right_dish_add); //添加视图
                final ImageView iv_remove = (ImageView) holder.getView(R.id.right_dish_remove); //减少视图
                final TextView tv_count = (TextView) holder.getView(R.id.right_dish_account); //数量
                // The tag keeps the last URL loaded into this recycled ImageView, so rebinding a
                // row with the same photo skips a new Glide load. With an empty URL the view is
                // left as it is.
                if (!TextUtils.isEmpty(carPhoto)) {
                    Object tagUrl = iv_carImg.getTag();
                    if (tagUrl != null) {
                        if (!tagUrl.toString().equals(carPhoto)) {
                            Glide.with(getActivity()).load(carPhoto).dontAnimate().
                                    diskCacheStrategy(DiskCacheStrategy.ALL).
                                    fitCenter().into(iv_carImg);
                            iv_carImg.setTag(carPhoto);
                        }
                    } else {
                        Glide.with(getActivity()).load(carPhoto).dontAnimate().
                                diskCacheStrategy(DiskCacheStrategy.ALL).
                                fitCenter().into(iv_carImg);
                        iv_carImg.setTag(carPhoto);
                    }
                }
                holder.setText(R.id.tv_car_name, info.brand + info.model);
                // The rent string is parsed as a double, and a value that is not numeric throws.
                // For example, "800.0" shows as "800/日 (8小时)".
                holder.setText(R.id.tv_car_jiage, priceFormat.format(Double.valueOf(info.rent)) + "/日 (8小时)");

                //初始化购物车的状态
                if(null!=cars.get(holder.getAdapterPosition())){
                    if (cars.get(holder.getAdapterPosition()).getDishRemain() < 1) {
                        iv_remove.setVisibility(View.GONE);
                        tv_count.setVisibility(View.GONE);
                    } else {
                        iv_remove.setVisibility(View.VISIBLE);
                        tv_count.setVisibility(View.VISIBLE);
                        tv_count.setText(cars.get(holder.getAdapterPosition()).getDishRemain() + "");
                    }
                }else{
                    iv_remove.setVisibility(View.INVISIBLE);
                    tv_count.setVisibility(View.INVISIBLE);
                }

                //添加点击事件
                iv_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A count below 1 means this tap is the first add. The remove button and
                        // the count are revealed with the enter animation before updateCarCount
                        // sets the count to 1.
                        int selectedCount = getSelectedCount(Integer.valueOf(cars.get(holder.getAdapterPosition()).id));
                        Log.i("dev", "iv_add"+String.valueOf(selectedCount));
                        if (selectedCount < 1) {
                            iv_remove.setAnimation(createEnterAnimationFor());
                            iv_remove.setVisibility(View.VISIBLE);
                            tv_count.setVisibility(View.VISIBLE);
                        }
                        // Increments the count. refreshTotals then notifies this row's layout
                        // position, so convert runs again and shows the new number.
                        updateCarCount(1, cars.get(holder.getAdapterPosition()), true,holder.getLayoutPosition());

                        // Only logged; the ball's path is worked out from the clicked view's
                        // position below.
                        int[] start_location = new int[2];
                        iv_add.getLocationInWindow(start_location);
                        for(int i=0;i<start_location.length;i++){
                            Log.i("dev", String.valueOf(start_location[i]));
                        }
                        int[] end_location = new int[2];
                        // The tapped button's window position becomes the ball's starting point in
                        // flyToCart.
                        v.getLocationInWindow(end_location);
                        ImageView ball = new ImageView(getActivity());
                        ball.setImageResource(R.mipmap.number);
                        flyToCart(ball,end_location);
                    }
                });
                iv_remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A count below 2 means this tap brings the car to zero, so the remove
                        // button and the count leave with the exit animation.
                        int selectedCount = getSelectedCount(Integer.valueOf(info.id));
                        Log.i("dev", "iv_remove"+String.valueOf(selectedCount));
                        if (selectedCount < 2) {
                            iv_remove.setAnimation(createExitAnimationFor());
                            iv_remove.setVisibility(View.GONE);
                            tv_count.setVisibility(View.GONE);
                        }
                        // Action 0 decrements; at a count of 1 the car is also removed from
                        // selectedCars.
                        updateCarCount(0, cars.get(holder.getAdapterPosition()), true,holder.getLayoutPosition());
                    }
                });
            }
        };

        businessRv.setAdapter(carAdapter);
    }

    /**
     * Builds the 500 ms reveal played when a row's count goes from zero to one. The button slides
     * in from two of its widths to the right while fading from 0 to 1. Passing true makes the
     * three animations share the set's interpolator.
     */
    private Animation createEnterAnimationFor() {
        AnimationSet set = new AnimationSet(true);
        // Pivot and offsets are Animation.RELATIVE_TO_SELF, so they are fractions of the button's
        // own size. It spins 180 * 4 = 720 degrees, two full turns, around its centre.
        RotateAnimation ra = new RotateAnimation(0, 180 * 4, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        TranslateAnimation tl = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 2.0f,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        AlphaAnimation al = new AlphaAnimation(0, 1);
        set.addAnimation(ra);
        set.addAnimation(tl);
        set.addAnimation(al);
        set.setDuration(500);
        return set;
    }

    /**
     * Mirror of the enter animation, played when the count drops to zero: the same spin, sliding
     * out two widths to the right while fading from 1 to 0.
     */
    private Animation createExitAnimationFor() {
        AnimationSet set = new AnimationSet(true);
        RotateAnimation ra = new RotateAnimation(0, 180 * 4, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        TranslateAnimation tl = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 2.0f,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        AlphaAnimation al = new AlphaAnimation(1, 0);
        set.addAnimation(ra);
        set.addAnimation(tl);
        set.addAnimation(al);
        set.setDuration(500);
        return set;
    }

    /**
     * =================================================选择车型、价格、时间
     * 选择车型
     *
     * @param brandSelection
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBrandEventBus(BrandSelection brandSelection) {
        // Cleared so that getBrandLabel and getModelLabel fall back to the values in brandEvent.
        brandName = "";
        modelName = "";

        brandEvent = brandSelection;
        // An empty pick clears the brand filter and chip and reloads the list. It hides the whole
        // choice bar if no chip is left.
        if (brandEvent.isEmpty()) {//选择车型为空
            resetBrandFilter(false);
            hideChoiceBarIfEmpty();
            mSmartRefreshLayout.autoRefresh();
            return;
        }

        mRelaChoice.setVisibility(View.VISIBLE);
        mTvChoiceBrand.setVisibility(View.VISIBLE);
        // For example, brand name "A" with type name "B" shows the chip "A - B".
        String label = String.format("%s - %s", brandSelection.getBrandName(), brandSelection.getTypeName());
        mTvChoiceBrand.setText(label);
        // Keeps the model tab highlighted; the popup's dismiss listener only clears the highlight
        // when this chip is not shown.
        mFrameModel.setSelected(true);
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * 选择排序
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(SelectItem event) {
        tvSort.setText(event.label);
        sortType = event.code;
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * 选择价格
     *
     * @param priceRange
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPriceEventBus(PriceRange priceRange) {
        priceEvent = priceRange;
        mRelaChoice.setVisibility(View.VISIBLE);
        mTvChoicePrice.setVisibility(View.VISIBLE);
        mTvChoicePrice.setText(priceRange.getRangeText());
        mFramePrice.setSelected(true);
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * 选择时间
     *
     * @param timeRange
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTimeEventBus(TimeRange timeRange) {
        // Being non-null turns on the date arguments in loadList and stops the time popup's
        // dismiss listener from clearing the highlight.
        this.timeRange = timeRange;
        mRelaChoice.setVisibility(View.VISIBLE);
        mFrameChoiceTime.setVisibility(View.VISIBLE);
        mFrameTime.setSelected(true);
        mTvStartTime.setText(timeRange.getStartText());
        mTvEndTime.setText(timeRange.getEndText());
        // Shows the span between endTime and startTime using at most three time units.
        mTvTotalTime.setText("共" + TimeUtils.getFitTimeSpan(timeRange.endTime, timeRange.startTime, 3));
        mSmartRefreshLayout.autoRefresh();
    }


    /**
     * 清除 in the price or time popup: that filter goes and the list reloads, as tapping its chip does
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getClearEventBus(SortOptions options) {
        // Any SortOptions type other than Price clears the time filter.
        if (options.type == SortOptions.SortType.Price) {
            resetPriceFilter(false);
        } else {
            resetTimeFilter(false);
        }
        hideChoiceBarIfEmpty();
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * One handler for the reset, sort and filter tabs, the cart icon, the brand and price chips,
     * and the pay button.
     */
    @OnClick({R.id.tv_reset, R.id.frame_sort, R.id.frame_model, R.id.frame_price, R.id.frame_time, R.id.ll_shopcar, R.id.tv_choice_brand, R.id.tv_choice_price, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset://重置
                resetFilters();
                break;
            case R.id.frame_sort://排序
                // Each popup is created once and reused, so its selection stays between openings
                // until reset is called on it.
                if (null == sortPopup) {
                    sortPopup = new GarageSortPopupWindow(getActivity());
                }
                sortPopup.showAsDropDown(mLinearCondition);
                break;
            case R.id.frame_model://车型
                if (brandPopup == null) {
                    brandPopup = new GarageBrandPopupWindow(getActivity());
                    brandPopup.setDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // isShown is also false when the choice bar itself is GONE. In either
                            // case no brand chip is showing, so the tab highlight is cleared.
                            // keepPopup true leaves the popup's own selection as it was.
                            if (!mTvChoiceBrand.isShown()) {
                                resetBrandFilter(true);
                            }
                        }
                    });
                }
                // The tab is highlighted while the popup is open; the dismiss listener clears it
                // again if no filter was applied.
                mFrameModel.setSelected(true);
                brandPopup.showAsDropDown(mLinearCondition);
                break;

            case R.id.frame_price://价格
                if (pricePopup == null) {
                    pricePopup = new GaragePricePopupWindow(getActivity());
                    pricePopup.setDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            if (!mTvChoicePrice.isShown()) {
                                resetPriceFilter(true);
                            }
                        }
                    });
                }
                mFramePrice.setSelected(true);
                pricePopup.showAsDropDown(mLinearCondition);
                break;
            case R.id.frame_time:
                if (timePopup == null) {
                    timePopup = new GarageTimePopupWindow(getActivity());
                    timePopup.setDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // The time tab checks the stored range instead of chip visibility.
                            if (timeRange == null) {
                                resetTimeFilter(true);
                            }
                        }
                    });
                }
                mFrameTime.setSelected(true);
                timePopup.showAsDropDown(mLinearCondition);
                break;
            case R.id.ll_shopcar:
                toggleCart();
                break;
            case R.id.tv_choice_brand:
                // Tapping the brand chip removes that filter, resets the popup's selection and
                // reloads.
                resetBrandFilter(false);
                brandName = "";
                modelName = "";
                hideChoiceBarIfEmpty();
                mSmartRefreshLayout.autoRefresh();
                break;
            case R.id.tv_choice_price:
                resetPriceFilter(false);
                hideChoiceBarIfEmpty();
                mSmartRefreshLayout.autoRefresh();
                break;
            case R.id.btn_pay:
                // A user who is not logged in is sent to the one-key login and nothing is passed
                // on.
                if (!LoginUserBean.getInstance().isLogin()) {
                    AppNavigator.startOneKeyLogin(getActivity());
                    return;
                }

                // SparseArray keeps keys in ascending order, so the list is ordered by car id, not
                // by the order cars were picked.
                ArrayList<BusinessWeddingCarInfo> list = new ArrayList<>();
                for (int i = 0; i < selectedCars.size(); i++) {
                    BusinessWeddingCarInfo carinfo = selectedCars.valueAt(i);
                    list.add(carinfo);
                }
                // The three totals are those saved by the last updateTotals or refreshTotals call,
                // not recomputed here.
                DateActivity.start(getActivity(), 1, list, String.valueOf(savedRentTotal), String.valueOf(savedServiceFeeTotal), String.valueOf(savedDepositTotal));
                break;
        }
    }

    /**
     * Clears sort, brand, price and time together. Passing false to each reset also resets the
     * popups' own selections, and the choice bar is hidden directly.
     */
    private void resetFilters() {
        sortType = 0;
        tvSort.setText("综合排序");
        brandName = "";
        modelName = "";
        resetBrandFilter(false);
        resetPriceFilter(false);
        resetTimeFilter(false);
        mRelaChoice.setVisibility(View.GONE);
        mSmartRefreshLayout.autoRefresh();
        if (sortPopup != null) {
            sortPopup.reset();
        }
    }

    private void hideChoiceBarIfEmpty() {
        // Hides the bar only when none of the three chips is visible.
        if (!mTvChoiceBrand.isShown() && !mTvChoicePrice.isShown() && !mFrameChoiceTime.isShown()) {
            mRelaChoice.setVisibility(View.GONE);
        }
    }

    //清空购物车
    public void clearSelection() {
        // Clears both the cart and the loaded list, so the list is empty until the refresh
        // response arrives. updateTotals then shows the empty cart bar and closes the sheet.
        selectedCars.clear();
        cars.clear();
        mSmartRefreshLayout.autoRefresh();
        updateTotals(true);
    }

    /**
     * Builds a new sheet view, and so a new SelectedCarAdapter, on every call, even when the call
     * only closes the sheet. An empty cart never opens it.
     */
    public void toggleCart() {
        //显示或者隐藏购物车
        bottomSheetView = createBottomSheetView();
        if (bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        } else {
            if (selectedCars.size() == 0) {
                return;
            }
            bottomSheetLayout.showWithSheetView(bottomSheetView);
        }
    }

    /**
     * 创建购物车popwindow
     */
    public View createBottomSheetView() {
        // The decor view is given only so the layout params resolve; the view is not attached to
        // it.
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_bottom_sheet,
                        (ViewGroup) getActivity().getWindow().getDecorView(), false);
        // The lv_product view in the layout must be a MyListView or this cast throws.
        ListView lvProduct = (MyListView) view.findViewById(R.id.lv_product);
        TextView clear = view.findViewById(R.id.clear);

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelection();
            }
        });

        // The adapter wraps the live selectedCars, not a copy, so count changes show once it is
        // notified.
        selectedCarAdapter = new SelectedCarAdapter(carAdapter, selectedCars);
        lvProduct.setAdapter(selectedCarAdapter);
        return view;
    }

    /**
     * Lists the cars in the cart by their index in the SparseArray and lets the user change each
     * count from the sheet.
     */
    public class SelectedCarAdapter extends BaseAdapter {

        /**
         * Shadows the activity's cars list. This is the cart map, not the loaded page list.
         */
        private SparseArray<BusinessWeddingCarInfo> cars;
        private CommonAdapter<BusinessWeddingCarInfo> carAdapter;

        public SelectedCarAdapter(CommonAdapter<BusinessWeddingCarInfo> carAdapter, SparseArray<BusinessWeddingCarInfo> cars) {
            this.carAdapter = carAdapter;
            this.cars = cars;
        }

        @Override
        public int getCount() {
            // Number of distinct cars in the cart, not the sum of their counts.
            return cars.size();
        }

        @Override
        public Object getItem(int position) {
            return cars.valueAt(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CarItemHolder viewHolder;
            // Standard holder reuse: views are looked up once per inflated row and kept in the
            // tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity())
                        .inflate(R.layout.product_item, null);
                viewHolder = new CarItemHolder();
                viewHolder.nameView = convertView.findViewById(R.id.tv_name);
                viewHolder.priceView = convertView.findViewById(R.id.tv_price);
                viewHolder.addButton = convertView.findViewById(R.id.iv_add);
                viewHolder.removeButton = convertView.findViewById(R.id.iv_remove);
                viewHolder.countView = convertView.findViewById(R.id.tv_count);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (CarItemHolder) convertView.getTag();
            }
            ViewTexts.setText(viewHolder.nameView, cars.valueAt(position).brand + cars.valueAt(position).model);
            // Shows the raw rent string, unlike the list rows, which format it with priceFormat.
            ViewTexts.setText(viewHolder.priceView, "￥" + cars.valueAt(position).rent);
            viewHolder.countView.setText(String.valueOf(cars.valueAt(position).getDishRemain()));

            // Listeners are reattached on each bind and read cars.valueAt(position) at click time.
            // The full list is then refreshed so its row shows the new count.
            viewHolder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BusinessCarListActivity.this.updateCarCount(1, cars.valueAt(position), true,position);
                    carAdapter.notifyDataSetChanged();
                }
            });

            viewHolder.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At a count of 1 this removes the entry from the cart; refreshTotals then
                    // refreshes this adapter and closes the sheet if the cart is empty.
                    BusinessCarListActivity.this.updateCarCount(0, cars.valueAt(position), true,position);
                    carAdapter.notifyDataSetChanged();
                }
            });
            return convertView;
        }

        public class CarItemHolder {
            public TextView nameView;
            public TextView priceView;
            public TextView countView;
            public ImageView addButton;
            public ImageView removeButton;
        }

    }

    /**
     * 根据分用车id获取数量
     * @param Car_id
     * @return
     */
    public int getSelectedCount(int Car_id) {
        BusinessWeddingCarInfo info = selectedCars.get(Car_id);
        if (null == info) {
            return 0;
        } else {
            return info.getDishRemain();
        }
    }

    /**
     * 修改选中车辆数量并刷新
     *
     * @param action 1 递增 0 递减，其他值不改变数量
     * @param info
     * @param updateUI
     */
    public void updateCarCount(int action, BusinessWeddingCarInfo info, boolean updateUI, int position) {
        if (action == 0) {
            BusinessWeddingCarInfo mInfo = selectedCars.get(Integer.valueOf(info.Car_id()));//获取不到时mInfo为null
            if (null != mInfo) {
                // The test reads the stored entry but the change is written to info. Callers pass
                // the same object that is stored, so these agree.
                if (mInfo.getDishRemain() < 2) {
                    info.setDishRemain(0);
                    selectedCars.remove(Integer.valueOf(info.Car_id()));
                } else {
                    info.setDishRemain(info.getDishRemain() - 1);
                }
            }
        } else if (action == 1) {
            BusinessWeddingCarInfo mInfo = selectedCars.get(Integer.valueOf(info.Car_id()));
            if (null == mInfo) {
                info.setDishRemain(1);
                selectedCars.append(Integer.valueOf(info.Car_id()), info);
            } else {
                info.setDishRemain(info.getDishRemain() + 1);
            }
        }
        refreshTotals(updateUI,position);
    }

    /**
     * 刷新总金额数量
     */
    private void updateTotals(boolean updateUI) {
        int size = selectedCars.size(); //刷新动态获取长度.
        int unm = 0;
        for (int i = 0; i < size; i++) {
            BusinessWeddingCarInfo info = selectedCars.valueAt(i);
            unm = unm + info.getDishRemain();
            // An int += double converts after each addition, dropping fractions. A count of 1 at
            // "299.9" adds 299; counts of 2 at "500" and 1 at "300" give 1300. A value that is not
            // numeric throws.
            rentTotal += info.getDishRemain() * Double.parseDouble(info.getCarrent());
            serviceFeeTotal += info.getDishRemain() * Double.parseDouble(info.getServiceFee());
            depositTotal += info.getDishRemain() * Double.parseDouble(info.getEarnestMoney());
        }

        tv_totle_money.setText("总价￥" + priceFormat.format(rentTotal));
        business_deposit.setText("仅需支付￥" + priceFormat.format(depositTotal) + "定金");
        //将金额转换成字符串传到date页
        savedRentTotal = rentTotal;
        savedServiceFeeTotal = serviceFeeTotal;
        savedDepositTotal = depositTotal;

        //获取完后就清0，不然每次刷新都会加上之前的结果
        rentTotal = 0;
        serviceFeeTotal = 0;
        depositTotal = 0;

        // unm is the sum of counts across all cars, so the empty state appears only when nothing
        // is picked.
        if (unm < 1) {
            bv_unm.setVisibility(View.GONE);
            tv_car.setSelected(false);
            weixuan.setVisibility(View.VISIBLE);
            yixuan.setVisibility(View.GONE);
            weixuanze.setVisibility(View.VISIBLE);
            btn_pay.setVisibility(View.GONE);
        } else {
            bv_unm.setVisibility(View.VISIBLE);
            weixuan.setVisibility(View.GONE);
            yixuan.setVisibility(View.VISIBLE);
            weixuanze.setVisibility(View.GONE);
            btn_pay.setVisibility(View.VISIBLE);

            tv_car.setSelected(true);
        }
        bv_unm.setText(String.valueOf(unm));
        // Null until the sheet has been opened once.
        if (null != selectedCarAdapter) {
            selectedCarAdapter.notifyDataSetChanged();
        }
        if (null != carAdapter) {
            carAdapter.notifyDataSetChanged(); //全部刷新全部刷新会闪烁
        }
        //购物车为空时关闭底部弹层
        if (bottomSheetLayout.isSheetShowing() && selectedCars.size() < 1) {
            bottomSheetLayout.dismissSheet();
        }
    }

    /**
     * Same totals and cart-bar work as updateTotals, with two differences. The deposit label text
     * is not the same, and only the list row at the given position is notified, which keeps other
     * rows from flickering.
     */
    private void refreshTotals(boolean updateUI, int position) {
        int size = selectedCars.size(); //刷新动态获取长度.
        int unm = 0;
        for (int i = 0; i < size; i++) {
            BusinessWeddingCarInfo info = selectedCars.valueAt(i);
            unm = unm + info.getDishRemain();
            rentTotal += info.getDishRemain() * Double.parseDouble(info.getCarrent());
            serviceFeeTotal += info.getDishRemain() * Double.parseDouble(info.getServiceFee());
            depositTotal += info.getDishRemain() * Double.parseDouble(info.getEarnestMoney());
        }

        tv_totle_money.setText("总价￥" + priceFormat.format(rentTotal));
        business_deposit.setText("仅需￥" + priceFormat.format(depositTotal) + "定金");
        //将金额转换成字符串传到date页
        savedRentTotal = rentTotal;
        savedServiceFeeTotal = serviceFeeTotal;
        savedDepositTotal = depositTotal;

        //获取完后就清0，不然每次刷新都会加上之前的结果
        rentTotal = 0;
        serviceFeeTotal = 0;
        depositTotal = 0;

        if (unm < 1) {
            bv_unm.setVisibility(View.GONE);
            tv_car.setSelected(false);
            weixuan.setVisibility(View.VISIBLE);
            yixuan.setVisibility(View.GONE);
            weixuanze.setVisibility(View.VISIBLE);
            btn_pay.setVisibility(View.GONE);
        } else {
            bv_unm.setVisibility(View.VISIBLE);
            weixuan.setVisibility(View.GONE);
            yixuan.setVisibility(View.VISIBLE);
            weixuanze.setVisibility(View.GONE);
            btn_pay.setVisibility(View.VISIBLE);

            tv_car.setSelected(true);
        }
        bv_unm.setText(String.valueOf(unm));
        if (null != selectedCarAdapter) {
            selectedCarAdapter.notifyDataSetChanged();
        }
        if (null != carAdapter) {
            carAdapter.notifyItemChanged(position); //只刷新单项，全部刷新会闪烁
        }
        //购物车为空时关闭底部弹层
        if (bottomSheetLayout.isSheetShowing() && selectedCars.size() < 1) {
            bottomSheetLayout.dismissSheet();
        }
    }

    /**
     * 加载列表
     *
     * @param isReLoad
     */
    private void loadList(final boolean isReLoad) {
        // A reload starts from a new PageInfo, and load-more continues from the last successful
        // response. For example, a last response on page 2 makes load-more request page 3.
        ListInfo.PageInfo<BusinessWeddingCarInfo> requestPage = pageInfo;
        if (isReLoad) {
            requestPage = new ListInfo.PageInfo<>();
        }

        String beginDate = "";
        String endDate = "";
        // Dates are sent only while a time filter is set, formatted by TimeUtils from the stored
        // millis.
        if (null != timeRange) {
            beginDate = TimeUtils.millis2String(timeRange.startTime);
            endDate = TimeUtils.millis2String(timeRange.endTime);
        }
        // Each call attaches a new callback capturing isReLoad, so the response knows whether to
        // replace or append.
        presenter.attachView(new WeddingCarView() {

            @Override
            public void onError(String msg) {
                // Both indicators are stopped, because the same callback serves refresh and
                // load-more.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                BusinessCarListActivity.this.showError(1996, msg);
            }

            @Override
            public void onSuccess(DataInfo<ListInfo<BusinessWeddingCarInfo>> info) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                if (info.success()) {
                    // pageInfo changes only on success, so a failed load-more asks for the same
                    // page again next time.
                    pageInfo = info.data().pageInfo;
                    if (isReLoad) {
                        cars.clear();
                    }

                    // Load-more is allowed only while the server reports another page.
                    mSmartRefreshLayout.setEnableLoadMore(pageInfo.hasNextPage);
                    cars.addAll(info.data().pageInfo.list);
                    carAdapter.notifyDataSetChanged(); //全部刷新滑动数组
                } else {
                    BusinessCarListActivity.this.showError(info.code(), info.msg());
                }
            }
        });
        presenter.getWeddingList(priceEvent.getMinText(), priceEvent.getMaxText(), getBrandLabel(),
                getModelLabel(), beginDate, endDate, sortType, requestPage.pageNum + 1, 0, MyApp.getInstance().flavor);
    }

    //得到品牌标签
    private String getBrandLabel() {

        if (!TextUtils.isEmpty(brandName)) {
            mRelaChoice.setVisibility(View.VISIBLE);
            mTvChoiceBrand.setVisibility(View.VISIBLE);
            String label = String.format("%s - %s", brandName, modelName);
            mTvChoiceBrand.setText(label);
            return brandName;
        }

        return brandEvent.getBrandName();
    }

    //得到车型
    private String getModelLabel() {
        if (!TextUtils.isEmpty(modelName)) {
            return modelName;
        }

        return brandEvent.getModelText();
    }

    /**
     * Clears the brand filter and its chip and highlight. keepPopup true, used from the popup's
     * dismiss listener, leaves the popup's selection alone; false also returns the popup to its
     * default selection.
     */
    private void resetBrandFilter(boolean keepPopup) {
        brandEvent = new BrandSelection();
        mFrameModel.setSelected(false);
        mTvChoiceBrand.setVisibility(View.GONE);
        if (brandPopup != null && !keepPopup) {
            brandPopup.initDefaultSelection();
        }
    }

    /**
     * Same pattern as resetBrandFilter, for the price range and its popup.
     */
    private void resetPriceFilter(boolean keepPopup) {
        priceEvent = new PriceRange();
        mFramePrice.setSelected(false);
        mTvChoicePrice.setVisibility(View.GONE);
        if (pricePopup != null && !keepPopup) {
            pricePopup.reset();
        }
    }

    /**
     * Same pattern for the time filter; a null timeRange is what loadList and the time dismiss
     * listener treat as no filter.
     */
    private void resetTimeFilter(boolean keepPopup) {
        timeRange = null;
        mFrameTime.setSelected(false);
        mFrameChoiceTime.setVisibility(View.GONE);
        if (timePopup != null && !keepPopup) {
            timePopup.reset();
        }

    }

    //点击添加车辆时，小球飞向购物车图标的动画
    @SuppressWarnings("deprecation")
    public void flyToCart(final View iv, int[] start_location) {  //开始添加动画效果
        overlayLayout = null;
        overlayLayout = createOverlay();
        overlayLayout.addView(iv);
        View view = placeView(overlayLayout, iv, start_location);// 开始位置view//获取当前布局小球坐标位置

        int[] calcAddViewCoordinate = new int[2];//获取购物车图标位置
        tv_car.getLocationInWindow(calcAddViewCoordinate);
        // The ball ends at window x = 40 whatever its start. For example, a start x of 900 gives
        // pathX -860.
        int pathX = -start_location[0] + 40;//为了让小球落到图标中心位置，此处加40
        // A start y of 600 with the cart icon at y 1800 moves the ball 1200 pixels down.
        int pathY = calcAddViewCoordinate[1] - start_location[1];//获取y轴位移目标点位置

        TranslateAnimation translateAnimationX = new TranslateAnimation(0,pathX,0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);
        translateAnimationX.setFillAfter(true);

        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, pathY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);
        translateAnimationY.setFillAfter(true);

        AnimationSet set = new AnimationSet(false);
        // With fill-after off, the ball would snap back to its start when the set ends; the end
        // listener hides it instead.
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(800);
        view.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                iv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iv.setVisibility(View.GONE);
            }
        });

    }

    /**
     * 创建动画层
     *
     * @return
     */
    private ViewGroup createOverlay() {
        ViewGroup viewGroup = (ViewGroup) getActivity().getWindow().getDecorView();
        LinearLayout overlay = new LinearLayout(getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        overlay.setLayoutParams(lp);
        overlay.setId(Integer.MAX_VALUE - 1);
        overlay.setBackgroundResource(android.R.color.transparent);
        viewGroup.addView(overlay);
        return overlay;
    }

    /**
     * Places obj at the given window x and y by setting them as its left and top margins inside
     * the overlay, and returns the same view.
     */
    private View placeView(ViewGroup vg, View obj, int[] location) {
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        obj.setLayoutParams(lp);
        return obj;
    }
}
