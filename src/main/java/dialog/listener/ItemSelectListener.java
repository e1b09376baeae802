package dialog.listener;

/**
 * Reports a picked menu entry by both its text and its index.
 */
public interface ItemSelectListener {

    /**
     * 菜单点击
     * @param text      当前菜单的值
     * @param position  当前菜单的Index
     */
    void onItemSelect(String text, int position);
}
