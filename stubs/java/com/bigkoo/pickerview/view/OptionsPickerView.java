// Stand-in for Android-PickerView view.OptionsPickerView: up to three wheels, linked (each level lists the children of the item above) or independent; hands the picked indexes to the listener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView extends BasePickerView {

    private final WheelView wv1;
    private final WheelView wv2;
    private final WheelView wv3;
    private boolean linkage;
    private List<? extends List<?>> linked2;
    private List<? extends List<? extends List<?>>> linked3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wv1 = addWheel(options.label1, options.cyclic1);
        wv2 = addWheel(options.label2, options.cyclic2);
        wv3 = addWheel(options.label3, options.cyclic3);
        wv1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (linkage) {
                    fillLinked2(options.isRestoreItem ? 0 : wv2.getCurrentItem());
                    fillLinked3(options.isRestoreItem ? 0 : wv3.getCurrentItem());
                }
                selectionChanged();
            }
        });
        wv2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (linkage) {
                    fillLinked3(options.isRestoreItem ? 0 : wv3.getCurrentItem());
                }
                selectionChanged();
            }
        });
        wv3.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectionChanged();
            }
        });
    }

    private void selectionChanged() {
        if (options.optionsSelectChangeListener != null) {
            options.optionsSelectChangeListener.onOptionsSelectChanged(wv1.getCurrentItem(), current(wv2), current(wv3));
        }
    }

    private int current(WheelView wheel) {
        return ((View) wheel.getParent()).getVisibility() == View.VISIBLE ? wheel.getCurrentItem() : 0;
    }

    private void fillLinked2(int select) {
        if (linked2 != null) {
            int i1 = wv1.getCurrentItem();
            wv2.setAdapter(new ArrayWheelAdapter<>(i1 < linked2.size() ? linked2.get(i1) : null));
            wv2.setCurrentItem(select);
        }
    }

    private void fillLinked3(int select) {
        if (linked3 != null) {
            int i1 = wv1.getCurrentItem();
            int i2 = wv2.getCurrentItem();
            List<? extends List<?>> level = i1 < linked3.size() ? linked3.get(i1) : null;
            wv3.setAdapter(new ArrayWheelAdapter<>(level != null && i2 < level.size() ? level.get(i2) : null));
            wv3.setCurrentItem(select);
        }
    }

    /**
     * One wheel.
     */
    public void setPicker(List<?> options1Items) {
        setPicker(options1Items, null);
    }

    /**
     * Two linked wheels, options2Items.get(i) listing the items under options1Items.get(i).
     */
    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /**
     * Three linked wheels.
     */
    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        linkage = true;
        linked2 = options2Items;
        linked3 = options3Items;
        wv1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        setWheelShown(wv2, linked2 != null);
        setWheelShown(wv3, linked3 != null);
        applySelection();
    }

    /**
     * Independent wheels; a null list leaves its wheel out.
     */
    public void setNPicker(List<?> options1Items, List<?> options2Items, List<?> options3Items) {
        linkage = false;
        wv1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wv2.setAdapter(new ArrayWheelAdapter<>(options2Items));
        wv3.setAdapter(new ArrayWheelAdapter<>(options3Items));
        setWheelShown(wv2, options2Items != null);
        setWheelShown(wv3, options3Items != null);
        applySelection();
    }

    /**
     * The builder's selected indexes, put on the wheels once their items are set.
     */
    private void applySelection() {
        setSelectOptions(options.option1, options.option2, options.option3);
    }

    /**
     * Moves the first wheel; linked wheels below it keep their indexes.
     */
    public void setSelectOptions(int option1) {
        setSelectOptions(option1, wv2.getCurrentItem(), wv3.getCurrentItem());
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, wv3.getCurrentItem());
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wv1.setCurrentItem(option1);
        if (linkage) {
            fillLinked2(option2);
            fillLinked3(option3);
        } else {
            wv2.setCurrentItem(option2);
            wv3.setCurrentItem(option3);
        }
    }

    /**
     * Hands the current indexes to the select listener.
     */
    public void returnData() {
        returnData(null);
    }

    private void returnData(View v) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wv1.getCurrentItem(), current(wv2), current(wv3), v);
        }
    }

    @Override
    protected void onSubmit(View v) {
        returnData(v);
    }
}
