/*
 * Full-screen popup for picking car models across brands: a brand list, the current brand's model
 * list and a horizontal strip of chosen-model chips. The constructor sets up the three recyclers
 * and their adapters, then loadBrands fetches brands through BrandPresenter and fills the brand
 * and model lists in its success callback. The click handlers share and edit the same state: the
 * isSelect and typeSelect flags on BrandInfo and BrandTypeInfo objects, brandTypeList and
 * selectedList. After each edit they refresh the adapters. Each brand's model list starts with a
 * 不限车型 ("any model") entry; a brand whose real models are all chosen is shown as that one chip,
 * and OK expands such chips back into model names and a count.
 */
package f.q.a.carpick;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.CarBrandRecyAdapter;
import com.dravevio.jfcarport.apdter.CarSelectRecyAdapter;
import com.dravevio.jfcarport.apdter.CarTypeRecyAdapter;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.BrandInfo;
import com.dravevio.jfcarport.model.info.BrandTypeInfo;
import com.dravevio.jfcarport.presenter.car.BrandPresenter;

import app.car.popup.BrandListCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CarBrandPopup extends PopupWindow {
    public Context context;
    public View contentView;
    public ImageView closeView;
    public RecyclerView carRecycler;
    public RecyclerView brandRecycler;
    public RecyclerView typeRecycler;
    public final TextView clearView;
    public final TextView okView;
    public List<BrandInfo> brandList;
    public List<BrandTypeInfo> brandTypeList;
    public BrandInfo selectedBrand;
    /**
     * Models shown as chips; a brand whose real models are all chosen is held here as its single
     * index-0 entry instead of one entry per model.
     */
    public List<BrandTypeInfo> selectedList = new ArrayList<>();
    public CarSelectRecyAdapter selectedAdapter;
    public CarBrandRecyAdapter getBrandAdapter;
    public CarTypeRecyAdapter getTypeAdapter;
    /**
     * Set by the model click handler to whether every real model was selected before the click, so
     * a later deselection can expand a collapsed any-model chip.
     */
    public boolean allSelected;
    /**
     * Index in brandList of the brand whose models are shown; starts at 0, matching the brand that
     * loadBrands highlights.
     */
    public int selectedBrandPosition;

    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    public CarBrandPopup(Activity context) {
        // 设置弹窗的View
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_carbrand_list, null);
        closeView = contentView.findViewById(R.id.close);
        carRecycler = contentView.findViewById(R.id.rv_selectCars);
        brandRecycler = contentView.findViewById(R.id.rv_brand);
        typeRecycler = contentView.findViewById(R.id.rv_type);
        clearView = contentView.findViewById(R.id.clear);
        okView = contentView.findViewById(R.id.ok);
        setContentView(contentView);

        // 设置宽度
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        // 设置高度
        setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        setFocusable(true);
        // 设置显示隐藏动画
        setAnimationStyle(R.style.RightAnimStyle);
        // 设置背景
        setBackgroundDrawable(new ColorDrawable(0x00ffffff));
        // 设置外部可点击和可触摸
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        // This later call leaves the popup non-focusable.
        setFocusable(false);
        //关闭选车型
        this.closeView.setOnClickListener(v -> {
            dismiss();
        });

        // Adapters must exist before loadBrands, because its success callback pushes data into
        // them. At this point brandList and brandTypeList are still null, so the adapters are
        // built with null lists and get real lists through setNewData.
        initRecyclers();
        loadBrands();

        /**
         * 清空
         */
        this.clearView.setOnClickListener(v -> {
            // Clears every brand's chosen-model marker and every model's flag, but leaves the
            // highlighted brand unchanged.
            for (BrandInfo brandInfo : getBrandAdapter.getData()) {
                brandInfo.typeSelect = false;
                for (BrandTypeInfo brandTypeInfo : brandInfo.carModels) {
                    brandTypeInfo.isSelect = false;
                }
            }
            selectedAdapter.getData().clear();
            getBrandAdapter.notifyDataSetChanged();
            getTypeAdapter.notifyDataSetChanged();
            selectedAdapter.notifyDataSetChanged();
        });

        /**
         * 确定
         */
        this.okView.setOnClickListener(v -> {
            if (null != listener) {
                // Reports the expanded text and count; the popup stays open.
                listener.onConfirm(getSelectedText(), getSelectedCount());
            }
        });
    }

    /**
     * Replaces both lists with new empty ones and requests brands. Results arrive only through the
     * callback attached below; an error is just logged and leaves the lists empty.
     */
    public final void loadBrands() {
        this.brandList = new ArrayList<>();
        this.brandTypeList = new ArrayList<>();
        BrandPresenter brandPresenter = new BrandPresenter(context);
        brandPresenter.onCreate();
        brandPresenter.getBrand();

        brandPresenter.attachView(new BrandListCallback() {
            @Override
            public void onError(String msg) {
                Log.i("失败了", msg);
            }

            @Override
            public void onSuccess(DataInfo<List<BrandInfo>> data) {
                brandList.clear();
                // Prepends an any-model entry to each brand, so index 0 of every carModels list is
                // that entry. The model and chip handlers rely on this.
                for (BrandInfo b:data.data()) {
                    BrandTypeInfo m=new BrandTypeInfo("不限车型",b.id);
                    b.carModels.add(0,m);
                }
                brandList.addAll(data.data());
                if (brandList.size() > 0) {
                    // The first brand starts highlighted, and its models fill the right-hand list
                    // with brandName stamped onto each.
                    selectedBrand = brandList.get(0);
                    selectedBrand.isSelect = true;
                    if (selectedBrand.carModels != null) {
                        brandTypeList.addAll(selectedBrand.carModels);
                        for (BrandTypeInfo brandTypeInfo : brandTypeList) {
                            brandTypeInfo.brandName = brandList.get(0).brand;
                        }
                        getTypeAdapter.setNewData(brandTypeList);
                    }
                }
                getBrandAdapter.setNewData(brandList);

            }
        });
    }

    public final void initBrandAdapter() {
        this.getBrandAdapter = new CarBrandRecyAdapter(context, R.layout.item_recy_carbrand, brandList);
        brandRecycler.setAdapter(getBrandAdapter);
        // Highlights only the clicked brand and swaps the right-hand list to its models, which
        // still carry their own isSelect flags from earlier visits.
        this.getBrandAdapter.setOnBrandClickListener((brand, postion) -> {
            selectedBrandPosition = postion;
            for (BrandInfo b : brandList) {
                b.isSelect = false;
            }
            brand.isSelect = true;
            this.getBrandAdapter.notifyDataSetChanged();
            // brandTypeList is the list the model adapter holds, so it is cleared and refilled
            // rather than replaced.
            brandTypeList.clear();
            selectedBrand = brandList.get(postion);
            BrandTypeInfo m = new BrandTypeInfo("不限车型", selectedBrand.id);
            if (selectedBrand.carModels != null) {
                brandTypeList.addAll(selectedBrand.carModels);
                getTypeAdapter.setNewData(brandTypeList);
            }
            /**
             * 选中所有型号
             */
            if (isAllTypesSelected()) {
                m.isSelect = true;
                m.isSelectAll = true;
            }
            // Each model is stamped with the clicked brand's name before the list is redrawn.
            for (BrandTypeInfo info : brandTypeList) {
                info.brandName = brand.brand;
            }
            getTypeAdapter.notifyDataSetChanged();
        });
    }

    public final void initSelectedAdapter() {
        this.selectedAdapter = new CarSelectRecyAdapter(context, R.layout.item_recy_select_cartype, selectedList);
        carRecycler.setAdapter(selectedAdapter);
        // Removing a chip deselects the matching models in every brand, then drops the chip.
        selectedAdapter.setOnItemClickListener((helper, v, postion) -> {
            for (BrandInfo b : brandList) {
                for (BrandTypeInfo ty : b.carModels) {
                    if (selectedList.get(postion).id == ty.id) {
                        ty.isSelect = false;
                    }
                }
            }
            // An any-model chip stands for the whole brand, so every model of that brand is
            // deselected, including index 0.
            if ("不限车型".equals(selectedList.get(postion).model)) {
                for (BrandInfo b : brandList) {
                    for (BrandTypeInfo ty : b.carModels) {
                        if (selectedList.get(postion).brandId == ty.brandId) {
                            ty.isSelect = false;
                        }
                    }
                }
            }
            // Recomputes the brand's marker: it stays set only if some model of that brand is
            // still selected.
            for (BrandInfo b : brandList) {
                if (selectedList.get(postion).brandId == b.id) {
                    b.typeSelect = false;
                    for (BrandTypeInfo ty : b.carModels) {
                        if (ty.isSelect) {
                            b.typeSelect = true;
                        }
                    }
                }
            }
            selectedList.remove(postion);
            selectedAdapter.setNewData(selectedList);
            getBrandAdapter.notifyDataSetChanged();
            getTypeAdapter.notifyDataSetChanged();
        });
    }

    public final void initTypeAdapter() {
        this.getTypeAdapter = new CarTypeRecyAdapter(context, R.layout.item_recy_cartype, brandTypeList);
        typeRecycler.setAdapter(getTypeAdapter);
        this.getTypeAdapter.setOnItemClickListener((helper, v, postion) -> {
            // Models of the currently shown brand; index 0 is the any-model entry.
            BrandTypeInfo brandType = (BrandTypeInfo) helper.getData().get(postion);
            /**
             * 点击前全部型号是否选中
             */
            allSelected = isAllTypesSelected();
            brandType.isSelect = !brandType.isSelect;

            /**
             * 不限车型的item是否是选中
             */
            if (isAllTypesSelected()) {
                this.getTypeAdapter.getData().get(0).isSelectAll = true;
                this.getTypeAdapter.getData().get(0).isSelect = true;
            } else {
                this.getTypeAdapter.getData().get(0).isSelectAll = false;
                this.getTypeAdapter.getData().get(0).isSelect = false;
            }

            /**
             * 所有item的选择模式
             */
            if (postion == 0) {
                if (isAllTypesSelected()) {
                    for (BrandTypeInfo br : this.getTypeAdapter.getData()) {
                        br.isSelect = false;
                    }
                } else {
                    for (BrandTypeInfo br : this.getTypeAdapter.getData()) {
                        br.isSelect = true;
                    }
                }
            }
            /**
             * 左边品牌是否标记为已选车型
             */
            if (hasSelectedType()) {
                getBrandAdapter.getData().get(selectedBrandPosition).typeSelect = true;
            } else {
                getBrandAdapter.getData().get(selectedBrandPosition).typeSelect = false;
            }

            /**
             * 选择添加到顶部标签的汽车车型
             */
            if (postion == 0) { //选中不限车型
                removeSelectedBrandTypes();
                if (isAllTypesSelected()) {
                    selectedList.add(brandTypeList.get(0));
                }
            } else if (isAllTypesSelected()) {//选中除不限车型后剩下的所有车型时
                removeSelectedBrandTypes();
                selectedList.add(brandTypeList.get(0));
            } else {
                if (brandType.isSelect) { //选中车型
                    selectedList.add(brandType);
                } else {// 取消选择
                    // Example: A and B were collapsed into the any-model chip. Deselecting B
                    // removes that chip and adds A back on its own; index 0 was cleared above, so
                    // it is not re-added.
                    if (allSelected) {//取消不限车型后重新添加剩下的车型
                        removeSelectedBrandTypes();
                        for (BrandTypeInfo br : brandTypeList) {
                            if (br.isSelect) {
                                selectedList.add(br);
                            }
                        }
                    } else {//某个车型被取消选择
                        removeSelectedType(brandType);
                    }
                }
            }
            selectedAdapter.setNewData(selectedList);
            // Keeps the newest chip in view.
            carRecycler.scrollToPosition(selectedList.size() - 1);
            getTypeAdapter.notifyDataSetChanged();
            getBrandAdapter.notifyDataSetChanged();
        });
    }

    public final void initRecyclers() {
        brandRecycler.setLayoutManager(new LinearLayoutManager(context));
        typeRecycler.setLayoutManager(new LinearLayoutManager(context));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        carRecycler.setLayoutManager(layoutManager);
        initBrandAdapter();
        initTypeAdapter();
        initSelectedAdapter();
    }

    /**
     * Ignores index 0 and checks only the real models of the shown brand. With nothing but index
     * 0, or an empty list, it returns true. Example: [any, A selected, B not] gives false.
     */
    public final boolean isAllTypesSelected() {
        for (int i = 0; i < this.getTypeAdapter.getData().size(); i++) {
            if (i > 0) {
                if (!this.getTypeAdapter.getData().get(i).isSelect) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Unlike isAllTypesSelected, this includes index 0.
     */
    public final boolean hasSelectedType() {
        for (BrandTypeInfo br : this.getTypeAdapter.getData()) {
            if (br.isSelect) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any-model chips expand to every real model name of their brand, and each name is followed by
     * a comma. Example: chips [BMW any-model, Audi A4] with BMW models X1 and X3 give "X1,X3,A4,".
     * An empty selection gives "".
     */
    public String getSelectedText() {
        StringBuilder sb = new StringBuilder();
        if (this.selectedList != null && this.selectedList.size() != 0) {
            for (BrandTypeInfo info : this.selectedList) {
                if ("不限车型".equals(info.model)) {
                    String singleBrandName = joinModelsOfBrand(info);
                    sb.append(singleBrandName);
                } else {
                    sb.append(info.model);
                    sb.append(",");
                }
            }
        }
        return sb.toString();
    }

    /**
     * Counted the same way as getSelectedText: an any-model chip adds its brand's real model
     * count. For the example above the count is 3.
     */
    public int getSelectedCount() {
        int count = 0;
        if (this.selectedList != null && this.selectedList.size() != 0) {
            for (BrandTypeInfo info : this.selectedList) {
                if ("不限车型".equals(info.model)) {
                    for (BrandInfo b : brandList) {
                        for (BrandTypeInfo bt : b.carModels) {
                            if (info.brandId == bt.brandId) {
                                if (!"不限车型".equals(bt.model)) {
                                    count++;
                                }
                            }
                        }
                    }
                } else {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Scans every brand's models for those sharing info.brandId, skipping any-model entries, and
     * joins their names with trailing commas.
     */
    public final String joinModelsOfBrand(BrandTypeInfo info) {
        StringBuilder singleBrand = new StringBuilder();
        for (BrandInfo b : brandList) {
            for (BrandTypeInfo bt : b.carModels) {
                if (info.brandId == bt.brandId) {
                    if (!"不限车型".equals(bt.model)) {
                        singleBrand.append(bt.model);
                        singleBrand.append(",");
                    }
                }
            }
        }
        return singleBrand.toString();
    }

    /**
     * 删除已经被选中的车型，因为有可能全车型或者子车型的已经被选中
     */
    public final void removeSelectedBrandTypes() {
        // Iterator removal allows deleting during the scan. Matching is by selectedBrand, the
        // brand whose models are on screen, so chips of other brands stay.
        Iterator<BrandTypeInfo> iterator = selectedList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().brandId == selectedBrand.id) {
                iterator.remove();
            }
        }
    }

    /**
     * Removes every chip whose id equals this model's id, duplicates included.
     */
    public final void removeSelectedType(BrandTypeInfo brandType) {
        Iterator<BrandTypeInfo> iterator = selectedList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().id == brandType.id) {
                iterator.remove();
            }
        }
    }

    /**
     * Receives the expanded chip text and the number of models when OK is clicked.
     */
    public interface SelectionListener {
        void onConfirm(String givenText, int amount);
    }

    public SelectionListener listener;

    /**
     * Without a listener, OK does nothing.
     */
    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }
}
