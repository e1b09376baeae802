/*
 * Receives the brand list result for CarBrandFullScreenPopup and wires it into the popup's two
 * lists. On success it refills owner.brands, preselects the first brand with its models, then
 * builds both adapters over the popup's own lists, so later clicks can change those lists and just
 * notify. Errors are only logged.
 */
package com.dravevio.jfcarport.customview;

import android.content.Context;
import android.util.Log;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.BrandInfo;
import com.dravevio.jfcarport.model.info.BrandTypeInfo;

import core.adapter.list.common.ItemViewHolder;
import core.adapter.list.common.ListItemAdapter;
import app.car.popup.BrandListCallback;

import java.util.List;

public class BrandLoadCallback implements BrandListCallback {
    CarBrandFullScreenPopup owner;
    Context context;
    public BrandLoadCallback(CarBrandFullScreenPopup owner, Context context) {
        this.owner = owner;
        this.context = context;
    }
    @Override
    public void onError(String error) {
        Log.i("失败了", error);
    }

    @Override
    public void onSuccess(DataInfo<List<BrandInfo>> data) {
        // Clearing first means a repeated success replaces the brands instead of appending to
        // them.
        owner.brands.clear();
        owner.brands.addAll(data.data());
        // preselect the first brand and show its models
        if (owner.brands.size()>0) {
            // Index 0 here matches the popup's initial selectedBrandIndex of 0, so the highlighted
            // row and the shown models agree.
            owner.selectedBrand = owner.brands.get(0);
            if(owner.selectedBrand.carModels!=null) {
                owner.models.addAll(owner.selectedBrand.carModels);
            }
        }
        owner.brandAdapter = new BrandListAdapter(this, context, owner.brands, R.layout.item_brand_settled);
        owner.brandListView.setAdapter(owner.brandAdapter);
        owner.modelAdapter = new ListItemAdapter<BrandTypeInfo>(context, owner.models, R.layout.item_garage_sort_settled) {
            @Override
            public void bindItem(ItemViewHolder helper, BrandTypeInfo item, int position) {
                helper.setText(R.id.tv_name, item.model);
            }
        };
        owner.modelListView.setAdapter(owner.modelAdapter);
    }
}
