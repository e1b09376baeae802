/*
 * Shows the list of likes received. initTitle sets the title and creates and starts likePresenter.
 * initData then sets up a vertical RecyclerView with likeAdapter and asks the presenter for BELIKE
 * messages through an attached callback. Because likePresenter is assigned only in initTitle,
 * initData depends on initTitle having run first.
 */
package com.dravevio.jfcarport.ui.activity.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.presenter.msg.MsgListPresenter;

import app.ui.style.generic.GenericCallback;
import app.proto.api.message.data.MessageData;
import app.proto.enums.ProtoEnums;

import java.util.List;

/**
 * Description ：被喜欢列表
 */
public class ActivityNewsLike extends MyActivity {
    public MsgListPresenter likePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.ac_news_like;
    }

    @BindView(R.id.news_like_rv)
    public RecyclerView news_like_rv;

    public likeTextApdter likeAdapter;

    @Override
    public void initData() {
        news_like_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with null data, so the list stays empty until items are handed to it.
        likeAdapter = new likeTextApdter(R.layout.item_news_like, null);
        news_like_rv.setAdapter(likeAdapter);

        likePresenter.attachView(new GenericCallback<List<MessageData.MessageItem>>() {
            @Override
            public void onSuccess(List<MessageData.MessageItem> newsList) {
                System.out.println("---request--" + newsList.size());
            }

            @Override
            public void onRequestFailed(String errorMsg, int code) {

            }
        });
        // Issues the BELIKE request with the argument 1; the result arrives in the callback
        // attached just above.
        likePresenter.request(1, ProtoEnums.PushType.BELIKE);
    }

    @Override
    public void initTitle() {
        title = "被喜欢列表";
        likePresenter = new MsgListPresenter(this);
        likePresenter.onCreate();
    }

    public class likeTextApdter extends BaseQuickAdapter<MessageData.MessageItem, BaseViewHolder> {

        public likeTextApdter(int layoutResId, @Nullable List<MessageData.MessageItem> data) {
            super(layoutResId, data);
        }


        @Override
        public void convert(@NonNull BaseViewHolder helper, MessageData.MessageItem item) {
            // Each row shows only the content text from the item's msgInfo, placed in the
            // new_attention_name view.
            helper.setText(R.id.new_attention_name, item.getMsgInfo().getContent());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released after the activity's own teardown.
        likePresenter.onDestory();
    }
}
