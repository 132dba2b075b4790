/*
 * Gives the application one Application.ActivityLifecycleCallbacks type to register, with NONE as
 * a ready-made listener.
 */
package com.torvodor.app.ui.widget;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity lifecycle callbacks the application registers for all of its activities. NONE does
 * nothing; release builds use it.
 */
public interface ActivityLifecycleListener extends Application.ActivityLifecycleCallbacks {

    /**
     * Shared instance whose seven callbacks all have empty bodies, so registering it changes
     * nothing for any activity.
     */
    ActivityLifecycleListener NONE = new ActivityLifecycleListener() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };
}
