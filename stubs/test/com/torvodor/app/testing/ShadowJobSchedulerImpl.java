// Stand-in for the system's job scheduler running the work apps enqueue for a JobIntentService in
// Robolectric runs: a shadow of android.app.JobSchedulerImpl.
package com.torvodor.app.testing;

import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.JobIntentService;

import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * STAND-IN for the system's job scheduler under Robolectric, whose own shadow keeps enqueued work
 * without running it: work enqueued for a JobIntentService (JobIntentService.enqueueWork) is
 * handed to that service as Android hands it, later and in the order enqueued: the service
 * created, its onHandleWork given the work's intent, then destroyed; here on the main looper, so
 * the work runs when the main looper runs. Register it with
 * {@code @Config(shadows = ShadowJobSchedulerImpl.class)} and call {@link #reset()} before and
 * after each test.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class ShadowJobSchedulerImpl extends ShadowJobScheduler.ShadowJobSchedulerImpl {

    /**
     * JobIntentService keeps the job scheduler it first got for each service in a static map that
     * outlives a test (and its shadow with it): emptied, the next work gets the scheduler anew.
     */
    public static void reset() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(JobIntentService.class, "sClassWorkEnqueuer")).clear();
    }

    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem work) {
        Intent intent = work.getIntent();
        new Handler(Looper.getMainLooper()).post(() -> {
            ServiceController<? extends Service> service;
            try {
                service = Robolectric.buildService(Class.forName(job.getService().getClassName()).asSubclass(Service.class), intent);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            service.create();
            ReflectionHelpers.callInstanceMethod(service.get(), "onHandleWork", ClassParameter.from(Intent.class, intent));
            service.destroy();
        });
        return super.enqueue(job, work);
    }
}
