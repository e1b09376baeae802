/*
 * Search screen that either hands the entered text back to the activity that started it for a
 * result, or runs a paged keyword search and lists the results here. initData builds the history
 * list from SearchHistoryManager and a fixed tag list, and hooks the keyboard search action;
 * initView sets up the layouts, attaches the result callback to the search presenter and wires
 * load-more. Every search path goes through search(), which stores the keyword and resets pageNo
 * to 1. Load-more raises pageNo. The result callback reads pageNo to decide whether to replace or
 * append the list, and steps it back when a request fails.
 */
package com.dravevio.jfcarport.ui.activity.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.HomeSearchApdter;
import com.dravevio.jfcarport.apdter.HomeTagApdter;
import com.dravevio.jfcarport.apdter.SearchHistoryApdter;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.presenter.home.HomeSearchPresenter;
import com.dravevio.jfcarport.presenter.home.HomeTagsPresenter;
import com.dravevio.jfcarport.customview.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.db.SearchHistoryManager;
import app.list.view.CategoryListView;
import proto.server.api.message.system.SearchData;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened for a result (the partner's 车源 search), every exit (search button, keyboard search,
 * history tap, tag tap, back) returns the text in extra "searchTxt" with RESULT_CANCELED, so the
 * caller must read the extra rather than check for RESULT_OK. Opened without (the community home),
 * a search shows its results here, page by page.
 */
public class ActivityHomeSearch extends MyActivity {

    @BindView(R.id.search_et)
    public ClearEditText edit_query;


    @BindView(R.id.rv_history)
    public RecyclerView rvHistory;


    @BindView(R.id.rv_like)
    public RecyclerView rv_like;

    @BindView(R.id.recycler_view_vertical)
    public RecyclerView recycler_view_vertical;

