/*
 * Connects WeddingDiyActivity to its inflated layout. The constructor finds every annotated view
 * by id in the source view, casts it into the activity's field, and routes clicks on four views to
 * onViewClicked. The clickable views are also kept in fields of their own, so unbind can detach
 * their listeners after nulling the activity's fields. unbind may run only once after
 * construction.
 */
package com.dravevio.jfcarport.ui.activity.car.wedding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class WeddingDiyActivity_ViewBinding implements Unbinder {
    public WeddingDiyActivity target;
    /**
     * Clickable views are kept here so unbind can remove their listeners. frame_front_id_card has
     * no activity field, so this is its only reference.
     */
    public View viewHeadcarDelect;
    public View viewBtnPay;
    public View viewOrderFailurePrompt;
    public View viewFrameFrontIdCard;

    @UiThread
    public WeddingDiyActivity_ViewBinding(final WeddingDiyActivity target, View source) {
        this.target = target;

        View view;
        target.DiyRv = Utils.findRequiredViewAsType(source, R.id.car_rv, "field 'DiyRv'", RecyclerView.class);
        target.carLayout = Utils.findRequiredViewAsType(source, R.id.car_layout, "field 'carLayout'", LinearLayout.class);
        target.weddingCarImg = Utils.findRequiredViewAsType(source, R.id.wedding_car_img, "field 'weddingCarImg'", ImageView.class);
        target.weddingCarName = Utils.findRequiredViewAsType(source, R.id.wedding_car_name, "field 'weddingCarName'", TextView.class);
        target.weddingCarJiage = Utils.findRequiredViewAsType(source, R.id.wedding_car_jiage, "field 'weddingCarJiage'", TextView.class);
        // findRequiredView throws an error naming the field and the method when the id is missing
        // from the layout, and castView then checks the view's type.
        view = Utils.findRequiredView(source, R.id.headcar_delect, "field 'headcarDelect' and method 'onViewClicked'");
        target.headcarDelect = Utils.castView(view, R.id.headcar_delect, "field 'headcarDelect'", ImageView.class);
        viewHeadcarDelect = view;
        // ButterKnife's DebouncingOnClickListener suppresses repeat clicks that arrive before the
        // previous click's re-enable has run, then forwards to the activity's shared click
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTotleMoney = Utils.findRequiredViewAsType(source, R.id.tv_totle_money, "field 'tvTotleMoney'", TextView.class);
        target.businessDeposit = Utils.findRequiredViewAsType(source, R.id.business_deposit, "field 'businessDeposit'", TextView.class);
        target.bvUnm = Utils.findRequiredViewAsType(source, R.id.bv_unm, "field 'bvUnm'", TextView.class);
        target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
        target.weiXuan = Utils.findRequiredViewAsType(source, R.id.weixuan, "field 'weiXuan'", LinearLayout.class);
        target.yiXuan = Utils.findRequiredViewAsType(source, R.id.yixuan, "field 'yiXuan'", LinearLayout.class);
        target.weiXuanZe = Utils.findRequiredViewAsType(source, R.id.weixuanze, "field 'weiXuanZe'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
        viewBtnPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_failure_prompt, "field 'orderFailurepPrompt' and method 'onViewClicked'");
        target.orderFailurepPrompt = Utils.castView(view, R.id.order_failure_prompt, "field 'orderFailurepPrompt'", LinearLayout.class);
        viewOrderFailurePrompt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view is only a click target: the activity has no field for it, so no cast is made.
        view = Utils.findRequiredView(source, R.id.frame_front_id_card, "method 'onViewClicked'");
        viewFrameFrontIdCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WeddingDiyActivity target = this.target;
        // Calling unbind a second time throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.DiyRv = null;
        target.carLayout = null;
        target.weddingCarImg = null;
        target.weddingCarName = null;
        target.weddingCarJiage = null;
        target.headcarDelect = null;
        target.tvTotleMoney = null;
        target.businessDeposit = null;
        target.bvUnm = null;
        target.tvCar = null;
        target.weiXuan = null;
        target.yiXuan = null;
        target.weiXuanZe = null;
        target.btnPay = null;
        target.orderFailurepPrompt = null;

        // Listeners are detached after the fields are nulled, using the view references kept by
        // the constructor, which must have finished for these to be non-null.
        viewHeadcarDelect.setOnClickListener(null);
        viewHeadcarDelect = null;
        viewBtnPay.setOnClickListener(null);
        viewBtnPay = null;
        viewOrderFailurePrompt.setOnClickListener(null);
        viewOrderFailurePrompt = null;
        viewFrameFrontIdCard.setOnClickListener(null);
        viewFrameFrontIdCard = null;
    }
}
