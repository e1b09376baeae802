/*
 * Shows a brand filter in two lists. initContent binds the holder, starts a BrandPresenter load
 * and installs the click handlers. When the load succeeds, BrandLoadCallback fills brands and
 * brandTypes and creates both adapters on the live lists. The adapters read selectedBrandIndex and
 * selectedTypeIndex back through the callback's window field to mark rows, so every change of
 * selection sets those indexes first and then calls notifyDataSetChanged. Whenever brandTypes is
 * rebuilt, it starts with a "不限车型" placeholder row, followed by the models of the current brand.
 */
package com.dravevio.jfcarport.widget.dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.BrandInfo;
import com.dravevio.jfcarport.model.info.BrandTypeInfo;
import com.dravevio.jfcarport.presenter.car.BrandPresenter;

import app.car.popup.BrandListCallback;
import app.user.BasePopup;
import app.user.filter.BrandSelection;

import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-column picker: brands on the left, the chosen brand's models on the right. Sure hands the
 * current brand and model to EventBus.getDefault().post as a BrandSelection. Clear hands over one with both values
 * null.
 */
public class GarageBrandPopupWindow extends BasePopup {

    /**
     * Row of the highlighted brand; BrandAdapter.convert compares it with each position to choose
     * a white or a transparent background.
     */
    public int selectedBrandIndex = 0;
    /**
     * Row of the marked model in brandTypes, where 0 is the placeholder row.
     */
    public int selectedTypeIndex = 0;

    /**
     * Values that Sure packs into BrandSelection; selectedBrandType stays null until a model row
     * is tapped.
     */
    public BrandInfo selectedBrand;
    public BrandTypeInfo selectedBrandType;
    /**
     * Created in initContent and afterwards only changed in place, so the adapters built on them
     * keep seeing the current contents.
     */
    public List<BrandInfo> brands;
    public List<BrandTypeInfo> brandTypes;

    /**
     * Null until onSuccess runs; initDefaultSelection calls notifyDataSetChanged on both, so it
     * needs a successful load first.
     */
    public CommonAdapter<BrandInfo> brandAdapter;
    public CommonAdapter<BrandTypeInfo> brandTypeAdapter;

    public ViewHolder viewHolder;

    public GarageBrandPopupWindow(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_choice_brand;
    }

