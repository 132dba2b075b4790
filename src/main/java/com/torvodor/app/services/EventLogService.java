/*
 * Records app error events in the database as queued background work. logError enqueues an intent
 * carrying an event code under job ID 1003. onHandleWork then injects the database and inserts an
 * AppErrorEntity built from that code.
 */
package com.torvodor.app.services;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;

import com.torvodor.app.core.App;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.database.AppErrorEntity;

import java.sql.SQLException;

import javax.inject.Inject;

import timber.log.Timber;

public class EventLogService extends JobIntentService {

    private static final String ACTION_LOG_ERROR = "logErrorAction";
    private static final String EXTRA_EVENT_CODE = "eventCodeExtra";

    @Inject
    AppDatabase mAppDatabase;

    public static void logError(Context context, int eventCode) {
        enqueueWork(context, EventLogService.class, 1003, new Intent(context, EventLogService.class)
                .setAction(ACTION_LOG_ERROR)
                .putExtra(EXTRA_EVENT_CODE, eventCode));
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        App.getDaggerComponent().injectEventLogService(this);

        if (ACTION_LOG_ERROR.equals(intent.getAction())) {
            int eventCode;
            try {
                // A missing extra gives code 0, which is then stored like any other code.
                eventCode = intent.getIntExtra(EXTRA_EVENT_CODE, 0);
                mAppDatabase.insertAppError(AppErrorEntity.create(eventCode));
            } catch (SQLException e) {
                Timber.e(e, "Failed to insert app error.");
            }
        }
    }
}
