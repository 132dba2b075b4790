// Stand-in for the phone's JobScheduler running enqueued work: a shadow of android.app.JobSchedulerImpl.
package com.torvodor.app.testing;

import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * STAND-IN for the JobScheduler's delivery of work enqueued for a JobIntentService, which
 * Robolectric's shadow schedules but drops: each work item is handed to its service as Android
 * hands it, later and in the order enqueued (here on the main looper, so it runs when the main
 * looper runs): the job's service created, given the work intent on onHandleWork, then destroyed.
 * Registered for every test in robolectric.properties, as JobIntentService keeps the JobScheduler
 * it first gets for the whole process.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class ShadowJobScheduler extends org.robolectric.shadows.ShadowJobScheduler.ShadowJobSchedulerImpl {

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
