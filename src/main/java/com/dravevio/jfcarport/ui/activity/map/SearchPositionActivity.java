/*
 * Lets the user search for a place within one city and pick a delivery point from Baidu suggestion
 * results. The city comes from the "city_tt" intent extra, and initSearch wires a
 * SuggestionSearch, a list adapter and a text watcher together. Every non-empty edit sends a
 * city-limited suggestion request. suggestionListener refills the shared suggestions list that
 * backs the adapter. A tap on a row shows a confirmation dialog, and confirming posts the place as
 * a semicolon-separated string over EventBus and closes the screen. initSearch needs the bound
 * views, so it must run after view binding, and onDestroy releases the search module it created.
 */
package com.dravevio.jfcarport.ui.activity.map;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.BaseDialog;
import com.dravevio.jfcarport.base.MyActivity;

import app.location.adapter.SuggestionAdapter;

import f.q.a.dialog.MessageDialog;
import f.q.a.dialog.MessageListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述 : 地址检索
 */

public class SearchPositionActivity extends MyActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.lv_locator_search_position)
    public ListView lv_locator_search_position;
    @BindView(R.id.pb_location_search_load_bar)
    public ProgressBar pb_location_search_load_bar;
    @BindView(R.id.search_et)
    public EditText et_search;
    /**
     * Created in initSearch and released in onDestroy; the same instance serves every request made
     * while the screen is open.
     */
    public SuggestionSearch suggestionSearch;
    /**
     * Backs the adapter by reference, so suggestionListener clears and refills it in place rather
     * than replacing it; onItemClick indexes into it with the tapped row position.
     */
    public List<SuggestionResult.SuggestionInfo> suggestions;
    /**
     * cityName limits every search; the other five are filled from the tapped suggestion and read
     * later by the dialog message and the posted event.
     */
    public String cityName, selectedCity, district, poiKey, latitude, longitude;
    public SuggestionAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_position;
    }

    @Override
    public void initData() {
        // Null when the extra is absent; the value is passed unchanged as the city of each
        // suggestion request.
        cityName = getIntent().getStringExtra("city_tt");
        initSearch();
    }

    @Override
    public void initView() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        suggestionSearch.destroy();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row is marked selected and redrawn before the coordinate check, so it is highlighted
        // even when the tap then stops with a toast.
        adapter.onSelectionChanged(position);
        adapter.notifyDataSetChanged();
        // A suggestion without a point gives no coordinates to send, so it only shows the
        // not-found toast and no dialog.
        if (suggestions.get(position).pt == null) {
            Toast.makeText(getContext(), "没找到结果", Toast.LENGTH_LONG).show();
            return;
        }
        // Coordinates are kept as decimal strings, for example 39.98 becomes "39.98", ready to be
        // joined into the event payload.
        latitude = String.valueOf(suggestions.get(position).pt.latitude);
        longitude = String.valueOf(suggestions.get(position).pt.longitude);
        selectedCity = suggestions.get(position).city;
        district = suggestions.get(position).district;
        poiKey = suggestions.get(position).key;
        // The dialog cannot be dismissed by back or an outside touch; its message joins city,
        // district and key with no separators.
        new MessageDialog(getContext()).setTitle("温馨提示").setMessage("您的送车地点为:" + selectedCity + district + poiKey)
                .setConfirmText(getString(R.string.common_confirm)).setCancelText(getString(R.string.common_cancel))
                .setCancelable(false).setMessageListener(new MessageListener() {

            @Override
            public void onConfirm(BaseDialog dialog) {
                // Fields are read when the user confirms; the city is not sent, so district "D",
                // key "K", lat 39.98, lon 116.31 gives "D" + "K" + ";39.98;116.31;" with a
                // trailing semicolon.
                EventBus.getDefault().post(district + poiKey + ";" + latitude + ";" + longitude + ";");
                finish();
            }

            @Override
            public void onCancel(BaseDialog dialog) {

            }
        }).show();
    }

    public final void initSearch() {
        suggestionSearch = SuggestionSearch.newInstance();  // 初始化建议搜索模块，注册建议搜索事件监听
        suggestionSearch.setOnGetSuggestionResultListener(suggestionListener);
        // The list is created before the adapter so that both share this one instance.
        suggestions = new ArrayList<SuggestionResult.SuggestionInfo>();

        adapter = new SuggestionAdapter(this, suggestions);
        lv_locator_search_position.setAdapter(adapter);
        // Row taps are routed to onItemClick on this activity.
        lv_locator_search_position.setOnItemClickListener(this);

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field sends no request, so the list keeps showing the last results.
                if (s != null && s.length() > 0) {
                    // The keyword is taken from the EditText rather than from s; citylimit(true)
                    // with cityName keeps results inside that city.
                    suggestionSearch.requestSuggestion(
                            new SuggestionSearchOption().citylimit(true)
                                    .keyword(et_search.getText().toString())
                                    .city(cityName));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 根据建议地址检索的结果展示在Listview上
     */
    public OnGetSuggestionResultListener suggestionListener = new OnGetSuggestionResultListener() {

        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            // The progress bar is hidden on every callback, including the null and empty cases
            // below.
            pb_location_search_load_bar.setVisibility(View.GONE);
            // With no result, the toast is shown and the current list is left as it was.
            if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
                Toast.makeText(getContext(), "没找到结果", Toast.LENGTH_LONG).show();
                return;
            }
            if (suggestions != null) {
                // Results replace the old rows; entries with an empty district are dropped, so 5
                // results with 2 empty districts leave 3 rows.
                suggestions.clear();
                for (SuggestionResult.SuggestionInfo info : suggestionResult.getAllSuggestions()) {
                    if (!info.district.equals("")) {
                        suggestions.add(info);
                    }
                }
                // Needed because the list was changed in place; without it the ListView keeps
                // drawing the old rows.
                adapter.notifyDataSetChanged();
            }
        }
    };
}
