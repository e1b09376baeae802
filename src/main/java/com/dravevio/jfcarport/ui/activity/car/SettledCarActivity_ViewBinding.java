/*
 * Binds the settled-car form's title bar, two selectable text rows, checkbox, four edit fields and
 * submit button into the activity, and routes four views' clicks to the activity's onViewClicked.
 * The constructor must run once on the UI thread with the inflated layout as source, and unbind
 * must run at most once afterwards.
 */
package com.dravevio.jfcarport.ui.activity.car;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;

public class SettledCarActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value means the bindings have already been cleared.
     */
    private SettledCarActivity target;

    /**
     * The four clickable views are kept here so unbind can detach their listeners even though the
     * protocol view has no matching activity field.
     */
    private View viewCarCity;
    private View viewChooseCar;
    private View viewPost;
    private View viewProtocol;

    @UiThread
    public SettledCarActivity_ViewBinding(final SettledCarActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        // The quoted description only feeds the error raised when the id is absent from the
        // layout, naming the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.tv_car_city, "field 'tvCarCity' and method 'onViewClicked'");
        target.tvCarCity = Utils.castView(view, R.id.tv_car_city, "field 'tvCarCity'", TextView.class);
        viewCarCity = view;
        // DebouncingOnClickListener drops a second tap that arrives before the first has been
        // handled, so onViewClicked is not entered twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_car, "field 'tvChooseCar' and method 'onViewClicked'");
        target.tvChooseCar = Utils.castView(view, R.id.tv_choose_car, "field 'tvChooseCar'", TextView.class);
        viewChooseCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        target.editKilo = Utils.findRequiredViewAsType(source, R.id.edit_kilo, "field 'editKilo'", EditText.class);
        target.editYear = Utils.findRequiredViewAsType(source, R.id.edit_year, "field 'editYear'", EditText.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.editCarNum = Utils.findRequiredViewAsType(source, R.id.edit_car_num, "field 'editCarNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_post, "field 'btnPost' and method 'onViewClicked'");
        target.btnPost = Utils.castView(view, R.id.btn_post, "field 'btnPost'", AppCompatButton.class);
        viewPost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The protocol text is bound only for its click, so no field is assigned and the view
        // reaches the activity only through the View argument.
        view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
        viewProtocol = view;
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
        SettledCarActivity target = this.target;
        // A second unbind fails loudly instead of silently nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvCarCity = null;
        target.tvChooseCar = null;
        target.checkbox = null;
        target.editKilo = null;
        target.editYear = null;
        target.editName = null;
        target.editCarNum = null;
        target.btnPost = null;

        // Listeners are removed before the references are dropped so the views no longer hold
        // anonymous classes that capture the activity.
        viewCarCity.setOnClickListener(null);
        viewCarCity = null;
        viewChooseCar.setOnClickListener(null);
        viewChooseCar = null;
        viewPost.setOnClickListener(null);
        viewPost = null;
        viewProtocol.setOnClickListener(null);
        viewProtocol = null;
    }
}
