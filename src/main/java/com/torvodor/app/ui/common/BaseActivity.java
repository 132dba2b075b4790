/*
 * Hosts the shared behaviour of the app's screens: dependency injection, NFC scanning,
 * system-setting warnings and agreement-update prompts, all driven by the Android lifecycle.
 * onCreate has the subclass inject itself through injectWith. onResumeFragments then checks NFC
 * when the concrete class is annotated NfcRequired, and switches on reader mode or foreground
 * dispatch depending on the scan-sound setting. It also warns when network time is off and, when
 * this is the only started screen after a pause gap, fetches the latest agreement versions and may
 * launch the pending agreement screen. onPause and onStop undo the NFC mode and update two static
 * fields shared by every subclass instance, while class annotations and an optional injected
 * container drive the options menu and the layout wrapping.
 */
package com.torvodor.app.ui.common;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcV;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.annotation.LayoutRes;
import android.support.annotation.MenuRes;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.R;
import com.torvodor.app.core.App;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.network.LabelingService;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.types.SAS;
import com.torvodor.app.types.ScanSound;
import com.torvodor.app.types.SensorState;
import com.torvodor.app.ui.HomeActivity;
import com.torvodor.app.ui.account.AccountChangePasswordActivity;
import com.torvodor.app.ui.account.AccountProfileUpdateActivity;
import com.torvodor.app.ui.help.AboutActivity;
import com.torvodor.app.ui.help.HelpActivity;
import com.torvodor.app.ui.settings.AgreementUpdateAcceptance;
import com.torvodor.app.ui.settings.SettingsListActivity;
import com.torvodor.app.ui.widget.ActivityContainer;
import com.torvodor.app.util.ElapsedTimer;
import com.torvodor.app.util.NfcUtils;
import com.trello.navi2.Event;
import com.trello.navi2.component.support.NaviAppCompatActivity;
import com.trello.navi2.rx.RxNavi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.navi.NaviLifecycle;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

