/*
 * Text view that counts down to an absolute wall-clock finish time, redrawing about twice a second
 * through an Android CountDownTimer. The finish time is the only countdown state kept across timer
 * restarts and saved instance state. The timer itself is built from it on demand, so attach,
 * visibility changes and explicit start calls all go through startCountDownTimer and recompute the
 * remaining interval from the current clock. Each tick turns the remaining milliseconds into whole
 * seconds, formats them through a pluggable Formatter and wraps them with an optional prefix and
 * suffix, or shows the finished text at zero. A listener is told when the timer completes.
 */
package com.torvodor.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.torvodor.app.R;

import java.util.concurrent.TimeUnit;

public class CountDownTextView extends TextView {

    /**
     * Sentinel meaning no countdown is scheduled; startCountDownTimer does nothing while
     * mFinishTime holds it.
     */
    private static final long FINISH_TIME_INVALID = -1;

    private long mFinishTime = FINISH_TIME_INVALID;

    /**
     * Non-null from timer creation until stopCountDownTimer clears it, and used as the
     * already-started guard.
     */
    private CountDownTimer mCountDownTimer;

    private OnFinishListener mOnFinishListener;

    private String mTextPrefix;
    private String mTextSuffix;
    private String mTextFinished;

    private Formatter mFormatter = new DefaultFormatter();

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CountDownTextView,
                0, 0);

        // Attributes are read only at runtime; in the layout editor the text fields stay null.
        if (!isInEditMode()) {
            // Styleable indices: prefix, suffix, finished text
            mTextPrefix = typedArray.getString(2);
            mTextSuffix = typedArray.getString(3);
            mTextFinished = typedArray.getString(1);
        }

        typedArray.recycle();
    }

    public void setFormatter(@NonNull Formatter formatter) {
        mFormatter = formatter;
    }

    public void startCountDown(long finishTimeMs) {
        // The old timer is stopped first so that the non-null guard in startCountDownTimer does
        // not leave it running against the previous finish time.
        mFinishTime = finishTimeMs;
        stopCountDownTimer();
        startCountDownTimer();
    }

    public void resetCountDown() {
        stopCountDownTimer();
        mFinishTime = FINISH_TIME_INVALID;
        setText(null);
    }

    public void setTextPrefix(String prefix) {
        mTextPrefix = prefix;
    }

    public void setTextSuffix(String suffix) {
        mTextSuffix = suffix;
    }

    public void setTextFinished(String textFinished) {
        mTextFinished = textFinished;
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        mOnFinishListener = onFinishListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts from the stored finish time after reattaching, so time spent detached is still
        // counted down.
        startCountDownTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopCountDownTimer();
    }

    private void startCountDownTimer() {
        // Don't start the timer if the finish time was not set or
        // if the timer was already started.
        if (mFinishTime == FINISH_TIME_INVALID || mCountDownTimer != null) {
            return;
        }

        final long timeNow = System.currentTimeMillis();
        // Remaining time is recomputed from the wall clock on every start; for example, a finish
        // time of 1,000,075,000 ms at a current time of 1,000,000,000 ms gives 75,000 ms. A finish
        // time already in the past gives a zero or negative interval.
        final long intervalMs = mFinishTime - timeNow;

        mCountDownTimer = new CountDownTimer(intervalMs, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Truncates toward zero: 4,999 ms remaining shows 4 seconds, and a last tick under
                // one second shows 0, which already selects the finished text.
                long secondsUntilFinished = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                updateTextDisplay(secondsUntilFinished);
            }

            @Override
            public void onFinish() {
                // Forces the zero display in case the last tick showed a nonzero value.
                updateTextDisplay(0);
                if (mOnFinishListener != null) {
                    mOnFinishListener.onFinish();
                }
            }
        };

        mCountDownTimer.start();
    }

    private void updateTextDisplay(long secondsUntilFinished) {
        // The finished text replaces the whole display only when it is set; otherwise zero is
        // formatted like any other value, with prefix and suffix.
        if (secondsUntilFinished == 0 && !TextUtils.isEmpty(mTextFinished)) {
            setText(mTextFinished);
        } else {
            // With the default formatter, 75 seconds becomes 01:15, and a prefix of "Ends in "
            // gives "Ends in 01:15".
            StringBuilder builder = new StringBuilder(
                    mFormatter.formatRemainingSeconds(secondsUntilFinished));

            if (!TextUtils.isEmpty(mTextPrefix)) {
                builder.insert(0, mTextPrefix);
            }

            if (!TextUtils.isEmpty(mTextSuffix)) {
                builder.append(mTextSuffix);
            }

            setText(builder);
        }
    }

    private void stopCountDownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Hiding the view cancels the timer, and showing it rebuilds the timer from mFinishTime.
        switch (visibility) {
            case VISIBLE:
                startCountDownTimer();
                break;
            case GONE:
            case INVISIBLE:
                stopCountDownTimer();
                break;
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        // Only the finish time is saved; because it is absolute, it stays correct however long the
        // view was gone.
        savedState.mFinishTime = mFinishTime;
        return savedState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState savedState = (SavedState) state;

        // The timer is not started here; attaching or becoming visible starts it from the restored
        // value.
        mFinishTime = savedState.mFinishTime;

        super.onRestoreInstanceState(savedState.getSuperState());
    }

    private static class DefaultFormatter implements Formatter {

        @Override
        public String formatRemainingSeconds(long seconds) {
            return DateUtils.formatElapsedTime(seconds);
        }
    }

    public static class SavedState extends BaseSavedState {
        private long mFinishTime;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // Written after the superclass state to match the read order in the parcel
            // constructor; changing either order corrupts restored state.
            out.writeLong(mFinishTime);
        }

        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        private SavedState(Parcel in) {
            super(in);
            mFinishTime = in.readLong();
        }
    }

    /**
     * Turns a whole number of remaining seconds into display text; it can be replaced through
     * setFormatter.
     */
    public interface Formatter {
        String formatRemainingSeconds(long seconds);
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
