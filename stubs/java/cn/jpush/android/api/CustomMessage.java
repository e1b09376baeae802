// Stand-in for the JPush SDK (cn.jpush.android): a custom (in-app) message as handed to the receiver.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
}
