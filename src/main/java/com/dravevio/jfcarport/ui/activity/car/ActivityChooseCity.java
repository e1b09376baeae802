/*
 * City picker screen. initData attaches a callback to ChooseCityPresenter and asks it for cities,
 * and the callback fills a plain list with the city names. A tap stores the chosen city on the app
 * instance and returns it to the caller as the result. The presenter is released in onDestroy.
 */
package com.dravevio.jfcarport.ui.activity.car;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.info.CarCityInfo;
import com.dravevio.jfcarport.presenter.ChooseCityPresenter;

import app.ui.style.CarCityCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市：选中的城市成为当前城市，并作为结果（city、cityId）返回
 */
public class ActivityChooseCity extends MyActivity {

    public final ChooseCityPresenter presenter = new ChooseCityPresenter();
    public ListView cityList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_city;
    }

    @Override
    public void initTitle() {
        title = "选择城市";
    }

    @Override
    public void initView() {
        cityList = findViewById(R.id.lv_city);
    }

    @Override
    public void initData() {
        presenter.attachView(new CarCityCallback() {
            @Override
            public void onCarCitiesLoaded(List<CarCityInfo> list) {
                // Names are added in list order, so a row's position indexes the same entry in
                // list, which the click handler relies on.
                List<String> names = new ArrayList<>();
                for (CarCityInfo info : list) names.add(info.cityName);
                cityList.setAdapter(new ArrayAdapter<>(ActivityChooseCity.this, android.R.layout.simple_list_item_1, names));
                cityList.setOnItemClickListener((parent, view, position, id) -> choose(list.get(position)));
            }

            @Override
            public void onError(String message) {
                showError(1996, message);
            }
        });
        presenter.getData();
    }

    public void choose(CarCityInfo city) {
        // The app-wide current city changes before the result is set, so it stays updated even if
        // the caller ignores the result.
        MyApp.getInstance().flavor = city.id;
        MyApp.getInstance().defaultCity = city.cityName;
        setResult(RESULT_OK, new Intent().putExtra("city", city.cityName).putExtra("cityId", city.id));
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestory();
        super.onDestroy();
    }
}
