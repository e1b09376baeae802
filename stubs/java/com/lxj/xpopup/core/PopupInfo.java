// Stand-in for XPopup (com.lxj.xpopup): the options a builder hands to the popup it shows.
package com.lxj.xpopup.core;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
}
