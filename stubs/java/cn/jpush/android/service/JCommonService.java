// Stand-in for the JPush SDK (cn.jpush.android): the push service; when started it registers the device, handing a registration id (fixed per app) to the app's push receivers.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.api.JPushInterface;

public class JCommonService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent registration = new Intent(JPushMessageReceiver.ACTION_REGISTRATION);
        registration.setPackage(getPackageName());
        registration.putExtra(JPushMessageReceiver.EXTRA_REGISTRATION_ID, JPushInterface.getRegistrationID(this));
        sendBroadcast(registration);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
