/*
 * Publishes or drafts a long-form article. Both public methods build the same ArticleRequest with
 * media type LONGER, title, content, cover, summary, tag and extra. They differ only in the
 * DataManager call: setSubmitGraphics to publish and artDrafts to save a draft. Requests run on an
 * IO thread, and results reach the attached MessageCallback on the Android main thread. onCreate
 * creates the manager and must come before either call, and onDestory clears the view so replies
 * that arrive later are ignored.
 */
package com.dravevio.jfcarport.presenter.article;

import android.content.Context;
import android.content.Intent;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.ui.style.list.MessageCallback;
import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.article.ArticleData;
import app.proto.enums.ProtoEnums;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @describe: 发布长文代码接入
 */
public class SubmitLongTextPresenter implements Presenter {

    public DataManager manager;
    public MessageCallback submitGraphicsView;
    public Context context;


    public SubmitLongTextPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback view) {
        // The view is stored in submitGraphicsView and must implement MessageCallback, or the cast
        // throws ClassCastException.
        this.submitGraphicsView = (MessageCallback) view;
    }


    @Override
    public void onCreate() {
        manager = new DataManager(context);
    }


    @Override
    public void onStart() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void onDestory() {
        submitGraphicsView = null;
    }


    @Override
    public void attachIncomingIntent(Intent intent) {

    }


    /**
     * Unlike the photo request in SubmitGraphicsPresenter, this request sets a summary and no
     * images or video. A null argument fails in the protobuf setter, and a successful publish
     * reports only the fixed text 成功.
     */
    public void submitLongText(String title, String content, String cover, String summary, String tag,String extra) {
        ArticleData.ArticleRequest.Builder builder = ArticleData.ArticleRequest.newBuilder();
        builder.setMediaType(ProtoEnums.MediaType.LONGER);
        builder.setTitle(title);
        builder.setContent(content);
        builder.setCover(cover);
        builder.setSummary(summary);
        builder.setTag(tag);
        builder.setExtra(extra);
        ArticleData.ArticleRequest article = builder.build();
        manager.setSubmitGraphics(article)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void error(String errorMsg, int code) {
                        // The null check covers responses that arrive after onDestory has detached
                        // the view.
                        if (submitGraphicsView != null) {
                            submitGraphicsView.onRequestFailed(errorMsg, code);
                        }
                    }

                    @Override
                    public void success(ProtoCommon.ProtoResponse response) {
                        if (submitGraphicsView != null) {
                            submitGraphicsView.onMessage("成功");
                        }
                    }
                });
    }
    /**
     * Builds the same request as submitLongText, field for field, and sends it through artDrafts.
     * Success shows the same 成功 text, so the message alone does not tell the view whether a draft
     * was saved or an article was published. Only the caller, knowing which method it invoked, can
     * tell the two apart.
     */
    public void DraftBoxLongText(String title, String content, String cover, String summary, String tag,String extra) {
        ArticleData.ArticleRequest.Builder builder = ArticleData.ArticleRequest.newBuilder();
        builder.setMediaType(ProtoEnums.MediaType.LONGER);
        builder.setTitle(title);
        builder.setContent(content);
        builder.setCover(cover);
        builder.setSummary(summary);
        builder.setTag(tag);
        builder.setExtra(extra);
        ArticleData.ArticleRequest article = builder.build();
        manager.artDrafts(article)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void error(String errorMsg, int code) {
                        if (submitGraphicsView != null) {
                            submitGraphicsView.onRequestFailed(errorMsg, code);
                        }
                    }

                    @Override
                    public void success(ProtoCommon.ProtoResponse response) {
                        if (submitGraphicsView != null) {
                            submitGraphicsView.onMessage("成功");
                        }
                    }
                });
    }

}
