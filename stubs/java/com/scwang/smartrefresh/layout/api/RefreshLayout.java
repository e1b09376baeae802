// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh): the layout type handed to refresh and load-more listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
