package app.input;

import android.view.View;

/**
* 点击回调接口
*/

public interface OnItemClickListener{
    /**
     * 点击回调
     * @param view 点击视图
     * @param position item
     * @param operateItem 操作的item
     */
    void onItemClick(View view, int position, int operateItem);
}
