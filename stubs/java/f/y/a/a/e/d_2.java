// Stand-in for SmartRefreshLayout v1 (obfuscated listener.OnRefreshListener): b(layout) = onRefresh.
package f.y.a.a.e;

import androidx.annotation.NonNull;

import f.y.a.a.a.j_2;

public interface d_2 {
    void b(@NonNull j_2 refreshLayout);
}
