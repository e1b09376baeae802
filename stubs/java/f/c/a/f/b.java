// Stand-in for Android-PickerView (obfuscated view.OptionsPickerView): up to three wheels, linked (each level lists the children of the item above) or independent; hands the picked indexes to the listener.
package f.c.a.f;

import android.view.View;

import com.contrarywind.view.WheelView;

import java.util.List;

public class b extends a {

    private final WheelView wv1;
    private final WheelView wv2;
    private final WheelView wv3;
    private boolean linkage;
    private List<? extends List<?>> linked2;
    private List<? extends List<? extends List<?>>> linked3;

    public b(f.c.a.c.a options) {
        super(options);
        wv1 = addWheel(options.label1, options.cyclic1);
        wv2 = addWheel(options.label2, options.cyclic2);
        wv3 = addWheel(options.label3, options.cyclic3);
        wv1.setOnItemSelectedListener(new f.g.c.b() {
            @Override
            public void a(int index) {
                if (linkage) {
                    fillLinked2(options.isRestoreItem ? 0 : wv2.getCurrentItem());
                    fillLinked3(options.isRestoreItem ? 0 : wv3.getCurrentItem());
                }
                selectionChanged();
            }
        });
        wv2.setOnItemSelectedListener(new f.g.c.b() {
            @Override
            public void a(int index) {
                if (linkage) {
                    fillLinked3(options.isRestoreItem ? 0 : wv3.getCurrentItem());
                }
                selectionChanged();
            }
        });
        wv3.setOnItemSelectedListener(new f.g.c.b() {
            @Override
            public void a(int index) {
                selectionChanged();
            }
        });
    }

    private void selectionChanged() {
        if (options.optionsSelectChangeListener != null) {
            options.optionsSelectChangeListener.a(wv1.getCurrentItem(), current(wv2), current(wv3));
        }
    }

    private int current(WheelView wheel) {
        return ((View) wheel.getParent()).getVisibility() == View.VISIBLE ? wheel.getCurrentItem() : 0;
    }

    private void fillLinked2(int select) {
        if (linked2 != null) {
            int i1 = wv1.getCurrentItem();
            wv2.setAdapter(new f.c.a.a.a<>(i1 < linked2.size() ? linked2.get(i1) : null));
            wv2.setCurrentItem(select);
        }
    }

    private void fillLinked3(int select) {
        if (linked3 != null) {
            int i1 = wv1.getCurrentItem();
            int i2 = wv2.getCurrentItem();
            List<? extends List<?>> level = i1 < linked3.size() ? linked3.get(i1) : null;
            wv3.setAdapter(new f.c.a.a.a<>(level != null && i2 < level.size() ? level.get(i2) : null));
            wv3.setCurrentItem(select);
        }
    }

    /**
     * setPicker: one wheel.
     */
    public void a(List<?> options1Items) {
        a(options1Items, null);
    }

    /**
     * setPicker: two linked wheels, options2Items.get(i) listing the items under options1Items.get(i).
     */
    public void a(List<?> options1Items, List<? extends List<?>> options2Items) {
        b(options1Items, options2Items, null);
    }

    /**
     * setPicker: three linked wheels.
     */
    public void b(List<?> options1Items, List<? extends List<?>> options2Items,
                  List<? extends List<? extends List<?>>> options3Items) {
        linkage = true;
        linked2 = options2Items;
        linked3 = options3Items;
        wv1.setAdapter(new f.c.a.a.a<>(options1Items));
        setWheelShown(wv2, linked2 != null);
        setWheelShown(wv3, linked3 != null);
        applySelection();
    }

    /**
     * setNPicker: independent wheels; a null list leaves its wheel out.
     */
    public void a(List<?> options1Items, List<?> options2Items, List<?> options3Items) {
        linkage = false;
        wv1.setAdapter(new f.c.a.a.a<>(options1Items));
        wv2.setAdapter(new f.c.a.a.a<>(options2Items));
        wv3.setAdapter(new f.c.a.a.a<>(options3Items));
        setWheelShown(wv2, options2Items != null);
        setWheelShown(wv3, options3Items != null);
        applySelection();
    }

    /**
     * The builder's selected indexes, put on the wheels once their items are set.
     */
    private void applySelection() {
        a(options.option1, options.option2, options.option3);
    }

    /**
     * setSelectOptions: moves the first wheel; linked wheels below it keep their indexes.
     */
    public void b(int option1) {
        a(option1, wv2.getCurrentItem(), wv3.getCurrentItem());
    }

    /**
     * setSelectOptions
     */
    public void a(int option1, int option2) {
        a(option1, option2, wv3.getCurrentItem());
    }

    /**
     * setSelectOptions
     */
    public void a(int option1, int option2, int option3) {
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
     * returnData: hands the current indexes to the select listener.
     */
    public void p() {
        returnData(null);
    }

    private void returnData(View v) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.a(wv1.getCurrentItem(), current(wv2), current(wv3), v);
        }
    }

    @Override
    protected void onSubmit(View v) {
        returnData(v);
    }
}
