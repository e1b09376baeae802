/*
 * Full-screen popup that lets the user pick a car brand in a left list and then one of its models
 * in a right list, reporting the pair to an OnBrandSelectedListener. On create it finds the views,
 * makes empty brand and model lists, and asks BrandPresenter for brands; BrandLoadCallback fills
 * those same lists and sets the adapters. Brand clicks swap the contents of models in place and
 * refresh both adapters; a model click records the choice and notifies the listener, and the popup
 * does not dismiss itself.
 */
package com.dravevio.jfcarport.customview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.info.BrandInfo;
import com.dravevio.jfcarport.model.info.BrandTypeInfo;
import com.dravevio.jfcarport.presenter.car.BrandPresenter;
import com.lxj.xpopup.impl.FullScreenPopupView;

import core.adapter.list.common.ListItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class CarBrandFullScreenPopup extends FullScreenPopupView {
    public ListItemAdapter<BrandInfo> brandAdapter;
    public ListItemAdapter<BrandTypeInfo> modelAdapter;
    public ListView brandListView, modelListView;
    public TitleBar titleBar;
    public List<BrandInfo> brands;
    public List<BrandTypeInfo> models;
    public BrandInfo selectedBrand;
    public BrandTypeInfo selectedModel;
    /**
     * Read by BrandListAdapter to highlight a row; starts at 0 to match the first brand the
     * callback preselects.
     */
    public int selectedBrandIndex = 0;
    public int selectedModelIndex;
    public interface OnBrandSelectedListener {
        void onSelect(BrandInfo brand, BrandTypeInfo model);
    }
    public OnBrandSelectedListener listener;
    public CarBrandFullScreenPopup(@NonNull Activity activity, OnBrandSelectedListener listener) {
        super(activity);
        this.listener = listener;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        initViews(getContext());
    }

    public void initViews(Context context){
        titleBar = findViewById(R.id.titleBar);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Only the left button reacts; it closes the popup without reporting a choice.
                dismiss();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });
        brandListView = findViewById(R.id.listview_left);
        modelListView = findViewById(R.id.listview_right);
        brands = new ArrayList<>();
        models = new ArrayList<>();
        // The callback is attached before getBrand is called; it fills brands and models and
        // creates brandAdapter and modelAdapter, which the click handlers below use.
        BrandPresenter presenter = new BrandPresenter(context);
        presenter.onCreate();
        presenter.attachView(new BrandLoadCallback(this, context));
        presenter.getBrand();
        brandListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // switching to another brand resets the model selection
                if(selectedBrandIndex != i){
                    selectedModelIndex = 0;
                }
                selectedBrandIndex = i;
                selectedBrand = brands.get(i);
                selectedModel = null;
                brandAdapter.notifyDataSetChanged();
                // models is cleared and refilled rather than replaced because modelAdapter holds
                // this same list instance.
                models.clear();
                if (selectedBrand.carModels != null) {
                    models.addAll(selectedBrand.carModels);
                }
                modelAdapter.notifyDataSetChanged();

            }
        });
        modelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selectedModel = models.get(i);
                selectedModelIndex = i;
                modelAdapter.notifyDataSetChanged();
                // With no listener the choice is only kept in selectedBrand and selectedModel.
                if (listener!=null) {
                    listener.onSelect(selectedBrand, selectedModel);
                }
            }
        });
    }
    @Override
    public int getImplLayoutId() {
        return R.layout.car_brand_pop;
    }
}
