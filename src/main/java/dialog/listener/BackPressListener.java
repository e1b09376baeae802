package dialog.listener;

/**
 * 手机上的返回监听
 */

public interface BackPressListener {
    /**
     * 点返回退出
     *
     * @return true：表示此处已经处理完成；false：表示此处没有处理完毕
     */
    boolean onBackPressed();
}