    @Override
    public void initContent(Context context) {
        brands = new ArrayList<>();
        brandTypes = new ArrayList<>();

        BrandPresenter presenter = new BrandPresenter(context);
        presenter.onCreate();
        // getBrand starts the load, and attachView hands the presenter the callback that receives
        // the result.
        presenter.getBrand();
        presenter.attachView(new BrandLoadCallback(this, context));

        // Every handler below reaches its views through this holder.
        viewHolder = new ViewHolder(getContentView());

        viewHolder.mListviewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Switching to another brand drops back to the placeholder model at index 0.
                // Tapping the same brand again keeps the model index, and the chosen model with it.
                if (selectedBrandIndex != position) selectedTypeIndex = 0;
                selectedBrandIndex = position;
                selectedBrand = brands.get(position);
                if (selectedTypeIndex == 0) selectedBrandType = null;
                brandAdapter.notifyDataSetChanged();
                // The right list is rebuilt from scratch, so model rows sit one below their
                // carModels index: carModels [A, B] gives rows [placeholder, A, B], and tapping A
                // yields position 1. A brand with null carModels shows only the placeholder.
                brandTypes.clear();
                brandTypes.add(new BrandTypeInfo("不限车型"));
                if (selectedBrand.carModels != null) brandTypes.addAll(selectedBrand.carModels);
                brandTypeAdapter.notifyDataSetChanged();
            }
        });

        viewHolder.mListviewRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes brandTypes directly, so tapping row 0 stores the placeholder
                // object itself, not null.
                selectedBrandType = brandTypes.get(position);
                selectedTypeIndex = position;
                brandTypeAdapter.notifyDataSetChanged();
            }
        });

        viewHolder.mBtnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are null, and this popup's indexes and selected objects stay as they
                // were.
                EventBus.getDefault().post(new BrandSelection(null, null));
                popup.dismiss();
            }
        });

        viewHolder.mBtnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current values. After a load and before any tap, these are the first
                // brand and a null model.
                EventBus.getDefault().post(new BrandSelection(selectedBrand, selectedBrandType));
                popup.dismiss();
            }
        });
    }

    /**
     * Puts the picker back into its state right after a load: the first brand, the placeholder
     * plus that brand's models, model index 0 and no model. If brands is empty, the right list
     * ends up empty and selectedBrand keeps its old value.
     */
    public void initDefaultSelection() {
        brandTypes.clear();
        if (brands.size() > 0) {
            selectedBrand = brands.get(0);
            brandTypes.add(new BrandTypeInfo("不限车型"));
            List<BrandTypeInfo> models = selectedBrand.carModels;
            if (models != null) brandTypes.addAll(models);
        }
        selectedBrandType = null;
        selectedBrandIndex = 0;
        selectedTypeIndex = 0;
        brandAdapter.notifyDataSetChanged();
        brandTypeAdapter.notifyDataSetChanged();
    }

    // Fills both lists and sets their adapters once the brands have loaded
    public static class BrandLoadCallback implements BrandListCallback {

        /**
         * Gives the static adapters access to the popup's selection indexes through
         * loadCallback.window.
         */
        public final GarageBrandPopupWindow window;
        public final Context context;

        public BrandLoadCallback(GarageBrandPopupWindow window, Context context) {
            this.window = window;
            this.context = context;
        }

        @Override
        public void onSuccess(DataInfo<List<BrandInfo>> response) {
            window.brands.clear();
            window.brands.addAll(response.data());

            // With no brands, selectedBrand is left unchanged and the right list gets no rows.
            if (window.brands.size() > 0) {
                window.selectedBrand = window.brands.get(0);
                window.brandTypes.add(new BrandTypeInfo("不限车型"));
                List<BrandTypeInfo> models = window.selectedBrand.carModels;
                if (models != null) window.brandTypes.addAll(models);
            }

            // New adapters are built on every success and replace any earlier ones on the lists.
            // Because they hold the live lists, later in-place edits appear after
            // notifyDataSetChanged.
            window.brandAdapter = new BrandAdapter(this, context, window.brands,
                    R.layout.item_brand);
            window.viewHolder.mListviewLeft.setAdapter(window.brandAdapter);

            window.brandTypeAdapter = new BrandTypeAdapter(this, context,
                    window.brandTypes, R.layout.item_garage_sort);
            window.viewHolder.mListviewRight.setAdapter(window.brandTypeAdapter);
        }

        @Override
        public void onError(String cause) {
            // A failure is only logged. If no earlier load succeeded, both lists stay empty and
            // both adapters stay null.
            Log.i("失败了", cause);
        }

        public static class BrandAdapter extends CommonAdapter<BrandInfo> {

            public final BrandLoadCallback loadCallback;

            public BrandAdapter(BrandLoadCallback loadCallback, Context context, List<BrandInfo> mData, int itemLayoutId) {
                super(context, mData, itemLayoutId);
                this.loadCallback = loadCallback;
            }

            @Override
            public void convert(com.mcxtzhang.commonadapter.lvgv.ViewHolder holder, BrandInfo brandInfo, int position) {
                View view = holder.getConvertView();
                holder.setText(R.id.tv_name, brandInfo.brand);
                ImageView iv_logo = (ImageView) holder.getView(R.id.iv_logo);
                Glide.with(loadCallback.context).load(brandInfo.brandImg).into(iv_logo);
                // The background is set on every bind because a reused row view would otherwise
                // keep the previous row's colour.
                view.setBackgroundResource(loadCallback.window.selectedBrandIndex == position ?
                        R.color.white : android.R.color.transparent);
            }
        }

        /**
         * Marks the row at selectedTypeIndex as selected and shows its check image; every other
         * row is unselected and hides the image.
         */
        public static class BrandTypeAdapter extends CommonAdapter<BrandTypeInfo> {

            public final BrandLoadCallback loadCallback;

            public BrandTypeAdapter(BrandLoadCallback loadCallback, Context context, List<BrandTypeInfo> mData, int itemLayoutId) {
                super(context, mData, itemLayoutId);
                this.loadCallback = loadCallback;
            }

            @Override
            public void convert(com.mcxtzhang.commonadapter.lvgv.ViewHolder holder, BrandTypeInfo brandTypeInfo, int position) {
                holder.setText(R.id.tv_name, brandTypeInfo.model);
                holder.setSelected(R.id.tv_name, loadCallback.window.selectedTypeIndex == position);
                holder.setVisible(R.id.iv_selected, loadCallback.window.selectedTypeIndex == position);
            }
        }
    }

    /**
     * bind fills the four annotated fields from the content view by id, through
     * GarageBrandPopupWindow$ViewHolder_ViewBinding.
     */
    public static class ViewHolder {
        @BindView(R.id.listview_left)
        public ListView mListviewLeft;
        @BindView(R.id.listview_right)
        public ListView mListviewRight;
        @BindView(R.id.btn_clear)
        public Button mBtnClear;
        @BindView(R.id.btn_sure)
        public Button mBtnSure;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