import org.jetbrains.annotations.NonNls;
import org.joda.time.Duration;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends NaviAppCompatActivity {
    protected static final String SETTING_FRAGMENT = "settingFragment";
    /**
     * Minimum time since the last scan, read from lastScanTimer, before the reader-mode callback
     * starts another scan fragment.
     */
    public static final Duration RESCAN_TIMEOUT = Duration.standardSeconds(5);
    /**
     * A resume within 5 seconds of the last recorded pause, such as moving from one screen to the
     * next, is not treated as returning to the app, so agreement work is skipped.
     */
    private static final long DEBOUNCE_TIME = TimeUnit.SECONDS.toMillis(5);
    /**
     * Dialog tags let the check methods find a dialog that is already showing and reuse it instead
     * of stacking a second copy.
     */
    private static final String NFC_DISABLED = "NFC_DISABLED";
    @NonNls
    private static final String SSF_TAG = "ScanSensorFragment";
    private static final String NETWORK_TIME_DISABLED = "NETWORK_TIME_DISABLED";
    /**
     * Agreement versions are fetched at most once per 24 hours, measured from the stored last
     * check time.
     */
    private static final long AGREEMENT_UPDATE_FREQUENCY = TimeUnit.DAYS.toMillis(1);
    private static final String NFC_UNSUPPORTED = "NFC_UNSUPPORTED";
    /**
     * Static, so it counts started screens across all subclasses: onStart adds one and onStop
     * subtracts one. A value of 1 in onResumeFragments means only this screen is started.
     */
    private static long mActiveActivityCount = 0;
    /**
     * Wall-clock time of the last onPause of any subclass other than AgreementUpdateAcceptance.
     * Its initial 0 lets the first resume after process start pass the debounce.
     */
    private static long mLastPauseTimeMillis = 0;

    /**
     * Built from this activity's Navi events; it backs both ActivityEvent-based binding methods.
     */
    private final LifecycleProvider<ActivityEvent> provider = NaviLifecycle.createActivityLifecycleProvider(this);
    /**
     * Cached lazily by getActionBarToolbar, so the layout is searched only until a toolbar is
     * found.
     */
    private Toolbar mActionBarToolbar;
    /**
     * A Provider is used so each call reads the current setting; VIBE_ONLY selects reader mode in
     * useReaderMode.
     */
    @Inject
    @VisibleForTesting
    public Provider<ScanSound> mScanSound;
    @Inject
    SAS mSAS;
    @Inject
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public TimeOsFunctions mTimeFunctions;
    @Inject
    protected AppDatabase mAppDatabase;
    @Inject
    Provider<GlucoseUnit> mGlucoseUnitSetting;
    @Inject
    @Qualifiers.InitialIntent
    Provider<Intent> mNextIntentProvider;
    /**
     * Read on every resume; false makes ensureNetworkTimeEnabled show a blocking dialog and skip
     * the agreement fetch.
     */
    @Inject
    @Qualifiers.OverrideNetworkTimeCheck
    public Provider<Boolean> networkTimeEnabled;
    /**
     * Time since the last scan, compared with RESCAN_TIMEOUT in the reader-mode callback.
     */
    @Inject
    @Qualifiers.LastScanTimer
    ElapsedTimer lastScanTimer;
    @Inject
    LabelingService mLabelingService;
    /**
     * A null stored value is treated as 0, so the first check is due at once.
     */
    @Inject
    @Qualifiers.LastAgreementCheckTime
    SharedPreference<Long> mLastAgreementCheckTime;
    /**
     * Filled with the fetched version numbers by checkForNewAgreements.
     */
    @Inject
    @Qualifiers.PendingTermsOfUseVersion
    SharedPreference<Integer> mPendingTermsOfUseVersion;
    @Inject
    @Qualifiers.PendingPrivacyNoticeVersion
    SharedPreference<Integer> mPendingPrivacyNoticeVersion;
    /**
     * showNewAgreements reads this and does nothing when it yields null.
     */
    @Inject
    @Qualifiers.LicenseAgreements
    Provider<Intent> mPendingAgreementUpdateProvider;
    @Inject
    public Analytics mAnalytics;
    @Inject
    @Qualifiers.SettingAlarmForFirstTime
    SharedPreference<Boolean> mSettingAlarmForFirstTimePreference;
    @Inject
    @Qualifiers.AlarmTutorialCompletedOnce
    SharedPreference<Boolean> mAlarmTutorialCompletedPreference;
    /**
     * When the container is null, setContentView falls back to the plain layout.
     */
    @Nullable
    @Inject
    protected ActivityContainer mContainer;

    /**
     * Returns a transformer that completes the stream when this activity emits the given
     * ActivityEvent.
     */
    public <T> ObservableTransformer<T, T> bindUntilEvent(ActivityEvent event) {
        return provider.bindUntilEvent(event);
    }


    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        return provider.bindToLifecycle();
    }

    /**
     * Navi variant: takeUntil completes the upstream the first time this activity emits the event,
     * for example Event.PAUSE.
     */
    public <T> ObservableTransformer<T, T> bindUntilEvent(Event event) {
        return o -> o.takeUntil(RxNavi.observe(this, event));
    }

    /**
     * Injection must run after super.onCreate and before anything reads the injected fields.
     * setVolumeControlStream makes the hardware volume keys adjust the notification stream while
     * this screen is in front.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Timber.d(getClass().getSimpleName() + " -> onCreate()");
        super.onCreate(savedInstanceState);
        injectWith(App.getDaggerComponent());
        setVolumeControlStream(AudioManager.STREAM_NOTIFICATION);
        setDefaultGlucoseValues();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Timber.d(getClass().getSimpleName() + " -> onNewIntent(intent=" + intent + ')');
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the decrement in onStop; the count of started screens feeds isAtTopOfStack.
        mActiveActivityCount++;
        Timber.d(getClass().getSimpleName() + " -> onStart()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Timber.d(getClass().getSimpleName() + " -> onResume()");
    }

    /**
     * Returns false while network time is disabled and shows a non-cancelable yes/no dialog at the
     * same time. When network time is enabled it removes any leftover warning instead.
     */
    private boolean ensureNetworkTimeEnabled() {

        MessageDialogFragment networkTimeDialogFragment =
                (MessageDialogFragment) getSupportFragmentManager().findFragmentByTag(NETWORK_TIME_DISABLED);

        boolean enabled = true;

        // check that the user has enabled network time
        if (!networkTimeEnabled.get()) {
            enabled = false;

            if (networkTimeDialogFragment == null) {
                networkTimeDialogFragment = MessageDialogFragment.
                        yesNoDialog(R.drawable.ic_dialog_warning,
                                R.string.error_networktime_disabled, R.string.enableNetworkTime);

                networkTimeDialogFragment.setCancelable(false);
                networkTimeDialogFragment.show(getSupportFragmentManager(), NETWORK_TIME_DISABLED);
            }

            // The listeners are set outside the null check, so a dialog found by tag also gets
            // handlers bound to this activity instance. Yes opens the date settings, and No sends
            // the user to the home screen in a new task.
            networkTimeDialogFragment.setOnPositiveClickListener(() -> startActivity(new Intent(Settings.ACTION_DATE_SETTINGS)));

            networkTimeDialogFragment.setOnNegativeClickListener(() -> {
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMain);
            });

        } else {
            // time network time is enabled, remove any existing warning
            if (networkTimeDialogFragment != null) {
                networkTimeDialogFragment.dismiss();
            }
        }

        return enabled;
    }

    /**
     * Reader mode is chosen only for VIBE_ONLY; its flags include FLAG_READER_NO_PLATFORM_SOUNDS,
     * so the system tag sound is silenced.
     */
    private boolean useReaderMode() {
        return mScanSound.get() == ScanSound.VIBE_ONLY;
    }

    /**
     * This runs once fragments have resumed, so the dialog and scan-fragment transactions below
     * are committed after state restore.
     */
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();

        Timber.d(getClass().getSimpleName() + " -> onResumeFragments()");

        {
            // The annotation is read from the concrete class only, because NfcRequired is not
            // marked @Inherited. Screens without it skip the NFC check.
            NfcRequired nfcRequiredAnnotation = getClass().getAnnotation(NfcRequired.class);

            if (nfcRequiredAnnotation != null && nfcRequiredAnnotation.required()) {
                ensureNfcEnabled();
            }
        }

        // re-enable the appropriate NFC mode for the current activity

        if (useReaderMode()) {
            enableReaderMode();
        } else {
            enableForegroundDispatch();
        }

        Date now = mTimeFunctions.getCurrentTime();

        // true when this is the only started activity and it was not just switched to from another one

        boolean isAtTopOfStack = mActiveActivityCount == 1 &&
                now.getTime() - mLastPauseTimeMillis > DEBOUNCE_TIME;

        // Agreement versions are fetched only while network time is on; showing pending agreements
        // does not depend on it.
        if (ensureNetworkTimeEnabled()) {
            if (isAtTopOfStack) {
                checkForNewAgreements(now);
            }
        }

        if (isAtTopOfStack) {
            showNewAgreements();
        }
    }

    /**
     * Guards against the debounce again, then fetches only if more than a day has passed and
     * appIsFullySetup holds. The privacy-notice request is subscribed only after the terms result
     * arrives. The check time is saved only after both results arrive, so if either request fails
     * the check stays due on the next qualifying resume.
     */
    private void checkForNewAgreements(Date now) {
        // The variable mLastPauseTimeMillis also keeps track of the time between activity changes.

        if (now.getTime() - mLastPauseTimeMillis <= DEBOUNCE_TIME) {
            return;
        }

        Long lastCheckTime = mLastAgreementCheckTime.get();

        // Example: no stored time gives 0, so the elapsed time is the whole epoch offset, which
        // exceeds 86,400,000 ms and triggers a fetch.
        Date previousUpdateCheckTime = new Date(lastCheckTime != null ? lastCheckTime: 0);
        long timeSinceLastUpdateCheck = now.getTime() - previousUpdateCheckTime.getTime();

        if (timeSinceLastUpdateCheck > AGREEMENT_UPDATE_FREQUENCY &&
                appIsFullySetup()) {
            Timber.d("*** checking for new agreements ***");
            Observable<Integer> termsOfUseVersionObservable =
                    mLabelingService.getLatestAgreementVersion(getString(R.string.appLocale), "terms_of_use");
            Observable<Integer> privacyNoticeVersionObservable =
                    mLabelingService.getLatestAgreementVersion(getString(R.string.appLocale), "privacy_notice");

            termsOfUseVersionObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(version -> {
                        mPendingTermsOfUseVersion.set(version);
                        Timber.d("*** pending tou set to: %d ***", version);
                        privacyNoticeVersionObservable
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(version1 -> {
                                    mPendingPrivacyNoticeVersion.set(version1);
                                    Timber.d("*** pending pn set to: %d ***", version1);
                                    Timber.d("*** new agreement check complete ***");
                                    Timber.d("*** last update check time updated ***");
                                    // Stores the time captured at resume, not the completion time,
                                    // so the next check falls due 24 hours after that resume.
                                    mLastAgreementCheckTime.set(now.getTime());
                                }, throwable ->  {
                                });
                    }, throwable -> {
                    });
        }
    }

    /**
     * Checks to see if the user should be kept in the license agreements flow.
     * When the app 'is fully setup' it means that the main application has been finished initializing and the user
     * is now in the app and not in the entry flow portion of the app.
     *
     * @return true if the next Activity the user will see is the home screen.
     */
    private boolean appIsFullySetup() {
        // Returns false when the provider was never injected.
        if (mNextIntentProvider == null)
            return false;

        Intent nextIntent = mNextIntentProvider.get();

        // Only an explicit intent naming HomeActivity counts; an intent with no component yields
        // false.
        ComponentName component = nextIntent.getComponent();
        return component != null &&
                component.getClassName().equals(HomeActivity.class.getName());
    }

    /**
     * Launches the agreement screen only when an intent is pending, setup is complete and no
     * sensor is in use.
     */
    private void showNewAgreements() {
        Intent pendingAgreements = mPendingAgreementUpdateProvider.get();

        if (pendingAgreements != null && appIsFullySetup() && userIsBetweenSensors()) {
            startActivity(pendingAgreements);
        }
    }

    private boolean userIsBetweenSensors() {
        // NONE and ENDED count as between sensors; every other state blocks the agreement prompt.
        SensorState state = SensorState.getState(mSAS.getCurrentlySelectedSensor(), mTimeFunctions);

        switch (state) {
            case NONE:
            case ENDED:
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        Timber.d(getClass().getSimpleName() + " -> onCreateOptionsMenu()");

        // The menu resource comes from the OptionsMenu annotation on the concrete class. Without
        // the annotation the method returns false and no menu is shown.
        OptionsMenu annotation = getClass().getAnnotation(OptionsMenu.class);

        if (annotation != null) {
            getMenuInflater().inflate(annotation.value(), menu);
            return true;
        }

        return false;
    }

    /**
     * Each handled item starts its screen and returns true; any other id, such as home/up, goes to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Timber.d(getClass().getSimpleName() + " -> onOptionsItemSelected()");

        int id = item.getItemId();
        switch (id) {
            case R.id.action_about: {
                Intent intent = AboutActivity.getDefaultIntent(this);
                startActivity(intent);
                return true;
            }

            case R.id.action_settings: {
                final Intent intent = SettingsListActivity.getDefaultIntent(this);
                startActivity(intent);
                return true;
            }

            case R.id.action_change_password: {
                final Intent intent = AccountChangePasswordActivity.makeIntent(this);
                startActivity(intent);
                return true;
            }

            case R.id.action_account_profile: {
                final Intent intent = AccountProfileUpdateActivity.makeIntent(this);
                startActivity(intent);
                // Marks the menu for rebuilding, so onCreateOptionsMenu runs again.
                invalidateOptionsMenu();
                return true;
            }

            case R.id.action_help: {
                final Intent intent = HelpActivity.getViewIntent(this);
                startActivity(intent);
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Timber.d(getClass().getSimpleName() + " -> attachBaseContext()");
        // Wraps the base context with Calligraphy so that views inflated by this activity receive
        // its configured fonts.
        newBase = CalligraphyContextWrapper.wrap(newBase);
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onPause() {
        // Pauses of the agreement screen leave the debounce timestamp unchanged, so leaving that
        // screen is measured from the earlier pause.
        if (!(this instanceof AgreementUpdateAcceptance)) {
            mLastPauseTimeMillis = mTimeFunctions.getCurrentTime().getTime();
        }

        // Uses the same scan-sound test as onResumeFragments to choose which NFC mode to switch
        // off.
        if (useReaderMode()) {
            disableReaderMode();
        } else {
            disableForegroundDispatch();
        }


        Timber.d(getClass().getSimpleName() + " -> onPause()");

        super.onPause();
    }

    @Override
    protected void onStop() {
        // Balances the increment in onStart, so the count reflects only started screens.
        mActiveActivityCount--;
        Timber.d(getClass().getSimpleName() + " -> onStop()");
        super.onStop();


    }

    @Override
    protected void onDestroy() {
        Timber.d(getClass().getSimpleName() + " -> onDestroy()");
        super.onDestroy();
    }

    /**
     * Subclasses override this to return false when they want their layout set directly, without
     * the container.
     */
    protected boolean useActivityContainer() {
        return true;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        // With a container, the container layout becomes the root, mContainer.get supplies the
        // group to fill, and the subclass layout is inflated into it.
        if (mContainer != null && useActivityContainer()) {
            // You can set a layout to all Activities from the container here
            super.setContentView(mContainer.getContainerLayout()); // Set the layout root
            ViewGroup contentContainer = mContainer.get(this, App.get(this)); // Inflate the container into the activity
            getLayoutInflater().inflate(layoutResId, contentContainer); // inflate the subclass layout into the container
        } else {
            // Just set the layout if no container is used
            super.setContentView(layoutResId);
        }
        // Installs the layout's toolbar as the support action bar right away, so subclasses can
        // call getSupportActionBar after setContentView.
        getActionBarToolbar();


    }

    /**
     * If the layout has no toolbar_actionbar view this returns null and repeats the lookup on the
     * next call.
     */
    protected Toolbar getActionBarToolbar() {
        if (mActionBarToolbar == null) {
            mActionBarToolbar = findViewById(R.id.toolbar_actionbar);
            if (mActionBarToolbar != null) {
                setSupportActionBar(mActionBarToolbar);
            }
        }
        return mActionBarToolbar;
    }

    /**
     * Precondition: setContentView must already have installed a toolbar as the action bar. The
     * navigation click routes to onBackPressed.
     */
    protected void addBackButtonToActionBar() {
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBarToolbar().setNavigationOnClickListener(view -> onBackPressed());
    }

    /**
     * Three outcomes: NFC unsupported shows an OK dialog that finishes the screen; NFC supported
     * but off shows a yes/no prompt; NFC on dismisses both warnings. Each path removes the dialog
     * of the other case.
     */
    private void ensureNfcEnabled() {
        MessageDialogFragment nfcUnsupportedDialogFragment =
                (MessageDialogFragment) getSupportFragmentManager().findFragmentByTag(NFC_UNSUPPORTED);

        MessageDialogFragment nfcDisabledDialogFragment =
                (MessageDialogFragment) getSupportFragmentManager().findFragmentByTag(NFC_DISABLED);

        // check that NFC is supported on this device

        if (NfcUtils.isNfcSupported(this)) {
            // NFC is supported, remove any existing 'unsupported' warning

            if (nfcUnsupportedDialogFragment != null) {
                nfcUnsupportedDialogFragment.dismiss();
            }

            // Check that NFC is enabled on the device

            if (!NfcUtils.isNfcEnabled(this)) {
                // NFC is disabled, warn user

                if (nfcDisabledDialogFragment == null) {
                    nfcDisabledDialogFragment = MessageDialogFragment.
                            yesNoDialog(R.drawable.ic_dialog_warning,
                                    R.string.error_nfc_disabled, R.string.turnOnNfcPrompt);

                    nfcDisabledDialogFragment.setCancelable(false);
                    nfcDisabledDialogFragment.show(getSupportFragmentManager(), NFC_DISABLED);
                }

                // Yes opens the NFC settings; no No handler is set here.
                nfcDisabledDialogFragment.setOnPositiveClickListener(() -> {
                    // take user directly to the nfc settings
                    startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
                });

            } else {
                // NFC is enabled, remove any existing warning

                if (nfcDisabledDialogFragment != null) {
                    nfcDisabledDialogFragment.dismiss();
                }
            }

            // NFC is unsupported on this device

        } else {
            // Remove any existing 'disabled' warning

            if (nfcDisabledDialogFragment != null) {
                nfcDisabledDialogFragment.dismiss();
            }

            if (nfcUnsupportedDialogFragment == null) {

                nfcUnsupportedDialogFragment = MessageDialogFragment.
                        okDialog(R.drawable.ic_dialog_warning,
                                R.string.error_nfc_unsupported, R.string.nfcUnsupported);

                nfcUnsupportedDialogFragment.setCancelable(false);
                nfcUnsupportedDialogFragment.show(getSupportFragmentManager(), NFC_UNSUPPORTED);
            }

            // NFC is not supported. Do not allow the user to continue.
            nfcUnsupportedDialogFragment.setOnPositiveClickListener(this::finish);
        }
    }

    /**
     * Registers a callback for each discovered tag. The flags poll the listed technologies, skip
     * the NDEF check and silence platform sounds.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void enableReaderMode() {
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);

        if (nfcAdapter != null) {
            Timber.d("Enabling NFC reader mode");

            nfcAdapter.enableReaderMode(this, tag -> {
                NfcV nfcV = NfcV.get(tag);

                // Example: a scan 3 seconds ago gives compareTo < 0, so the tag is ignored; at 5
                // seconds or more a scan fragment is started. Tags without NfcV are ignored.
                if (nfcV != null && lastScanTimer.getTimeElapsed().compareTo(RESCAN_TIMEOUT) >= 0) {

                    FragmentManager fragmentManager = getSupportFragmentManager();

                    Fragment existing = fragmentManager.findFragmentByTag(SSF_TAG);
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // Removing the old fragment in the same transaction keeps at most one fragment
                    // under SSF_TAG.
                    if (existing != null) {
                        fragmentTransaction.remove(existing);
                    }
                    // The fragment is added without a container view, so it has no UI; it receives
                    // the tag and the flag true.
                    fragmentTransaction.add(ScanSensorFragment.newInstance(tag, true), SSF_TAG);
                    fragmentTransaction.commit();
                }
            }, NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B | NfcAdapter.FLAG_READER_NFC_F
                    | NfcAdapter.FLAG_READER_NFC_V | NfcAdapter.FLAG_READER_NFC_BARCODE
                    | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK | NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS, Bundle.EMPTY);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void disableReaderMode() {
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);

        if (nfcAdapter != null) {
            // remove the ScanSensorFragment that processes NFC requests.
            FragmentManager fm = getSupportFragmentManager();
            Fragment f = fm.findFragmentByTag(SSF_TAG);
            if (f != null) {
                // The scan fragment is removed before reader mode is switched off, so a scan
                // started in reader mode does not outlive the paused state.
                fm.beginTransaction().remove(f).commit();
            }

            Timber.d("Disabling NFC reader mode");
            nfcAdapter.disableReaderMode(this);
        }
    }

    /**
     * Performs all necessary operations to start listening for NFC 'tray' intents.
     */
    private void enableForegroundDispatch() {
        // Cancels any matching PendingIntent first, so the call below creates a new one. Any error
        // from that step is ignored.
        try {
            PendingIntent dispatchIntent = getForegroundDispatchIntent();
            dispatchIntent.cancel();
        } catch (Throwable t) {
            // noop
        }

        // TECH_DISCOVERED with an NfcV-only tech list means only NfcV tags are dispatched to
        // ScanSensorActivity while this screen is in the foreground.
        IntentFilter[] filters = new IntentFilter[]{
                new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)
        };
        String[][] techLists = new String[][]{
                new String[]{NfcV.class.getName()}
        };

        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter != null) {
            Timber.d("enabling foreground dispatch (pid:%d uid:%d)",
                    android.os.Process.myPid(), android.os.Process.myUid());
            nfcAdapter.enableForegroundDispatch(this, getForegroundDispatchIntent(), filters, techLists);
        }
    }

    private PendingIntent getForegroundDispatchIntent() {
        // Request code 0 and flags 0 make getActivity return an existing matching PendingIntent
        // when there is one; the cancel in enableForegroundDispatch forces a new one instead.
        return PendingIntent.getActivity(this, 0, ScanSensorActivity.foregroundDispatchIntent(this), 0);
    }

    /**
     * Must run while the activity is still resumed, which is why onPause calls it before
     * super.onPause.
     */
    private void disableForegroundDispatch() {
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter != null) {
            Timber.d("disabling foreground dispatch (pid:%d uid:%d)",
                    android.os.Process.myPid(), android.os.Process.myUid());
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    private void enableStrictMode() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .penaltyFlashScreen()
                .penaltyLog()
                .build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyDropBox()
                .build());
    }

    private void checkAllContentDescriptions(ViewGroup viewGroup) {
    }

    // logs views whose content description is not valid JSON
    private void checkContentDescription(View v) throws Exception {
        if (v instanceof ViewGroup) {
            checkAllContentDescriptions((ViewGroup) v);

        } else if (v != null && v.getContentDescription() != null) {
            try {
                new JSONObject(v.getContentDescription().toString());

            } catch (final JSONException e) {
                Timber.e("Invalid JSON from %s : %s", v.getClass().getSimpleName(),
                        v.getContentDescription());
            }
        }
    }

    public abstract void injectWith(AppComponent appComponent);

    /**
     * Shows a non-cancelable settings/cancel dialog with the caller's yes handler. The tag is
     * empty and the dialog is not looked up first, so every call shows a new dialog.
     */
    void openAppFragmentDialog(int title, int message,
                               MessageDialogFragment.OnPositiveClickListener onPositiveClickListener) {
        MessageDialogFragment fragment = MessageDialogFragment.
                settingCancelDialog(R.drawable.ic_stat_notify_unavailable_grey_red,
                        title, message);

        fragment.setOnPositiveClickListener(onPositiveClickListener);
        fragment.setCancelable(false);
        fragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Non-cancelable OK dialog with no click handler attached here.
     */
    void openAlertDialog(int iconRes, int title, int message) {
        MessageDialogFragment fragment = MessageDialogFragment.
                okDialog(iconRes, title, message);

        fragment.setCancelable(false);
        fragment.show(getSupportFragmentManager(), "");

    }

    private void setDefaultGlucoseValues() {
        boolean setup = appIsFullySetup();
    }

    /**
     * MG_PER_DECILITER maps to the mgdl string; any other value, including null, maps to the mmol
     * string.
     */
    public String transformGlucoseUnit(GlucoseUnit glucoseUnit) {
        return (glucoseUnit == GlucoseUnit.MG_PER_DECILITER) ?
                getResources().getString(R.string.mgdl) :
                getResources().getString(R.string.mmol);
    }

    /**
     * Runtime retention is required because onResumeFragments reads this through reflection;
     * required=false behaves as if the annotation were absent.
     */
    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    @Documented
    public @interface NfcRequired {

        boolean required() default true;
    }

    /**
     * Holds the menu resource that onCreateOptionsMenu inflates; runtime retention is needed for
     * the reflective lookup.
     */
    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    @Documented
    public @interface OptionsMenu {
        @MenuRes int value();
    }
}
