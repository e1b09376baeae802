/*
 * Offers two ways to pick a price filter. One is a horizontal row of preset ranges from
 * R.array.garage_price_text; the other is a RangeSeekBar whose thumbs set minPrice and maxPrice. A
 * preset tap or a press of Sure turns the current choice into a PriceRange, posts it on the
 * default EventBus and dismisses the popup. Clear resets both controls and posts a SortOptions of
 * type Price instead. A user drag on the bar drops any chosen preset, and a chosen preset
 * overrides the bar's values.
 */
package com.dravevio.jfcarport.widget.dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.dravevio.jfcarport.R;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;

import app.user.BasePopup;
import app.user.filter.PriceRange;
import app.user.filter.SortOptions;

import com.mcxtzhang.commonadapter.rv.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;

public class GaragePricePopupWindow extends BasePopup {

    /**
     * -1 means no preset is chosen; any other value is an index into the preset texts.
     */
    public int selectedPriceIndex = -1;
    /**
     * Bar values kept by onRangeChanged. The pair 0 and 1 is the starting state, which Sure treats
     * as no range chosen.
     */
    public float minPrice = 0;
    public float maxPrice = 1;

    public CommonAdapter<String> priceAdapter;
    public ViewHolder viewHolder;

    public GaragePricePopupWindow(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_garage_price;
    }

    @Override
    public void initContent(Context context) {
        viewHolder = new ViewHolder(getContentView());

        // Reset on each initContent; the setProgress call at the end of this method moves the bar
        // to these values.
        minPrice = 0;
        maxPrice = 1;

        final String[] priceTexts = context.getResources()
                .getStringArray(R.array.garage_price_text);

        // Span count 1 with horizontal orientation gives a single row of presets that scrolls
        // sideways.
        GridLayoutManager manager = new GridLayoutManager(context,
                1, RecyclerView.HORIZONTAL, false);
        viewHolder.mRecyclerview.setLayoutManager(manager);

        priceAdapter = new CommonAdapter<String>(context,
                Arrays.asList(priceTexts), R.layout.item_garage_pop_price) {
            @Override
            public void onBindViewHolder(com.mcxtzhang.commonadapter.rv.ViewHolder holder, int position) {
                // Selection is applied here rather than in convert, because convert gets no
                // position; the row equal to selectedPriceIndex is marked.
                super.onBindViewHolder(holder, position);
                holder.setSelected(R.id.tv_price, selectedPriceIndex == position);
            }

            @Override
            public void convert(com.mcxtzhang.commonadapter.rv.ViewHolder holder, String s) {
                holder.setText(R.id.tv_price, s);
            }
        };
        viewHolder.mRecyclerview.setAdapter(priceAdapter);
        priceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o,
                             int position) {
                return false;
            }

            @Override
            public void onItemClick(ViewGroup parent, View view, Object o,
                          int position) {
                selectedPriceIndex = position;
                priceAdapter.notifyDataSetChanged();
                // The bar's range is built first, then replaced below, because selectedPriceIndex
                // was just set to the tapped row.
                PriceRange priceRange = new PriceRange((int) minPrice, (int) maxPrice);
                String desc = String.format("%s-%s元",
                        String.valueOf((int) minPrice), String.valueOf((int) maxPrice));
                if (selectedPriceIndex > -1) {
                    desc = priceTexts[selectedPriceIndex];
                    // Preset 3 gets the fixed bounds 3000 and 4000 instead of being parsed from
                    // its text.
                    if (selectedPriceIndex == 3) {
                        priceRange.minPrice = 3000;
                        priceRange.maxPrice = 4000;
                    } else {
                        // Every other preset text must be two integers joined by one hyphen:
                        // "500-1000" gives min 500 and max 1000. Text of any other shape makes the
                        // parse throw.
                        String[] arr = desc.split("-");
                        priceRange.minPrice = Integer.parseInt(arr[0]);
                        priceRange.maxPrice = Integer.parseInt(arr[1]);
                    }
                }
                EventBus.getDefault().post(priceRange);
                popup.dismiss();
            }
        });

        viewHolder.mBtnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPriceIndex = -1;
                priceAdapter.notifyDataSetChanged();
                viewHolder.mSeekbar.setProgress(0.0F, 1.0F);
                EventBus.getDefault().post(new SortOptions(SortOptions.SortType.Price));
                popup.dismiss();
            }
        });

        viewHolder.mBtnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar counts as unset when its max is exactly 1, whatever its min is.
                if (maxPrice == 1 && selectedPriceIndex == -1) {
                    Toast.makeText(context, "请选择价格范围", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The casts truncate, so 1999.7 becomes 1999. A chosen preset then overrides the
                // bounds, as in the item-click handler.
                PriceRange priceRange = new PriceRange((int) minPrice, (int) maxPrice);
                String desc = String.format("%s-%s元",
                        String.valueOf( (int) minPrice), String.valueOf((int)maxPrice));
                if (selectedPriceIndex > -1) {
                    desc = priceTexts[selectedPriceIndex];
                    if (selectedPriceIndex == 3) {
                        priceRange.minPrice = 3000;
                        priceRange.maxPrice = 4000;
                    } else {
                        String[] arr = desc.split("-");
                        priceRange.minPrice = Integer.parseInt(arr[0]);
                        priceRange.maxPrice = Integer.parseInt(arr[1]);
                    }
                }
                EventBus.getDefault().post(priceRange);
                popup.dismiss();
            }
        });

        viewHolder.mSeekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                Log.e("GaragePricePopupWindow", "onRangeChanged: leftValue = " + leftValue);
                Log.e("GaragePricePopupWindow", "onRangeChanged: rightValue = " + rightValue);
                Log.e("GaragePricePopupWindow", "onRangeChanged: isFromUser = " + isFromUser);
                // Every change, from the user or from code, updates the stored bounds.
                minPrice = leftValue;
                maxPrice = rightValue;
                // Only a user drag drops the preset, so setting the bar from code leaves
                // selectedPriceIndex alone.
                if (selectedPriceIndex != -1 && isFromUser) {
                    selectedPriceIndex = -1;
                    priceAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        // Runs after the listener is attached and places both thumbs at the values reset above.
        viewHolder.mSeekbar.setProgress(minPrice, maxPrice);
    }

    /**
     * bind fills the four annotated views from the content view by id, through
     * GaragePricePopupWindow$ViewHolder_ViewBinding.
     */
    public static class ViewHolder {
        @BindView(R.id.recyclerview)
        public RecyclerView mRecyclerview;
        @BindView(R.id.seekbar)
        public RangeSeekBar mSeekbar;
        @BindView(R.id.btn_clear)
        public Button mBtnClear;
        @BindView(R.id.btn_sure)
        public Button mBtnSure;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    /**
     * initContent must have run first, since priceAdapter and viewHolder are null before that.
     * Unlike Clear, this hands nothing to EventBus.
     */
    public void reset() {
        selectedPriceIndex = -1;
        priceAdapter.notifyDataSetChanged();
        // Returns the bar to 0 and 1, the pair that Sure treats as untouched.
        viewHolder.mSeekbar.setProgress(0.0F, 1.0F);
    }
}
