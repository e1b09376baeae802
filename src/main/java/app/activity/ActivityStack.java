/*
 * Keeps a process-wide registry of activities keyed by class name plus hex hash code, so groups of
 * them can be finished at once. Callers register each activity with add and drop it with remove;
 * add also marks it as current, and remove clears that mark only when the removed activity is the
 * current one. finishAllExcept walks a snapshot of the keys, finishing and unregistering every
 * registered activity that is not finishing and whose class is not excluded.
 */
package app.activity;

import android.app.Activity;

import androidx.collection.ArrayMap;

public final class ActivityStack {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    public volatile static ActivityStack instance;
    public final ArrayMap<String, Activity> activities;
    public String currentKey;

    public ActivityStack() {
        activities = new ArrayMap<>();
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    /**
     * 结束全部 Activity
     */
    public void finishAll() {
        finishAllExcept(new Class[]{});
    }

    /**
     * 结束全部 Activity，排除符合条件的
     */
    @SafeVarargs
    public final void finishAllExcept(Class<? extends Activity>... except) {
        // Loops over a copied key array because entries are removed inside the loop, which would
        // disturb iteration over the live key set.
        for (String key : activities.keySet().toArray(new String[0])) {
            Activity activity = activities.get(key);
            // Activities that are already finishing are neither finished again nor removed here,
            // so they stay registered until remove is called for them.
            if (activity != null && !activity.isFinishing()) {
                boolean skip = false;
                if (except != null) {
                    //找到排除的目标，跳过清除
                    for (Class<? extends Activity> clz : except) {
                        // Exact class match: a subclass of an excluded class is still finished.
                        if (activity.getClass() == clz) {
                            skip = true;
                        }
                    }
                }
                if (!skip) {
                    activity.finish();
                    activities.remove(key);
                }
            }
        }
    }

    /**
     * 结束指定的 Activity（销毁时由生命周期回调移出栈）
     */
    public static void finishActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public void remove(Activity activity) {
        activities.remove(keyOf(activity));
        if (keyOf(activity).equals(currentKey)) currentKey = null;
    }

    public void add(Activity activity) {
        currentKey = keyOf(activity);
        activities.put(keyOf(activity), activity);
    }

    /**
     * Class name followed by hashCode in hex, e.g. "app.MainActivity" and 0x1a2b gives
     * "app.MainActivity1a2b"; unless a subclass overrides hashCode this is the identity hash, so
     * two instances of one class get separate keys.
     */
    public static String keyOf(Object obj) {
        return obj.getClass().getName() + Integer.toHexString(obj.hashCode());
    }

}
