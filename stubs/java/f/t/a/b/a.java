// Stand-in for all-base-adapter (obfuscated lvgv.CommonAdapter): a ListView/GridView adapter inflating one layout per row and binding it through a(holder, item, position) = convert.
package f.t.a.b;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class a<T> extends BaseAdapter {

    protected final Context context;
    protected final List<T> data;
    private final int itemLayoutId;

    public a(Context context, List<T> data, int itemLayoutId) {
        this.context = context;
        this.data = data;
        this.itemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        b holder = convertView == null
                ? new b(LayoutInflater.from(context).inflate(itemLayoutId, parent, false))
                : (b) convertView.getTag();
        a(holder, getItem(position), position);
        return holder.a();
    }

    /** convert */
    public abstract void a(b holder, T item, int position);
}
