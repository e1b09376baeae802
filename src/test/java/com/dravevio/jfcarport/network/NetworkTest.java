/*
 * Three Robolectric tests check that requests reach TestServer and come back parsed. The first two
 * build a presenter and attach an anonymous view whose success and failure callbacks both append
 * to the shared results list. They start a load, then poll TestServer.waitFor until the list is
 * non-empty, cast its first entry and compare it with the server's data. The third test feeds
 * ApiObserver with RxJava Observables directly, so its callbacks fire during subscribe and need no
 * wait. setUp calls TestServer.get() so the server exists before any request is made.
 */
package com.dravevio.jfcarport.network;

import static org.junit.Assert.assertEquals;

import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.BannerInfo;
import com.dravevio.jfcarport.presenter.home.HomeBannerPresenter;
import com.dravevio.jfcarport.presenter.home.HomeRecommendPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.list.view.BannerView;
import app.list.view.ServiceListView;
import app.network.ApiObserver;
import app.proto.api.model.article.ArtProto;
import io.reactivex.Observable;
import proto.server.api.message.common.ProtoCommon;

/** Requests through DataManager and the presenters reach the backend stand-in and come back parsed. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    /**
     * Shared by the success and error callbacks of every test. Holding Object lets one list take a
     * parsed payload, an error string or an int code. The tests read index 0 as whichever callback
     * fired first, and JUnit builds a new instance per test, so the list starts empty.
     */
    final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() {
        TestServer.get();
    }

    @Test
    public void jsonRequestComesBackAsDataInfo() {
        // Set before the presenter is built. The expected count below filters on cityId 1 only.
        MyApp.getInstance().flavor = 1;
        HomeBannerPresenter presenter = new HomeBannerPresenter(RuntimeEnvironment.getApplication());
        presenter.onCreate();
        presenter.attachView(new BannerView() {
            @Override
            public void onSuccess(DataInfo<List<BannerInfo>> info) {
                results.add(info);
            }

            @Override
            public void onError(String err) {
                results.add(err);
            }
        });
        presenter.getHomeBanner();
        // Returns once either callback has fired. If onError came first, the cast below fails with
        // a ClassCastException rather than an assertion message.
        TestServer.waitFor(() -> !results.isEmpty());
        @SuppressWarnings("unchecked")
        DataInfo<List<BannerInfo>> info = (DataInfo<List<BannerInfo>>) results.get(0);
        // The expected size comes from the server's own store, counting only banners with cityId 1
        // that are marked shown. For example, five stored banners of which two are shown in city 1
        // require a list of 2.
        long shown = TestServer.get().store.banners.stream().filter(b -> b.cityId == 1 && b.shown).count();
        assertEquals(shown, info.data().size());
    }

    @Test
    public void protobufRequestComesBackParsed() {
        HomeRecommendPresenter presenter = new HomeRecommendPresenter(RuntimeEnvironment.getApplication());
        presenter.onCreate();
        presenter.attachView(new ServiceListView() {
            @Override
            public void showList(List<ArtProto.ServiceItem> itemList) {
                results.add(itemList);
            }

            @Override
            public void showFailure(String msg, int code) {
                results.add(code);
            }
        });
        presenter.getHomeCommend(1);
        // The list type is only known at the cast below, so a failure code recorded first makes
        // the cast throw.
        TestServer.waitFor(() -> !results.isEmpty());
        @SuppressWarnings("unchecked")
        List<ArtProto.ServiceItem> pages = (List<ArtProto.ServiceItem>) results.get(0);
        // The first ServiceItem must report the article count of 10 that the server put in its
        // protobuf response.
        assertEquals(10, pages.get(0).getArticleCount());
    }

    @Test
    public void apiObserverReportsServerCodesAndFailedCalls() {
        ApiObserver observer = new ApiObserver() {
            @Override
            public void success(ProtoCommon.ProtoResponse response) {
                results.add("success");
            }

            @Override
            public void error(String msg, int code) {
                results.add(code + " " + msg);
            }
        };
        // Observable.just emits during subscribe, so results holds this entry before the asserts
        // run. A response carrying code 500 goes to error, with code and message joined by a
        // space, not to success.
        Observable.just(ProtoCommon.ProtoResponse.newBuilder().setCode(500).setMsg("服务器错误").build()).subscribe(observer);
        // A failed stream also ends in error. The assertion shows the code 1996 and the
        // exception's toString used as the message.
        Observable.<ProtoCommon.ProtoResponse>error(new IOException("connection refused")).subscribe(observer);
        assertEquals("500 服务器错误", results.get(0));
        assertEquals("1996 java.io.IOException: connection refused", results.get(1));
    }
}
