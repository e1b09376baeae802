// Stand-in for TitleBar (com.hjq.bar): receives clicks on the bar's left button, title and right item.
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
