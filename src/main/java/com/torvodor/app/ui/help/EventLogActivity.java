/*
 * onCreate binds the views and sets the empty view. It then reads every stored error entry from
 * AppDatabase on an io thread and delivers the list on the main thread, where showEvents wraps it
 * in EventAdapter. The subscription is tied to the activity lifecycle, so a result arriving after
 * the screen ends is not delivered. A failed read is only logged, which leaves the list without an
 * adapter and the empty view shown. EventAdapter recycles row views and fills each one from a
 * single entry.
 */
package com.torvodor.app.ui.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.app.R;
import com.torvodor.app.core.AppError;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.database.AppErrorEntity;
import com.torvodor.app.formatters.AppErrorFormat;
import com.torvodor.app.ui.common.BaseActivity;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import net.danlew.android.joda.DateUtils;

import timber.log.Timber;

/**
 * Lists the error events EventLogService stored, newest first: when each happened, its code and
 * the message the app shows for it.
 */
public class EventLogActivity extends BaseActivity {

    @Inject
    AppDatabase mAppDatabase;

    @BindView(R.id.event_log_list)
    ListView mListView;

    @BindView(R.id.event_log_empty)
    TextView mEmptyView;

    public static Intent getViewIntent(Context context) {
        return new Intent(context, EventLogActivity.class)
                .setAction(Intent.ACTION_VIEW);
    }

    @Override
    public void injectWith(AppComponent appComponent) {
        appComponent.injectEventLogActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_log_activity);
        addBackButtonToActionBar();
        setTitle(R.string.helpItemTitleEventLog);
        // Must follow setContentView, because the views are looked up in the activity's window;
        // mListView and mEmptyView stay null until this runs.
        ButterKnife.bind(this);

        // The ListView shows mEmptyView while it has no adapter or an empty one. That covers both
        // a failed load and a log with no entries.
        mListView.setEmptyView(mEmptyView);

        // false sorts by time descending, so the newest event comes first.
        Single.fromCallable(() -> mAppDatabase.findAppErrorsByAll(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .compose(bindToLifecycle())
                .subscribe(this::showEvents,
                        throwable -> Timber.e(throwable, "Failed to load the event log"));
    }

    private void showEvents(List<AppErrorEntity> events) {
        mListView.setAdapter(new EventAdapter(this, events));
    }

    private static class EventAdapter extends ArrayAdapter<AppErrorEntity> {

        EventAdapter(Context context, List<AppErrorEntity> events) {
            // Resource id 0 is passed because getView inflates each row itself and never uses
            // ArrayAdapter's own view creation.
            super(context, 0, events);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the ListView offers one, so rows are inflated only for
            // new visible slots. The three text views are still looked up on every call.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.event_log_item, parent, false);
            AppErrorEntity event = getItem(position);

            TextView timeView = view.findViewById(R.id.event_log_time);
            TextView codeView = view.findViewById(R.id.event_log_code);
            TextView messageView = view.findViewById(R.id.event_log_message);

            // Shows date, time and year together, so entries from different years stay distinct.
            timeView.setText(DateUtils.formatDateTime(getContext(), event.getDateTime(),
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR));
            codeView.setText(getContext().getString(R.string.eventLogCode, event.getErrorCode()));

            // A code no reason carries (e.g. 0 from an intent without the extra) gets no message.
            AppError.Reason reason = AppError.Reason.fromCode(event.getErrorCode());
            if (reason != null) {
                messageView.setText(AppErrorFormat.getMessageId(reason));
                // Visibility is set in both branches because a recycled row may come from another
                // entry. For example, a row last showing a message would keep showing it for an
                // unknown code without the GONE below.
                messageView.setVisibility(View.VISIBLE);
            } else {
                messageView.setVisibility(View.GONE);
            }
            return view;
        }
    }
}
