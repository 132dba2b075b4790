// Stand-in for the phone's JobScheduler running enqueued work: a shadow of android.app.JobSchedulerImpl.
package com.torvodor.app.testing;

import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * STAND-IN for the JobScheduler's delivery of work enqueued for a JobIntentService, which
 * Robolectric's shadow schedules but drops: it keeps each work item, and runEnqueuedWork runs them
 * as the job does, creating the job's service, handing it each work intent on onHandleWork and
 * destroying it. Registered for every test in robolectric.properties, as JobIntentService keeps the
 * JobScheduler it first gets for the whole process.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class ShadowJobScheduler extends org.robolectric.shadows.ShadowJobScheduler.ShadowJobSchedulerImpl {
    private static final List<JobWorkItem> enqueued = new ArrayList<>();
    private static final List<JobInfo> jobs = new ArrayList<>();

    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem work) {
        jobs.add(job);
        enqueued.add(work);
        return super.enqueue(job, work);
    }

    /** Runs the work enqueued so far, oldest first. */
    public static void runEnqueuedWork() throws ReflectiveOperationException {
        while (!enqueued.isEmpty()) {
            JobInfo job = jobs.remove(0);
            Intent work = enqueued.remove(0).getIntent();
            Class<? extends Service> type = Class.forName(job.getService().getClassName()).asSubclass(Service.class);
            ServiceController<? extends Service> service = Robolectric.buildService(type).create();
            Method onHandleWork = type.getDeclaredMethod("onHandleWork", Intent.class);
            onHandleWork.setAccessible(true);
            onHandleWork.invoke(service.get(), work);
            service.destroy();
        }
    }

    @Resetter
    public static void reset() {
        jobs.clear();
        enqueued.clear();
    }
}
