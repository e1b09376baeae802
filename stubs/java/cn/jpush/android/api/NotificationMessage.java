// Stand-in for the JPush SDK (cn.jpush.android): a notification as handed to the receiver; notificationExtras is its JSON payload.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
