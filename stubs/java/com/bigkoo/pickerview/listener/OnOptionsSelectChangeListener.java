// Stand-in for Android-PickerView listener.OnOptionsSelectChangeListener: told the wheels' indexes whenever a wheel settles.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
