// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a text tab that takes the selected colour when selected and the normal colour otherwise.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import j.a.a.a.e.c.a.d_2;

public class SimplePagerTitleView extends TextView implements d_2 {

    /** normal colour */
    protected int a_4;
    /** selected colour */
    protected int b_4;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setNormalColor(int normalColor) {
        this.a_4 = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.b_4 = selectedColor;
    }

    @Override
    public void a(int index, int totalCount) {
        setTextColor(a_4);
    }

    @Override
    public void b(int index, int totalCount) {
        setTextColor(b_4);
    }

    @Override
    public void a(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void b(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
