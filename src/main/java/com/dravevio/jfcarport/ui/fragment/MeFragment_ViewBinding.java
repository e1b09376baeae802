/*
 * Connects MeFragment's annotated fields to views found in an inflated layout and routes clicks
 * from seven views to its onViewClicked. The constructor looks up each required id, casts it to
 * the field's type and assigns it on the target. It keeps its own reference to every clickable
 * view so that unbind can later detach the listeners. unbind clears every field and listener and
 * works only once: a second call throws because target is already null.
 */
package com.dravevio.jfcarport.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class MeFragment_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled at the start of unbind; a null value here means the
     * bindings were already cleared.
     */
    private MeFragment target;

    /**
     * Clickable views are held here, apart from the fragment's fields, so unbind can remove
     * listeners even from rl_car_num and rl_user_num, which have no field.
     */
    private View llUserView;
    private View rlCarNumView;
    private View rlUserNumView;
    private View clAddcarView;
    private View clAdduserView;
    private View customerServiceView;
    private View userSettingView;

    @UiThread
    public MeFragment_ViewBinding(final MeFragment target, View view) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field if the id is missing
        // or the view has another type, so a layout mismatch shows up at bind time rather than as
        // a null later.
        target.userImg = Utils.findRequiredViewAsType(view, R.id.user_img, "field 'userImg'", AppCompatImageView.class);
        target.userName = Utils.findRequiredViewAsType(view, R.id.user_name, "field 'userName'", AppCompatTextView.class);
        target.tvUserSign = Utils.findRequiredViewAsType(view, R.id.tv_user_sign, "field 'tvUserSign'", AppCompatTextView.class);
        target.userLocation = Utils.findRequiredViewAsType(view, R.id.user_location, "field 'userLocation'", TextView.class);
        // A view that is both a field and a click target is found once and then cast. This means
        // the same View object gets both the field assignment and the listener.
        View ll_user = Utils.findRequiredView(view, R.id.ll_user, "field 'llUser' and method 'onViewClicked'");
        target.llUser = Utils.castView(ll_user, R.id.ll_user, "field 'llUser'", LinearLayout.class);
        llUserView = ll_user;
        // DebouncingOnClickListener drops a click that arrives right after another handled click,
        // so a quick double tap does not open the same activity twice.
        ll_user.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The clicked View is passed on so the fragment's switch on getId picks the
                // action.
                target.onViewClicked(view);
            }
        });
        target.tvCarNum = Utils.findRequiredViewAsType(view, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
        target.tvUserNum = Utils.findRequiredViewAsType(view, R.id.tv_user_num, "field 'tvUserNum'", TextView.class);
        View cl_addcar = Utils.findRequiredView(view, R.id.cl_addcar, "field 'clAddcar' and method 'onViewClicked'");
        target.clAddcar = Utils.castView(cl_addcar, R.id.cl_addcar, "field 'clAddcar'", ConstraintLayout.class);
        clAddcarView = cl_addcar;
        cl_addcar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View cl_adduser = Utils.findRequiredView(view, R.id.cl_adduser, "field 'clAdduser' and method 'onViewClicked'");
        target.clAdduser = Utils.castView(cl_adduser, R.id.cl_adduser, "field 'clAdduser'", ConstraintLayout.class);
        clAdduserView = cl_adduser;
        cl_adduser.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View customer_service = Utils.findRequiredView(view, R.id.customer_service, "field 'customerService' and method 'onViewClicked'");
        target.customerService = Utils.castView(customer_service, R.id.customer_service, "field 'customerService'", ConstraintLayout.class);
        customerServiceView = customer_service;
        customer_service.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View user_setting = Utils.findRequiredView(view, R.id.user_setting, "field 'userSetting' and method 'onViewClicked'");
        target.userSetting = Utils.castView(user_setting, R.id.user_setting, "field 'userSetting'", ConstraintLayout.class);
        userSettingView = user_setting;
        user_setting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // rl_car_num is looked up only to attach a click listener; its description string names
        // just the method because MeFragment has no field for it.
        View rl_car_num = Utils.findRequiredView(view, R.id.rl_car_num, "method 'onViewClicked'");
        rlCarNumView = rl_car_num;
        rl_car_num.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View rl_user_num = Utils.findRequiredView(view, R.id.rl_user_num, "method 'onViewClicked'");
        rlUserNumView = rl_user_num;
        rl_user_num.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the member is nulled before any field is cleared, so
        // any later unbind call hits the exception above instead of clearing again.
        MeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the fragment's references to views from the layout that is
        // being unbound.
        target.userImg = null;
        target.userName = null;
        target.tvUserSign = null;
        target.userLocation = null;
        target.llUser = null;
        target.tvCarNum = null;
        target.tvUserNum = null;
        target.clAddcar = null;
        target.clAdduser = null;
        target.customerService = null;
        target.userSetting = null;

        // Each stored view loses its listener because the anonymous listeners hold the target
        // fragment; the view reference is then dropped as well.
        llUserView.setOnClickListener(null);
        llUserView = null;
        rlCarNumView.setOnClickListener(null);
        rlCarNumView = null;
        rlUserNumView.setOnClickListener(null);
        rlUserNumView = null;
        clAddcarView.setOnClickListener(null);
        clAddcarView = null;
        clAdduserView.setOnClickListener(null);
        clAdduserView = null;
        customerServiceView.setOnClickListener(null);
        customerServiceView = null;
        userSettingView.setOnClickListener(null);
        userSettingView = null;
    }
}
