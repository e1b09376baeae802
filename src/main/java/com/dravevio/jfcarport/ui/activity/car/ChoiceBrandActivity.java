/*
 * Lets the user pick a car brand from the left list and, when the brand has models, a model from
 * the right list, then posts an AddBrandEvent on the default EventBus and closes. initData creates
 * the presenter, attaches the callback, then calls getBrand. The callback fills brandList, builds
 * both adapters and wires the clicks. brandList, brandTypeList, selectedBrand and selectedIndex
 * are shared by the two adapters and their click handlers, so a left-row click rewrites
 * brandTypeList in place and refreshes both lists.
 */
package com.dravevio.jfcarport.ui.activity.car;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.AddBrandEvent;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.BrandInfo;
import com.dravevio.jfcarport.model.info.BrandTypeInfo;
import com.dravevio.jfcarport.presenter.car.BrandPresenter;

import app.car.popup.BrandListCallback;
import app.util.PinyinUtils;
import core.adapter.list.common.ItemViewHolder;
import core.adapter.list.common.ListItemAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChoiceBrandActivity extends MyActivity {

    @BindView(R.id.listview_left)
    public ListView mListviewLeft;
    @BindView(R.id.listview_right)
    public ListView mListviewRight;
    /**
     * Row of brandList drawn with the highlighted background; it starts at 0, so the first brand
     * is highlighted on first load, matching the selectedBrand set in onSuccess.
     */
    public int selectedIndex = 0;
    public List<BrandInfo> brandList;
    public List<BrandTypeInfo> brandTypeList;
    public BrandInfo selectedBrand;
    public ListItemAdapter<BrandInfo> brandAdapter;
    public ListItemAdapter<BrandTypeInfo> brandTypeAdapter;
    /**
     * Built at field initialisation with getActivity(); initData calls onCreate and attachView
     * before getBrand, and onDestroy ends it with onDestory.
     */
    public BrandPresenter brandPresenter = new BrandPresenter(getActivity());

    @Override
    public int getLayoutId() {
        return R.layout.activity_choice_brand;
    }

    @Override
    public void initData() {
        brandList = new ArrayList<>();
        brandTypeList = new ArrayList<>();
        brandPresenter.onCreate();
        brandPresenter.attachView(new BrandListCallback() {
            @Override
            public void onSuccess(DataInfo<List<BrandInfo>> result) {
                // A non-success result shows the server code and message and leaves both lists
                // without adapters.
                if (result.success()) {
                    // A null or empty list leaves brandList as it is, but the '其它' entry below is
                    // appended in every success case, so the left list has at least one row. For
                    // example, zero brands from the server gives a single '其它' row whose model
                    // list is empty but not null.
                    if (result.data() != null && result.data().size() > 0) {
                        brandList.clear();
                        brandList.addAll(result.data());
                    }
                    brandList.add(new BrandInfo("其它", new ArrayList<BrandTypeInfo>()));
                    // Preselects the first row so the right list shows its models before any
                    // click; a null model list leaves the right list empty.
                    selectedBrand = brandList.get(0);
                    List<BrandTypeInfo> ls = selectedBrand.carModels;
                    if (ls != null) {
                        brandTypeList.addAll(ls);
                        // Each non-null model list gets a trailing '其它' model, both here and on
                        // every left-row click.
                        brandTypeList.add(new BrandTypeInfo("其它"));
                    }
                    brandAdapter = new ListItemAdapter<BrandInfo>(getActivity(), brandList, R.layout.item_recy_carbrand) {

                        @Override
                        public void bindItem(ItemViewHolder holder, final BrandInfo info, final int position) {
                            TextView zimu = holder.getView(R.id.zimu);
                            ImageView tvImg = holder.getView(R.id.iv_carbrand);
                            TextView tvName = holder.getView(R.id.tv_carbrand);
                            View zimuLayout = holder.getView(R.id.rl_zimu);
                            View brandLayout = holder.getView(R.id.ll_brand);

                            Glide.with(context).load(info.brandImg).into(tvImg);

                            tvName.setText(info.brand);
                            // The letter header shows on the first row and wherever the first
                            // letter differs from the previous row's; e.g. two adjacent brands
                            // that both yield 'A' show the header only above the first. Only
                            // neighbours are compared, so the grouping depends on the order of
                            // brandList.
                            String firstLetter = PinyinUtils.getFirstLetter(info.brand);
                            zimu.setText(firstLetter);
                            if (position > 0) {
                                String proLetter = PinyinUtils.getFirstLetter(brandList.get(position - 1).brand);
                                if (firstLetter.equals(proLetter)) {
                                    zimuLayout.setVisibility(View.GONE);
                                } else {
                                    zimuLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                zimuLayout.setVisibility(View.VISIBLE);
                            }

                            // Repainted for every row on notifyDataSetChanged, so the highlight
                            // follows selectedIndex.
                            brandLayout.setBackgroundResource(selectedIndex == position ? R.color.white : R.color.colorViewBg);


                            // position is captured at bind time, so the listener is replaced
                            // whenever the row is rebound.
                            brandLayout.setOnClickListener(v -> {
                                selectedIndex = position;
                                selectedBrand = brandList.get(position);
                                brandTypeList.clear();
                                List<BrandTypeInfo> typeList = selectedBrand.carModels;
                                if (typeList != null) {
                                    brandTypeList.addAll(typeList);
                                    brandTypeList.add(new BrandTypeInfo("其它"));
                                    brandAdapter.notifyDataSetChanged();
                                    brandTypeAdapter.notifyDataSetChanged();
                                } else {
                                    // A brand with a null model list ends the choice at once: the
                                    // event carries no model and the screen closes without showing
                                    // the right list.
                                    showToast(String.format("暂无该品牌车型，已选择%s品牌", selectedBrand.brand));
                                    EventBus.getDefault().post(new AddBrandEvent(selectedBrand, null));
                                    finish();
                                }
                            });
                        }
                    };
                    mListviewLeft.setAdapter(brandAdapter);
                    brandTypeAdapter = new ListItemAdapter<BrandTypeInfo>(getActivity(), brandTypeList, R.layout.item_car_chexing) {
                        @Override
                        public void bindItem(ItemViewHolder holder, BrandTypeInfo info, int position) {
                            holder.setText(R.id.tv_name,info.model);
                        }
                    };
                    mListviewRight.setAdapter(brandTypeAdapter);
                    mListviewRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // brandTypeList.get(position) matches the tapped row because the right
                            // adapter was built over this same list object.
                            EventBus.getDefault().post(new AddBrandEvent(selectedBrand, brandTypeList.get(position)));
                            finish();
                        }
                    });
                } else {
                    showError(result.code(), result.msg());
                }
            }

            @Override
            public void onError(String msg) {
                // Transport errors go through the same showError path, with a fixed code and the
                // raw message.
                showError(1996, msg);
            }
        });
        brandPresenter.getBrand();
    }

    @Override
    public void initTitle() {
    title= "汽车品牌型号";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        brandPresenter.onDestory();
    }
}
