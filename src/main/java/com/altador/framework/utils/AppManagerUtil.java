/*
 * Keeps a process-wide list of live screens in creation order, so other utilities can reach the
 * newest screen or close screens by class. Each screen must be added when it is created and
 * removed when it is destroyed, or the list goes stale.
 */
package com.altador.framework.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of the live screens, kept by BaseMvpActivity (pushed in onCreate, popped in onDestroy).
 */
public class AppManagerUtil {

    private static final AppManagerUtil sInstance = new AppManagerUtil();

    private final List<Activity> mActivities = new ArrayList<>();

    private AppManagerUtil() {
    }

    public static AppManagerUtil instance() {
        return sInstance;
    }

    public void addActivity(Activity activity) {
        // Adding does not check for duplicates, so the same screen added twice is listed twice.
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * The most recently created live screen, or null when there is none.
     */
    public Activity currentActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /**
     * Finishes every live screen of the given class.
     */
    public void finishActivity(Class<?> clazz) {
        // The loop walks a copy because matching screens are removed from the list during the
        // loop.
        for (Activity activity : new ArrayList<>(mActivities)) {
            // The class must match exactly; subclasses of clazz are not finished.
            if (activity.getClass() == clazz) {
                mActivities.remove(activity);
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        // A copy is iterated because each finish may lead to that screen being removed from the
        // list. The list is then cleared so currentActivity returns null at once.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        mActivities.clear();
    }
}
