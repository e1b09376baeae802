/*
 * Plain holder for a tab's two icon ids and its selected flag. setSelected is the only setter, but
 * all three fields are public and can also be written directly.
 */
package app.model;

/**
 * 秒杀页顶部的一个标签：普通与选中两张图
 */
public class SpikeTab {
    public int normalIcon;
    public int selectedIcon;
    public boolean selected;

    public SpikeTab(int normalIcon, int selectedIcon, boolean selected) {
        this.normalIcon = normalIcon;
        this.selectedIcon = selectedIcon;
        this.selected = selected;
    }

    public int getNormalIcon() {
        return normalIcon;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
