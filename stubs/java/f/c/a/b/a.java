// Stand-in for Android-PickerView (obfuscated builder.OptionsPickerBuilder): collects the options, a() builds the OptionsPickerView.
package f.c.a.b;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

public class a {

    private final f.c.a.c.a options;

    public a(Context context, f.c.a.d.e listener) {
        options = new f.c.a.c.a(context);
        options.optionsSelectListener = listener;
    }

    /** setCancelText */
    public a a(String text) {
        options.textContentCancel = text;
        return this;
    }

    /** setSubmitText */
    public a b(String text) {
        options.textContentConfirm = text;
        return this;
    }

    /** setTitleText */
    public a c(String text) {
        options.textContentTitle = text;
        return this;
    }

    /** setBackgroundId: the colour laid over the screen behind the picker */
    public a a(int color) {
        options.outSideColor = color;
        return this;
    }

    /** setBgColor */
    public a b(int color) {
        options.bgColorWheel = color;
        return this;
    }

    /** setCancelColor */
    public a c(int color) {
        options.textColorCancel = color;
        return this;
    }

    /** setContentTextSize (sp) */
    public a d(int size) {
        options.textSizeContent = size;
        return this;
    }

    /** setDividerColor */
    public a e(int color) {
        options.dividerColor = color;
        return this;
    }

    /** setItemVisibleCount: the NumberPicker wheels here always show three rows */
    public a f(int count) {
        return this;
    }

    /** setSubCalSize: text size of the cancel and submit buttons (sp) */
    public a g(int size) {
        options.textSizeSubmitCancel = size;
        return this;
    }

    /** setSubmitColor */
    public a h(int color) {
        options.textColorConfirm = color;
        return this;
    }

    /** setTextColorCenter */
    public a i(int color) {
        options.textColorCenter = color;
        return this;
    }

    /** setTitleBgColor */
    public a j(int color) {
        options.bgColorTitle = color;
        return this;
    }

    /** setTitleColor */
    public a k(int color) {
        options.textColorTitle = color;
        return this;
    }

    /** setTitleSize (sp) */
    public a l(int size) {
        options.textSizeTitle = size;
        return this;
    }

    /** isCenterLabel: labels once beside the wheel (true) or after every item (false) */
    public a a(boolean centerLabel) {
        options.isCenterLabel = centerLabel;
        return this;
    }

    /** isDialog */
    public a b(boolean dialog) {
        options.isDialog = dialog;
        return this;
    }

    /** isRestoreItem: a change of a linked wheel puts the following wheels back to their first item */
    public a c(boolean restoreItem) {
        options.isRestoreItem = restoreItem;
        return this;
    }

    /** setOutSideCancelable */
    public a d(boolean cancelable) {
        options.cancelable = cancelable;
        return this;
    }

    /** setLineSpacingMultiplier */
    public a a(float multiplier) {
        options.lineSpacingMultiplier = multiplier;
        return this;
    }

    /** setDecorView: the view group the picker is shown in */
    public a a(ViewGroup decorView) {
        options.decorView = decorView;
        return this;
    }

    /** setLayoutRes: a custom layout shown above the wheels in place of the title bar */
    public a a(int layoutRes, f.c.a.d.a customListener) {
        options.layoutRes = layoutRes;
        options.customListener = customListener;
        return this;
    }

    /** setTypeFace */
    public a a(Typeface font) {
        options.font = font;
        return this;
    }

    /** setLabels */
    public a a(String label1, String label2, String label3) {
        options.label1 = label1;
        options.label2 = label2;
        options.label3 = label3;
        return this;
    }

    /** setCyclic */
    public a a(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        options.cyclic1 = cyclic1;
        options.cyclic2 = cyclic2;
        options.cyclic3 = cyclic3;
        return this;
    }

    /** setSelectOptions */
    public a a(int option1, int option2) {
        options.option1 = option1;
        options.option2 = option2;
        return this;
    }

    /** setSelectOptions */
    public a a(int option1, int option2, int option3) {
        options.option1 = option1;
        options.option2 = option2;
        options.option3 = option3;
        return this;
    }

    /** addOnCancelClickListener */
    public a a(View.OnClickListener cancelListener) {
        options.cancelListener = cancelListener;
        return this;
    }

    /** setOptionsSelectChangeListener */
    public a a(f.c.a.d.d_2 listener) {
        options.optionsSelectChangeListener = listener;
        return this;
    }

    /** build */
    public f.c.a.f.b a() {
        return new f.c.a.f.b(options);
    }
}