    @BindView(R.id.search_smartrefreshlayout)
    public SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.searh_result_parent)
    public LinearLayout searh_result_parent;


    /**
     * Created in initData; its query("") result is what the history adapter shows, and it is
     * re-read after every insert or clear.
     */
    public SearchHistoryManager historyManager;
    private List<String> localHistories = new ArrayList<>();

    public SearchHistoryApdter historyAdapter;

    public HomeTagApdter tagAdapter;

    /**
     * Both presenters are built when the field is initialised; each is released with onDestory in
     * onDestroy.
     */
    public HomeTagsPresenter tagsPresenter = new HomeTagsPresenter(getContext());

    public HomeSearchPresenter searchPresenter = new HomeSearchPresenter(getContext());

    public HomeSearchApdter searchAdapter = new HomeSearchApdter();
    /**
     * Last searched text, reused by load-more so later pages stay on the same query.
     */
    private String keyword;
    /**
     * 1-based page of the latest request: 1 replaces the result list, anything higher appends to
     * it.
     */
    private int pageNo;

    @OnClick({R.id.search, R.id.clear})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.clear:
                // After clearing, the adapter is rebound to a fresh query so the emptied history
                // shows at once.
                historyManager.clear();
                historyAdapter.setNewData(historyManager.query(""));
                historyAdapter.notifyDataSetChanged();
                break;
            case R.id.search:
                String txt = edit_query.getText().toString();
                // Only non-empty text not already stored is added; this path keeps the text
                // untrimmed, while the keyboard action trims it first.
                if (!historyManager.contains(txt) && !TextUtils.isEmpty(txt))
                    historyManager.insert(txt);

                // Rebind from storage so the list reflects the insert before the search.
                historyAdapter.setNewData(historyManager.query(""));
                historyAdapter.notifyDataSetChanged();

                //首页搜索
                search(txt);
                break;
        }
    }

    @Override
    public void initData() {
        historyManager = new SearchHistoryManager(getContext());
        historyAdapter = new SearchHistoryApdter(R.layout.search_tag_item, historyManager.query(""));
        rvHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes a fresh query("") list, the same source the adapter was
                // last given; setSelection places the cursor after the inserted text.
                edit_query.setText(historyManager.query("").get(position));
                edit_query.setSelection(edit_query.length());

                search(historyManager.query("").get(position));
            }
        });

        // Fixed suggestion tags; a tap searches the tag text directly and does not add it to
        // history.
        List<String> tags = new ArrayList<>();
        tags.add("法拉利");
        tags.add("宝马");
        tags.add("玛莎拉蒂");
        tags.add("奥迪");
        tags.add("阿斯顿马丁");
        tags.add("劳斯莱斯");
        tags.add("兰博基尼");
        tags.add("迈凯轮");
        tags.add("保时捷");
        tags.add("宾利");

        tagAdapter = new HomeTagApdter(R.layout.search_tag_item, tags);
        rv_like.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // tags is effectively final, so the listener can read it by the tapped position.
                String s = tags.get(position);

                //首页搜索
                search(s);
            }
        });

        edit_query.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {

                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        switch (actionId) {
                            case EditorInfo.IME_ACTION_SEARCH:
                                String txt = edit_query.getText().toString().trim();
                                if (!historyManager.contains(txt) && !TextUtils.isEmpty(txt))
                                    historyManager.insert(txt);

                                historyAdapter.setNewData(historyManager.query(""));
                                historyAdapter.notifyDataSetChanged();

                                //首页搜索
                                // The case falls through to default, which only breaks;
                                // returning false leaves the action unconsumed.
                                search(txt);

                            default:
                                break;
                        }
                        return false;
                    }
                });


    }

    @Override
    public void initView() {
        title = "首页搜索";
        String content = getIntent().getStringExtra("content");
        edit_query.setText(content);

        // Vertical scrolling is turned off so the wrapped rows of tags do not scroll inside their
        // own list.
        FlexboxLayoutManager llm = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        FlexboxLayoutManager lm = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rv_like.setLayoutManager(llm);
        rvHistory.setLayoutManager(lm);

        // Results use a plain vertical list, separate from the two wrapping tag lists.
        recycler_view_vertical.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view_vertical.setAdapter(searchAdapter);

        // A page of fewer than 10 results is the last; pulling up asks for the next one.
        searchPresenter.onCreate();
        searchPresenter.attachView(new CategoryListView() {
            @Override
            public void showList(List<SearchData.CategoryItem> itemList) {
                // Example: a page of 7 items marks the end of the data; a page of exactly 10 lets
                // the user pull for another page.
                if (itemList.size() < 10) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mSmartRefreshLayout.finishLoadMore();
                }
                // Page 1 replaces any earlier results and switches between the empty and content
                // states; later pages only append.
                if (pageNo == 1) {
                    searchAdapter.setNewData(itemList);
                    if (itemList.isEmpty()) {
                        showEmpty();
                    } else {
                        showContent();
                    }
                } else {
                    searchAdapter.addData(itemList);
                }
            }

            @Override
            public void showFailure(String msg, int code) {
                // Example: a pull raises pageNo from 2 to 3 and the request fails, so pageNo
                // returns to 2 and the next pull asks for page 3 again. A failure on page 1 leaves
                // it at 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                mSmartRefreshLayout.finishLoadMore();
                showError(code, msg);
            }
        });
        // Only pull-up loading is used; a new first page comes from search().
        mSmartRefreshLayout.setEnableRefresh(false);
        // The pre-increment raises pageNo before the request, so after page 1 the first pull asks
        // for page 2.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> searchPresenter.getHomeSearch(keyword, ++pageNo));
    }

    /**
     * A caller waiting for the answer gets the text back; otherwise the first page of results
     * for it is shown.
     */
    private void search(String txt) {
        // getCallingActivity is non-null only when this screen was started for a result.
        if (getCallingActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra("searchTxt", txt);
            setResult(RESULT_CANCELED, intent);
            finish();
            return;
        }
        keyword = txt;
        pageNo = 1;
        // Clears any end-of-data state left by an earlier keyword, so the new search can load more
        // pages.
        mSmartRefreshLayout.setNoMoreData(false);
        // Makes the result area visible on the first search here.
        searh_result_parent.setVisibility(View.VISIBLE);
        searchPresenter.getHomeSearch(keyword, pageNo);
    }


    @Override
    public void onBackPressed() {
        // Back also hands the trimmed text to the caller, even when it is empty.
        String txt = edit_query.getText().toString().trim();
        //首页搜索
        Intent intent = new Intent();
        intent.putExtra("searchTxt", txt);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Both presenters are released after the base class has torn down.
        searchPresenter.onDestory();
        tagsPresenter.onDestory();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_home_search;
    }
}
