// Stand-in for RangeSeekBar (obfuscated OnRangeChangedListener): a(view, left, right, isFromUser) = onRangeChanged; a/b(view, isLeft) = onStartTrackingTouch / onStopTrackingTouch.
package f.o.a;

import com.jaygoo.widget.RangeSeekBar;

public interface a {
    void a(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void a(RangeSeekBar view, boolean isLeft);

    void b(RangeSeekBar view, boolean isLeft);
}
