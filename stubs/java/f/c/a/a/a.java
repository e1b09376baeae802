// Stand-in for Android-PickerView (obfuscated adapter.ArrayWheelAdapter): the items a WheelView shows.
package f.c.a.a;

import java.util.List;

public class a<T> {

    private final List<T> items;

    public a(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    public Object getItem(int index) {
        return index >= 0 && index < getItemsCount() ? items.get(index) : "";
    }
}
