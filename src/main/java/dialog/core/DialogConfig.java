/*
 * Global dialog settings kept in public static fields, so every reader sees the same value and any
 * write changes it for all dialogs. The static initializer sets the default style to
 * STYLE_MATERIAL and the default theme to LIGHT.
 */
package dialog.core;

import dialog.listener.DialogLifecycleListener;

/**
 * 全局的设置内容
 */
public class DialogConfig {

    /**
     * Neither flag has an initializer, so both start as false, and the view fields below start as
     * null.
     */
    public static boolean outsideCancelable, backCancelable;

    public static DialogView okButton, cancelButton, titleView, messageView;

    public static DialogView bottomView;

    public static DialogPlaceholder viewClickListener;

    public static DialogView leftButton;

    public static DialogView rightButton;

    /**
     * Starts at 0 until it is assigned, as maxWidth does.
     */
    public static int textSize;

    public static DialogStyle style;

    public static String tipText;

    public static Theme theme;
    /**
     * dialog 的周期回调的监听器
     */
    public static DialogLifecycleListener lifecycleListener;

    public enum DialogStyle {
        STYLE_MATERIAL,
        STYLE_KONGZUE,
        STYLE_IOS
    }

    public enum Theme {
        LIGHT,
        DARK
    }

    /**
     * dialog 的一些数据 全局设置
     */
    static {
        style = DialogStyle.STYLE_MATERIAL;
        theme = Theme.LIGHT;
    }

    public static int offset = 0;
    public static int maxWidth;
    /**
     * 是否使用阴影，默认开启
     */
    public static boolean enableShadow = true;
    /**
     * 是否强制占满屏幕，默认关闭
     */
    public static boolean forceFullScreen = false;
    /**
     * 是否减小阴影以节省空间，默认关闭
     */
    public static boolean compact = false;
    /**
     * 背景遮罩的透明度
     */
    public static int dimAlpha = 210;
}
