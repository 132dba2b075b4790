/*
 * Reacts to any broadcast it receives by asking ActiveSensorUploadJob to schedule its job,
 * ignoring the context and intent.
 */
package com.torvodor.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torvodor.app.jobs.ActiveSensorUploadJob;

public class ActiveSensorUploadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ActiveSensorUploadJob.scheduleJob();
    }
}
