package com.seldavia.nanniwan.config;

import android.app.Activity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the live instance of each activity class. BaseActivity adds itself in onCreate and
 * leaves in onDestroy. The map is read from the chat SDK's listener thread while the UI thread
 * changes it, so it is a concurrent map; the raw Class key is what EasyService iterates over.
 */
public class ActivityCollector {

    public static Map<Class, Activity> activities = new ConcurrentHashMap<>();

    public static void addActivity(Activity activity, Class clz) {
        activities.put(clz, activity);
    }

    /**
     * Unregisters the activity and closes it, unless it is already closing.
     */
    public static void removeActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // Only the entry that still points at this instance is removed: a newer instance of the
        // same class keeps its place.
        unregister(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Unregisters the activity without finishing it (called by BaseActivity.onDestroy).
     */
    static void unregister(Activity activity) {
        if (activities.get(activity.getClass()) == activity) {
            activities.remove(activity.getClass());
        }
    }

    /**
     * True when an instance of the class is registered and neither finishing nor destroyed.
     */
    public static boolean isActivityExist(Class clz) {
        Activity activity = activities.get(clz);
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T getActivity(Class<T> clz) {
        return (T) activities.get(clz);
    }
}
