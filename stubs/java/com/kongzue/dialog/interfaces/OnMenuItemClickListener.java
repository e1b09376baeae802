// Stand-in for Kongzue Dialog v3 (interfaces.OnMenuItemClickListener): onClick(text, index) gets the tapped menu item.
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
