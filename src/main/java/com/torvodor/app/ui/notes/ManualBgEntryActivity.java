/*
 * Lets the user type a BG value for the date passed in the launch intent and saves it. addIntent
 * packs the date, and onCreate reads it back into mDateTime. On Done the text is checked against a
 * digit pattern and the allowed range. A valid value is inserted on an IO thread, and the screen
 * closes on success or shows an error dialog on failure; an invalid value puts an error on the
 * field instead.
 */
package com.torvodor.app.ui.notes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvodor.app.R;
import com.torvodor.app.core.AppConstants;
import com.torvodor.app.core.AppError;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.database.ManualBgEntity;
import com.torvodor.app.formatters.AppErrorFormat;
import com.torvodor.app.services.EventLogService;
import com.torvodor.app.ui.common.BaseActivity;
import com.torvodor.app.ui.common.MessageDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.sql.SQLException;

import org.joda.time.DateTime;

import timber.log.Timber;

/**
 * Screen to save a manually entered BG value.
 */

@BaseActivity.OptionsMenu(R.menu.default_menu)
public class ManualBgEntryActivity extends BaseActivity {
    /**
     * Accepts one to three digits only, so "85" and "120" pass while "-5", "12.5" and "1000" fail,
     * and the later parseInt cannot overflow.
     */
    private static final String BG_ENTRY_TEXT_FORMAT = "^\\d{1,3}$";

    @BindView(R.id.manualbg_number)
    EditText mManualBgNumber;
    @BindView(R.id.manualbg_done)
    Button mDoneButton;

    private DateTime mDateTime;

    /**
     * The extra key must match the one read in initializeFromIntent.
     */
    public static Intent addIntent(@NonNull final Context context, @NonNull final DateTime displayDate) {
        final Intent intent = new Intent(context, ManualBgEntryActivity.class);
        intent.putExtra("com.freestylelibre.app.de.extras.DATE_TIME", displayDate);
        return intent;
    }

    @Override
    public void injectWith(AppComponent appComponent) {
        appComponent.injectManualBgEntryActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.manualbgentry_activity);
        ButterKnife.bind(this);
        addBackButtonToActionBar();
        setTitle(R.string.manualBgTitle);

        initializeFromIntent();

        // A missing date is only logged; the screen still opens.
        if (mDateTime == null) {
            Exception e = new Exception("mDateTime has not been set");
            Timber.e(e, e.getMessage());
        }
    }

    private void initializeFromIntent() {
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            mDateTime = (DateTime) extras.getSerializable("com.freestylelibre.app.de.extras.DATE_TIME");
        }
    }

    @OnClick(R.id.manualbg_discard)
    public void onClick_discard() {
        finish();
    }

    @OnClick(R.id.manualbg_done)
    public void onClick_done() {
        // Surrounding spaces are trimmed, so " 120 " is checked and saved as 120.
        final String valueString = mManualBgNumber.getText().toString().trim();

        if (fieldIsValid(valueString)) {
            Observable
                    .just(mAppDatabase)
                    .flatMap(database -> Observable.create((emitter) -> {
                        try {
                            // Local time, instant and zone all come from the same mDateTime, so
                            // the three stored values agree.
                            final ManualBgEntity manualBgEntity = new ManualBgEntity(
                                    mDateTime.toLocalDateTime(),
                                    mDateTime,
                                    mDateTime.getZone(),
                                    Integer.parseInt(valueString));
                            database.insertManualBg(manualBgEntity);
                            emitter.onNext(manualBgEntity);
                            emitter.onComplete();
                        } catch (SQLException e) {
                            emitter.onError(e);
                        }
                    }))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError((err) -> Timber.e(err, "error saving BG"))
                    .subscribe((Object note) -> {
                        finish();
                    }, (err) -> {
                        // Every failure is reported to the user and the event log under the same
                        // reason code.
                        AppError.Reason reason = AppError.Reason.SYS_UNEXPECTED;
                        MessageDialogFragment.okDialog(AppErrorFormat.getMessageId(reason))
                                .show(getSupportFragmentManager());
                        EventLogService.logError(this, reason.code);
                    });
        } else {
            mManualBgNumber.setError(getValidationErrorMessage());
        }
    }

    private boolean fieldIsValid(String input) {
        // The && evaluates the pattern first, so parseInt runs only on one to three digits.
        return input.matches(BG_ENTRY_TEXT_FORMAT)
                && (AppConstants.Glucose.VALID_RANGE_MANUAL_BG.contains(Integer.parseInt(input)));
    }

    @NonNull
    private String getValidationErrorMessage() {
        // Fills the error text with the range limits, so the message follows any change to
        // VALID_RANGE_MANUAL_BG.
        return getString(R.string.manualBgError,
                Integer.toString(AppConstants.Glucose.VALID_RANGE_MANUAL_BG.getMinimum().intValue()), Integer
                .toString(AppConstants.Glucose.VALID_RANGE_MANUAL_BG.getMaximum().intValue()));
    }
}
