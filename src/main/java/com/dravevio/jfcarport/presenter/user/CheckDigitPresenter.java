/*
 * Requests a verification code. getCheckDigit packs the phone, kind, ticket_sig and randstr values
 * into a CheckDigitRequest and sends it through DataManager on the io scheduler, then handles the
 * reply on the Android main thread. The first data entry of the response is parsed as a
 * LoginResult and passed to the attached ModelCallback. Parse failures and server errors both go
 * to onRequestFailed. onCreate must run before getCheckDigit because it creates the manager, and
 * onDestory clears the view so that replies arriving later are dropped.
 */
package com.dravevio.jfcarport.presenter.user;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.ui.style.ModelCallback;

import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.user.UserProto;
import app.proto.message.model.login.LoginMessage;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CheckDigitPresenter implements Presenter
{
    /**
     * Created in onCreate and null until then, so a request made earlier throws a
     * NullPointerException.
     */
    public DataManager manager;

    /**
     * Receives results. Each callback checks it for null because onDestory may clear it while a
     * request is still running.
     */
    public ModelCallback tokenView;

    public Context context;

    public CheckDigitPresenter(Context context)
    {
        this.context = context;
    }

    @Override
    public void onStart()
    {

    }

    @Override
    public void onCreate()
    {
        manager = new DataManager(context);
    }

    @Override
    public void onDestory()
    {
        tokenView = null;
    }

    @Override
    public void pause()
    {

    }

    @Override
    public void attachView(BaseCallback callback)
    {
        // The cast throws ClassCastException if the callback does not implement ModelCallback.
        tokenView = (ModelCallback) callback;
    }

    @Override
    public void attachIncomingIntent(Intent intent)
    {

    }

    /**
     * 获取验证码
     */
    public void getCheckDigit(String phone, String kind, String ticket_sig, String randstr)
    {
        UserProto.CheckDigitRequest.Builder builder = UserProto.CheckDigitRequest.newBuilder();

        // Generated protobuf setters reject null, so each argument must be non-null or building
        // the request throws before anything is sent.
        builder.setPhone(phone);
        builder.setKind(kind);
        builder.setTicketSig(ticket_sig);
        builder.setRandstr(randstr);

        UserProto.CheckDigitRequest request = builder.build();

        // subscribeOn(...) subscribes on a worker scheduler, observeOn(...) observes on the main thread, subscribe(observer) subscribes
        manager.getCheckDigit(request).subscribeOn(Schedulers.io())
                                      .observeOn(AndroidSchedulers.mainThread())
                                      .subscribe(new ApiObserver()
        {
            @Override
            public void success(ProtoCommon.ProtoResponse response)
            {
                try
                {
                    // Only data entry 0 is read. An empty data list throws
                    // IndexOutOfBoundsException, and bytes that do not parse throw a protobuf
                    // exception; the catch below handles both.
                    LoginMessage.LoginResult result = LoginMessage.LoginResult.parseFrom(response.getData(0).getValue());

                    if (tokenView != null)
                    {
                        tokenView.onModelLoaded(result);
                    }
                }
                catch (Exception e)
                {
                    if (tokenView != null)
                    {
                        // A local failure is reported with the exception message and the fixed
                        // code 1996, through the same callback that server errors use.
                        tokenView.onRequestFailed(e.getMessage(), 1996);
                    }

                    e.printStackTrace();
                }
            }

            @Override
            public void error(String errorMsg, int errorCode)
            {
                if (tokenView != null)
                {
                    // The message and code from ApiObserver are passed through unchanged.
                    tokenView.onRequestFailed(errorMsg, errorCode);
                }
            }
        });
    }
}
