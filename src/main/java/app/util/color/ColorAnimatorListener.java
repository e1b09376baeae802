/*
 * Animator update listener with an empty callback, so each frame update does nothing.
 */
package app.util.color;

import android.animation.ValueAnimator;

public class ColorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
