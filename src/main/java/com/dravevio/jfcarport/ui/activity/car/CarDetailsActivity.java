/*
 * Declares the car details screen: it gives the MyActivity base the activity_car_details layout
 * and no listeners, while its constructor and initFormat create a presenter, two lists and a
 * formatter.
 */
package com.dravevio.jfcarport.ui.activity.car;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.presenter.car.CarDetailsPresenter;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CarDetailsActivity extends MyActivity {
    public CarDetailsActivity() {
        new CarDetailsPresenter(getActivity());
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public void initListeners() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_details;
    }

    @Override
    public void initFormat() {
        new DecimalFormat("0");
    }
}
