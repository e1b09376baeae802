// Stand-in for SmartRefreshLayout v1 (obfuscated listener.OnLoadMoreListener): a(layout) = onLoadMore.
package f.y.a.a.e;

import androidx.annotation.NonNull;

import f.y.a.a.a.j_2;

public interface b {
    void a(@NonNull j_2 refreshLayout);
}
