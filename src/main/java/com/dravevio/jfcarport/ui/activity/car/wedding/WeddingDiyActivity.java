/*
 * Lets a user build a wedding car order from one head car and any number of follow cars, shows
 * running totals, and passes the choice on to the confirmation screen. Both kinds of car are
 * picked in WeddingCarSelection and come back through onActivityResult, told apart by the request
 * code. Follow cars live in carList, which the grid adapter holds by reference and which is kept
 * with an add placeholder as its last element. updateTotals takes that placeholder off and sums
 * rent, service fee and deposit over the follow cars plus the head car amounts. It then refreshes
 * the footer and puts the placeholder back.
 */
package com.dravevio.jfcarport.ui.activity.car.wedding;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.info.BusinessWeddingCarInfo;
import com.dravevio.jfcarport.model.info.RequestCodeInfo;

import app.user.LoginUserBean;
import app.util.AppNavigator;
import app.util2.ResourceUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class WeddingDiyActivity extends MyActivity {
    @BindView(R.id.car_rv)
    public RecyclerView DiyRv;
    @BindView(R.id.car_layout)
    public LinearLayout carLayout;
    @BindView(R.id.wedding_car_img)
    public ImageView weddingCarImg;
    @BindView(R.id.wedding_car_name)
    public TextView weddingCarName;
    @BindView(R.id.wedding_car_jiage)
    public TextView weddingCarJiage;
    @BindView(R.id.headcar_delect)
    public ImageView headcarDelect;
    @BindView(R.id.tv_totle_money)
    public TextView tvTotleMoney;
    @BindView(R.id.business_deposit)
    public TextView businessDeposit;
    @BindView(R.id.bv_unm)
    public TextView bvUnm;
    @BindView(R.id.tv_car)
    public TextView tvCar;
    @BindView(R.id.weixuan)
    public LinearLayout weiXuan;
    @BindView(R.id.yixuan)
    public LinearLayout yiXuan;
    @BindView(R.id.weixuanze)
    public TextView weiXuanZe;
    @BindView(R.id.btn_pay)
    public TextView btnPay;
    @BindView(R.id.order_failure_prompt)
    public LinearLayout orderFailurepPrompt;
    public FollowTheCarAdapter adapter;
    public List<BusinessWeddingCarInfo> carList;
    /**
     * Totals as plain integer strings from the latest updateTotals call, forwarded to the
     * confirmation screen on pay.
     */
    public String totalMoneyText;
    public String serviceFeeText;
    public String depositText;
    /**
     * Accumulators used only inside updateTotals. They are zero between calls because that method
     * resets them after writing the texts, and it relies on them starting at zero.
     */
    public int totalRent = 0, totalServiceFee = 0, totalDeposit = 0;

    /**
     * Pattern "0" prints no decimals, and DecimalFormat's default half-even rounding turns 300.5
     * into "300" and 300.6 into "301". It is set in initData, so it must exist before any car is
     * bound or totalled.
     */
    public DecimalFormat priceFormat;

    @Override
    public int getLayoutId() {
        return R.layout.ac_wedding_diy;
    }

    /**
     * Head car state is kept apart from carList. headCarCount is 1 while a head car is chosen and
     * 0 otherwise, and the three amounts are its prices truncated to int.
     */
    public int headCarCount = 0;
    public BusinessWeddingCarInfo headCar;
    /**
     * Last follow car returned by the selection screen; it is also appended to carList.
     */
    public BusinessWeddingCarInfo selectedCar;
    public int headCarRent = 0, headCarServiceFee = 0, headCarEarnestMoney = 0;

    @Override
    public void initView() {
        int gridSpacingDp = ResourceUtils.pxToDp(40);
        int spanCount = 2;
        DiyRv.addItemDecoration(new GridSpacingItemDecoration(spanCount, gridSpacingDp, false));
        DiyRv.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        // The list starts with only the add placeholder, so the grid first shows a single add
        // tile.
        carList = new ArrayList<>();
        BusinessWeddingCarInfo Car = new BusinessWeddingCarInfo(R.mipmap.wedding_add_2, 1);
        carList.add(Car);

        // headCar is still null here, so this hides the head car panel and its delete icon.
        updateCarLayout();
        adapter = new FollowTheCarAdapter(carList);

        DiyRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the trailing "add" placeholder has no id
                if (carList.get(position).id == null) {
                    Intent intent = new Intent(getContext(), WeddingCarSelection.class);
                    // The picked car comes back in onActivityResult under RequestCodeInfo.Follow.
                    startActivityForResult(intent, RequestCodeInfo.Follow);
                }
            }
        });
    }

    @Override
    public void initData() {
        title = "婚庆DIY";
        priceFormat = new DecimalFormat("0");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves everything unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // HeadCar: head car picked, Follow: follow car picked
                case RequestCodeInfo.HeadCar:
                    // Both request codes read the picked car from the same "headcar" extra.
                    headCar = data.getParcelableExtra("headcar");
                    weddingCarName.setText(headCar.getCarName());
                    String icon = headCar.carPhoto;
                    if (!TextUtils.isEmpty(icon)) {
                        Glide.with(getContext())
                                .load(icon)
                                .fitCenter()
                                .into(weddingCarImg);
                    }
                    weddingCarJiage.setText("￥" + priceFormat.format(Double.valueOf(headCar.rent)));
                    // The label above formats the rent field. The totals instead parse the
                    // getCarrent, getServiceFee and getEarnestMoney strings and truncate them to
                    // int, so 880.9 counts as 880. A non-numeric string makes parseDouble throw.
                    headCarRent = (int) Double.parseDouble(headCar.getCarrent());
                    headCarServiceFee = (int) Double.parseDouble(headCar.getServiceFee());
                    headCarEarnestMoney = (int) Double.parseDouble(headCar.getEarnestMoney());
                    // Counting the head car in the badge must come before the footer refresh.
                    // updateCarLayout then shows the head car panel.
                    headCarCount = 1;
                    updateTotals(true);
                    updateCarLayout();
                    break;
                case RequestCodeInfo.Follow:
                    selectedCar = data.getParcelableExtra("headcar");
                    // Both branches drop the last element, which is the add placeholder. The
                    // picked car is appended and a fresh placeholder follows it, so [A, add]
                    // becomes [A, B, add].
                    if (carList.size() == 1) {
                        carList.remove(0);
                    } else {
                        carList.remove(carList.size() - 1);
                    }

                    carList.add(selectedCar);
                    BusinessWeddingCarInfo Car = new BusinessWeddingCarInfo(R.mipmap.wedding_add_2, 1);
                    carList.add(Car);
                    // carList is the same object the adapter holds, so this only triggers a full
                    // redraw.
                    adapter.setNewData(carList);

                    updateTotals(true);
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.headcar_delect, R.id.order_failure_prompt, R.id.frame_front_id_card, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // While a head car is set, tapping this tile does nothing; the head car must be
            // deleted before another can be picked.
            case R.id.frame_front_id_card:
                // 跳转
                if (headCar == null) {
                    Intent intent = new Intent(getContext(), WeddingCarSelection.class);
                    startActivityForResult(intent, RequestCodeInfo.HeadCar);
                }
                break;
            case R.id.order_failure_prompt:
                orderFailurepPrompt.setVisibility(View.GONE);
                break;
            case R.id.headcar_delect:// 删除汽车
                // Zeroing the head car amounts makes updateTotals count only follow cars, and
                // updateCarLayout then hides the panel.
                headCar = null;
                weddingCarImg.setImageDrawable(null);
                headCarCount = 0;
                headCarRent = 0;
                headCarServiceFee = 0;
                headCarEarnestMoney = 0;
                updateTotals(true);
                updateCarLayout();
                break;
            case R.id.btn_pay:
                // A user who is not logged in is sent to login before any car check is made.
                if (!LoginUserBean.getInstance().isLogin()) {
                    AppNavigator.startOneKeyLogin(getContext());
                    return;
                }
                if (headCar == null) {
                    showToast("请选择头车");
                    return;
                }
                // carList was created as an ArrayList in initView, so the cast holds, and it still
                // ends with the add placeholder. The three money texts are those written by the
                // latest updateTotals.
                WeddingConfirmationActivity.startWithCars(getContext(), 1, (ArrayList<BusinessWeddingCarInfo>) carList, headCar, totalMoneyText, serviceFeeText, depositText);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the head car panel and its delete icon only while headCar is set. It is called after
     * each change to headCar.
     */
    public final void updateCarLayout() {
        if (headCar == null) {
            carLayout.setVisibility(View.GONE);
            headcarDelect.setVisibility(View.GONE);
        } else {
            carLayout.setVisibility(View.VISIBLE);
            headcarDelect.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Recomputes the footer from scratch on every call. carList must hold at least the placeholder
     * on entry, because the last element is removed unconditionally and an empty list would make
     * remove(-1) throw.
     */
    public final void updateTotals(boolean isRemoveLast) {
        // Take off the trailing "add" placeholder while totalling; it is put back at the end
        if (carList.size() == 1) {
            carList.remove(0);
        } else {
            carList.remove(carList.size() - 1);
        }
        int dishCount = 0;
        for (int i = 0; i < carList.size(); i++) {
            BusinessWeddingCarInfo car = carList.get(i);
            // Each follow car is forced to a quantity of 1 before it is counted, so dishCount
            // equals the number of follow cars.
            car.setDishRemain(1);
            dishCount += car.getDishRemain();
            // Compound assignment narrows to int after each addition, dropping fractions car by
            // car. Rents "300.5" and "200" give 300 and then 500, and a head car rent of 1000 then
            // makes totalRent 1500.
            totalRent += car.getDishRemain() * Double.parseDouble(car.getCarrent());
            totalServiceFee += car.getDishRemain() * Double.parseDouble(car.getServiceFee());
            totalDeposit += car.getDishRemain() * Double.parseDouble(car.getEarnestMoney());
        }
        // For example, two follow cars plus a head car put 3 in the badge.
        int totalCar = dishCount + headCarCount;
        totalRent += headCarRent;
        totalServiceFee += headCarServiceFee;
        totalDeposit += headCarEarnestMoney;

        tvTotleMoney.setText("总价￥" + priceFormat.format(totalRent));
        businessDeposit.setText("仅需￥" + priceFormat.format(totalDeposit) + "定金");

        totalMoneyText = String.valueOf(totalRent);
        serviceFeeText = String.valueOf(totalServiceFee);
        depositText = String.valueOf(totalDeposit);


        // Resetting here lets the next call start from zero; the sums survive only in the three
        // texts.
        totalRent = 0;
        totalServiceFee = 0;
        totalDeposit = 0;
        // With no car at all, the footer shows the not-selected panels and hides the pay button.
        // Any follow car or head car switches it to the selected state.
        if (totalCar < 1 && headCar == null) {
            bvUnm.setVisibility(View.GONE);
            tvCar.setSelected(false);
            weiXuan.setVisibility(View.VISIBLE);
            yiXuan.setVisibility(View.GONE);
            weiXuanZe.setVisibility(View.VISIBLE);
            btnPay.setVisibility(View.GONE);
        } else {
            bvUnm.setVisibility(View.VISIBLE);
            weiXuan.setVisibility(View.GONE);
            yiXuan.setVisibility(View.VISIBLE);
            weiXuanZe.setVisibility(View.GONE);
            btnPay.setVisibility(View.VISIBLE);
            tvCar.setSelected(true);
        }

        bvUnm.setText(String.valueOf(totalCar));
        // The placeholder goes back last so the grid keeps its add tile at the end.
        BusinessWeddingCarInfo Car = new BusinessWeddingCarInfo(R.mipmap.wedding_add_2, 1);
        carList.add(Car);

    }

    /**
     * Grid adapter over the activity's own carList object, so removals made here and edits made in
     * the activity change the same list.
     */
    public class FollowTheCarAdapter extends RecyclerView.Adapter<FollowTheCarAdapter.ViewHolder> {
        public List<BusinessWeddingCarInfo> carList;
        public OnItemClickListener itemClickListener;

        public FollowTheCarAdapter(List<BusinessWeddingCarInfo> carList) {
            this.carList = carList;
        }

        @Override
        public int getItemCount() {
            return carList == null ? 0 : carList.size();
        }


        /**
         * null is ignored. Passing the list it already holds just redraws every cell.
         */
        public void setNewData(List<BusinessWeddingCarInfo> data) {
            if (data != null) {
                carList = data;
                notifyDataSetChanged();
            }
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            itemClickListener = listener;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            BusinessWeddingCarInfo car = carList.get(position);
            // Items whose image type is 1 are drawn from the resource id in layoutpicture, with
            // name, price and delete hidden. All other items load carPhoto and show their name,
            // rounded rent and delete icon. An empty photo URL leaves whatever image the recycled
            // cell already had.
            if (1 == car.getImgType()) {
                Glide.with(getContext())
                        .load(Integer.valueOf(car.layoutpicture))
                        .into(holder.product_picture_img);
                holder.wedding_car_name.setVisibility(View.GONE);
                holder.wedding_car_jiage.setVisibility(View.GONE);
                holder.wedding_delect.setVisibility(View.GONE);
            } else {
                String url = car.carPhoto;
                if (!TextUtils.isEmpty(url)) {
                    Glide.with(getContext())
                            .load(url)
                            .dontAnimate()
                            .fitCenter()
                            .into(holder.product_picture_img);
                }
                holder.wedding_car_name.setVisibility(View.VISIBLE);
                holder.wedding_car_jiage.setVisibility(View.VISIBLE);
                holder.wedding_delect.setVisibility(View.VISIBLE);
                holder.wedding_car_name.setText(car.getCarName());
                holder.wedding_car_jiage.setText("￥" + priceFormat.format(Double.valueOf(car.rent)));

            }

            // position is the value captured at bind time and is passed to the click listener
            // unchanged.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(holder.itemView, position);
                    }
                }
            });

            holder.wedding_delect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the car from the shared list. updateTotals then strips and re-adds
                    // the placeholder and refreshes the totals before the grid redraws.
                    carList.remove(position);
                    updateTotals(true);
                    adapter.notifyDataSetChanged();
                }
            });
        }

        @NonNull
        @Override
        public FollowTheCarAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(getLayoutInflater().inflate(R.layout.item_follow_the_car, null));
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.product_picture_img)
            public ImageView product_picture_img;
            @BindView(R.id.wedding_car_name)
            public TextView wedding_car_name;
            @BindView(R.id.wedding_car_jiage)
            public TextView wedding_car_jiage;
            @BindView(R.id.wedding_delect)
            public ImageView wedding_delect;

            /**
             * ButterKnife.bind fills the four annotated fields from itemView.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Receives the clicked cell's view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
