package com.torvodor.app.core.modules;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.rules.ExternalResource;

/** Runs the app's io and main-thread Rx work on the test thread for the length of a test. */
public class RxOnTestThread extends ExternalResource {
    @Override
    protected void before() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @Override
    protected void after() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }
}
