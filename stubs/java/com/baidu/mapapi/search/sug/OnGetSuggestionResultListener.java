// Stand-in for the Baidu search SDK (com.baidu.mapapi.search): receives suggestion search results.
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {

    void onGetSuggestionResult(SuggestionResult result);
}
