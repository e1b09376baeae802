/*
 * Handles JPush callbacks. When the user opens a notification, it reads the JSON extras into a
 * PushEntity and opens the page named by msgType, using msgId as the target. When the device
 * registers, it uploads the push ID through the application singleton. If MainActivity is not
 * resumed, the main screen is launched first, so the target page opens on top of it. Custom
 * messages are ignored, and any exception while routing is printed and swallowed.
 */
package com.dravevio.jfcarport.push;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.model.PushEntity;
import com.dravevio.jfcarport.ui.activity.car.OrderDetailsActivity;
import com.dravevio.jfcarport.ui.activity.car.business.BusinessOrderPageActivity;
import com.dravevio.jfcarport.ui.activity.car.wedding.WeddingOrderPageActivity;

import com.google.gson.Gson;
import app.util.AppNavigator;

/**
 * jPush
 */
public class PushMessageReceiver extends JPushMessageReceiver {
    /**
     * One static Gson instance is reused for every opened notification.
     */
    public static Gson gson = new Gson();

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {

    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        try {
            // Gson returns null for null or empty extras, and the next line turns that into a
            // silent return.
            PushEntity entity = gson.fromJson(message.notificationExtras, PushEntity.class);
            if (entity == null) return;

            if (!MainActivity.resumed) { // 如果在后台，打开主页
                AppNavigator.startMainActivity(context, true);
            }

            //跳转页面
            switch (entity.msgType) {
                // A null msgType makes the string switch throw NullPointerException, which the
                // catch absorbs. An unknown type falls to default and opens nothing beyond the
                // main screen, if that was launched.
                case "USER": //用户
                    AppNavigator.startOthersCenter(entity.msgId, context, true);
                    break;
                case "VIDEO": //视频
                    AppNavigator.startFullScreenPlayback(entity.msgId, context, true);
                    break;
                case "PHOTO": //图文混排
                    AppNavigator.startGraphicDetails(entity.msgId, context, true);
                    break;
                case "LONGER": //长文
                    AppNavigator.startLongTextDetails(entity.msgId, context, true);
                    break;
                case "URL": //H5页面
                    AppNavigator.startWebView(entity.msgId, context, true);
                    break;
                case "TOPIC": //话题
                    AppNavigator.startTopicDetails(entity.msgId, context, true);
                    break;
                case "ORDER_ZJ":   //租车订单推送
                    // Each order type opens its order page directly, with msgId as the orderId
                    // extra. NEW_TASK is needed because the receiver's context is not an Activity,
                    // and CLEAR_TOP closes any activities above an existing instance of that page.
                    Intent intent_zc = new Intent(context, OrderDetailsActivity.class);
                    intent_zc.putExtra("orderId", entity.msgId);
                    intent_zc.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent_zc);
                    break;
                case "ORDER_HQ":   //婚车订单推送
                    Intent intent_hc = new Intent(context, WeddingOrderPageActivity.class);
                    intent_hc.putExtra("orderId", entity.msgId);
                    intent_hc.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent_hc);
                    break;
                case "ORDER_SW":   //商务车订单推送
                    Intent intent_sw = new Intent(context, BusinessOrderPageActivity.class);
                    intent_sw.putExtra("orderId", entity.msgId);
                    intent_sw.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent_sw);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRegister(Context context, String s) {
        // The superclass handling runs before the push ID is uploaded.
        super.onRegister(context, s);
        // Reaches the app through its singleton, so MyApp must already be initialised when
        // registration arrives.
        MyApp.getInstance().uploadPushId();
    }
}
