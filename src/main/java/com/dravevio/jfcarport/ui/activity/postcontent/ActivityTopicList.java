/*
 * Lets the user pick a topic from a searchable list and returns the choice to the calling screen.
 * initData loads the list with an empty query, then loads it again after every edit of edit_query.
 * Each load registers a new callback on the presenter; on success the callback builds a fresh
 * adapter from the returned items. Tapping a row ends the screen with RESULT_OK and the extras
 * "tipocName" and "tipocID".
 */
package com.dravevio.jfcarport.ui.activity.postcontent;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.ActivityTopicListApdter;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.presenter.article.TopicListPresenter;

import app.ui.style.list.ItemsCallback;
import proto.server.api.message.article.TopicData;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题列表
 */
public class ActivityTopicList extends MyActivity {

  @BindView(R.id.topic_rv)
  public RecyclerView topic_rv;
  @BindView(R.id.edit_query)
  public AppCompatEditText edit_query;

  public ActivityTopicListApdter topicAdapter;


  public TopicListPresenter topicPresenter = new TopicListPresenter(getActivity());

  /**
   * Replaced as a whole on each load rather than changed in place, because each result gets its
   * own adapter.
   */
  public List<TopicData.TopicItem2> topics = new ArrayList<>();

  @Override
  public int getLayoutId() {
    return R.layout.ac_topic_list;
  }

  @Override
  public void initView() {
    title = "话题列表";
    topic_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
  }


  @Override
  public void initData() {
    // The spinner is shown only for the first load; every response hides it, and later searches
    // show none.
    showLoading();
    topicPresenter.onCreate();
    // An empty query is passed for the first, unfiltered load.
    loadTopics("");
    edit_query.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Each change to the text starts a new request, so typing several letters sends several
        // requests.
        loadTopics(s.toString());
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    topicPresenter.onDestory();
  }

  public final void loadTopics(String query) {
    topics = new ArrayList<>();
    topicPresenter.getTopicList(query);
    topicPresenter.attachView(new ItemsCallback() {
      @Override
      public void onItemsLoaded(List<TopicData.TopicItem2> items) {
        hideLoading();
        topics = items;

        // A new adapter on every result replaces the old one, so the rows always match the latest
        // response.
        topicAdapter = new ActivityTopicListApdter(R.layout.item_topic_list, topics);
        // 为RecyclerView设置适配器
        topic_rv.setAdapter(topicAdapter);

        topicAdapter.setOnItemClickListener((adapter, view, position) -> {
          Intent intent = new Intent();
          // The row is read from this callback's items, which is the same list the adapter shows,
          // so position matches the row tapped.
          intent.putExtra("tipocName", items.get(position).getTopicName());
          intent.putExtra("tipocID", items.get(position).getTopicId());
          setResult(RESULT_OK, intent);
          finish();
        });
      }

      @Override
      public void onRequestFailed(String msg, int code) {
        // Failure also ends the loading spinner before the error is shown.
        hideLoading();
        showError(code, msg);
      }
    });
  }


}
