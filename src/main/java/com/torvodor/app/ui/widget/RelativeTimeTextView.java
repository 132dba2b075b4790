/*
 * Shows a timestamp as a clock time, or, when relative mode is on and the time is over a minute
 * old, as an abbreviated relative span that keeps refreshing. setTime stores the time, replaces
 * the refresh runnable and posts it. The runnable redraws the text and reposts itself on the
 * handler, with a delay that grows with distance from the reference time. Attach, detach and
 * visibility callbacks start and stop that loop, and the saved state carries the time and mode
 * across recreation. setShowRelativeTime only changes a flag, so it must be set before setTime,
 * attach or a visibility change for the loop to start.
 */
package com.torvodor.app.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Text view that shows a reference time, optionally as a periodically refreshed relative time span.
 */
public class RelativeTimeTextView extends TextView {
    /**
     * Marks that no time has been set yet; updateTextDisplay leaves the text untouched while the
     * reference equals it.
     */
    private static final long INVALID_TIME_REFERENCE = -1;

    private boolean mShowRelativeTime = false;
    /**
     * Every refresh post and removal goes through this one handler, so that removeCallbacks can
     * find what was posted.
     */
    private final Handler mHandler = new Handler();

    private long mReferenceTime = INVALID_TIME_REFERENCE;
    private UpdateTimeRunnable mUpdateTimeTask;

    public RelativeTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeTimeTextView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setShowRelativeTime(boolean showRelativeTime) {
        mShowRelativeTime = showRelativeTime;
    }

    public void setTime(long referenceTime) {
        mReferenceTime = referenceTime;
        // The old runnable is removed before it is replaced; otherwise its self-reposting would
        // keep refreshing alongside the new one.
        stopTaskForPeriodicallyUpdatingRelativeTime();
        mUpdateTimeTask = new UpdateTimeRunnable(mReferenceTime);
        startTaskForPeriodicallyUpdatingRelativeTime();
        // The text is set at once, even in clock-time mode where no loop is posted.
        updateTextDisplay();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTaskForPeriodicallyUpdatingRelativeTime();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTaskForPeriodicallyUpdatingRelativeTime();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Both hidden states stop the loop, and any other visibility restarts it with an immediate
        // refresh.
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            stopTaskForPeriodicallyUpdatingRelativeTime();
        } else {
            startTaskForPeriodicallyUpdatingRelativeTime();
        }
    }

    /**
     * For saving Bundle instances onSaveInstanceState/onRestoreInstanceState.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.mReferenceTime = mReferenceTime;
        ss.mShowRelative = mShowRelativeTime;
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState) state;
        mReferenceTime = ss.mReferenceTime;
        mShowRelativeTime = ss.mShowRelative;
        super.onRestoreInstanceState(ss.getSuperState());
    }


    private void startTaskForPeriodicallyUpdatingRelativeTime() {
        if (mShowRelativeTime) {
            // post runs the runnable on the handler's next pass, and from then on it reschedules
            // itself.
            mHandler.post(mUpdateTimeTask);
        }
    }

    private void stopTaskForPeriodicallyUpdatingRelativeTime() {
        // Removing when nothing is queued does nothing, so stop can safely run several times.
        mHandler.removeCallbacks(mUpdateTimeTask);
    }

    private void updateTextDisplay() {

        if (mReferenceTime != INVALID_TIME_REFERENCE) {
            setText(getTimeDisplayString());
        }
    }

    private CharSequence getTimeDisplayString() {

        CharSequence recordedTimeText =
                DateUtils.formatDateTime(getContext(), mReferenceTime,
                        DateUtils.FORMAT_SHOW_TIME);

        long now = System.currentTimeMillis();
        long delta = now - mReferenceTime;
        // Relative text is used only for times more than a minute in the past; future times, or
        // times within the last minute, show the formatted clock time. The minute resolution keeps
        // spans at whole minutes or coarser.
        return mShowRelativeTime && delta > DateUtils.MINUTE_IN_MILLIS ?
                DateUtils.getRelativeTimeSpanString(mReferenceTime,
                        now, DateUtils.MINUTE_IN_MILLIS,
                        DateUtils.FORMAT_ABBREV_RELATIVE)
                : recordedTimeText;
    }

    /**
     * Captures the reference time when it is built, which is why setTime creates a new instance
     * each time.
     */
    private class UpdateTimeRunnable implements Runnable {

        private final long mRefTime;

        UpdateTimeRunnable(long refTime) {
            mRefTime = refTime;
        }

        /**
         * Refreshes the text and reschedules itself; the further away the reference time, the longer the delay.
         */
        @Override
        public void run() {
            // abs makes past and future times use the same ladder. For example, a time 3 hours
            // away exceeds HOUR but not DAY, so the next refresh comes in one hour; a time 20
            // minutes away refreshes every minute.
            long delta = Math.abs(System.currentTimeMillis() - mRefTime);
            long advanceBy;

            if (delta > DateUtils.WEEK_IN_MILLIS) {
                advanceBy = DateUtils.WEEK_IN_MILLIS;
            } else if (delta > DateUtils.DAY_IN_MILLIS) {
                advanceBy = DateUtils.DAY_IN_MILLIS;
            } else if (delta > DateUtils.HOUR_IN_MILLIS) {
                advanceBy = DateUtils.HOUR_IN_MILLIS;
            } else {
                advanceBy = DateUtils.MINUTE_IN_MILLIS;
            }

            updateTextDisplay();
            // Self-reposting keeps the loop alive until removeCallbacks is called with this same
            // instance.
            mHandler.postDelayed(this, advanceBy);
        }
    }

    public static class SavedState extends BaseSavedState {
        private long mReferenceTime;
        private boolean mShowRelative;

        public static final Creator<RelativeTimeTextView.SavedState> CREATOR
                = new Creator<RelativeTimeTextView.SavedState>() {
            public RelativeTimeTextView.SavedState createFromParcel(Parcel in) {
                return new RelativeTimeTextView.SavedState(in);
            }

            public RelativeTimeTextView.SavedState[] newArray(int size) {
                return new RelativeTimeTextView.SavedState[size];
            }
        };

        public SavedState(Parcelable superState) {
            super(superState);
        }


        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // The write order here must match the read order in the Parcel constructor.
            out.writeLong(mReferenceTime);
            // The boolean is stored as 1 or 0, and the reader treats only 1 as true.
            out.writeInt(mShowRelative ? 1 : 0);
        }


        private SavedState(Parcel in) {
            super(in);
            mReferenceTime = in.readLong();
            mShowRelative = in.readInt() == 1;
        }

    }

}
