/*
 * Handles one NFC tag handed to it, either starting a sensor through the SAS or reading a glucose
 * value from the sensor that is already selected. onCreate passes the tag to onTagDiscovered,
 * which runs an RxJava chain on the io scheduler: look up the selected sensor, check the tag id,
 * call activateSensorIfNeeded, and fall back to scanSensor when no activation happened. On the
 * main thread, success updates alarm state, schedules upload or reminder work and opens the next
 * screen. Failures are turned into AppError reasons and shown in a dialog, and the title may be
 * spoken. The fragment removes itself after any navigation, and mDisposables plus the textToSpeech
 * field are the state shared across these callbacks.
 */
package com.torvodor.app.ui.common;

import static com.renrorix.flashglucose.sensorabstractionservice.Alarm.GLUCOSE_OK;
import static com.torvodor.app.core.AppError.Reason.SAS_SENSOR_ALREADY_STARTED;
import static com.torvodor.app.core.AppError.Reason.SAS_SENSOR_COLD;
import static com.torvodor.app.core.AppError.Reason.SAS_SENSOR_EARLY_ATTENUATION;
import static com.torvodor.app.core.AppError.Reason.SAS_SENSOR_EXPIRED;
import static com.torvodor.app.core.AppError.Reason.SAS_SENSOR_HOT;
import static com.torvodor.app.core.AppError.Reason.SAS_SENSOR_INSERTION_FAILURE;
import static com.torvodor.app.core.AppError.Reason.SAS_SENSOR_IN_WARMUP;
import static com.torvodor.app.core.AppError.Reason.SAS_SENSOR_NOT_ACTIVE;
import static com.torvodor.app.core.AppError.Reason.SAS_SENSOR_NOT_COMPATIBLE;
import static com.torvodor.app.core.AppError.Reason.SAS_SENSOR_REMOVED;
import static com.torvodor.app.core.AppError.Reason.SAS_SENSOR_RESPONSE_CORRUPT;
import static com.torvodor.app.core.AppError.Reason.SAS_SENSOR_TEMPORARY_PROBLEM;
import static com.torvodor.app.core.AppError.Reason.SAS_SENSOR_TERMINATED;
import static com.torvodor.app.core.AppError.Reason.SAS_SENSOR_TRANSMISSION_ERROR;
import static com.torvodor.app.core.AppError.Reason.SAS_UNEXPECTED;
import static com.torvodor.app.core.AppError.Reason.SENSOR_OTHER_NFC_APPS_INTERFERING;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.FragmentManager;

import com.renrorix.flashglucose.sensorabstractionservice.AllowEnablingStreamingPreviouslyStartedSensorPredicate;
import com.renrorix.flashglucose.sensorabstractionservice.AllowJoiningPreviouslyStartedSensorPredicate;
import com.renrorix.flashglucose.sensorabstractionservice.RealTimeGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.Sensor;
import com.renrorix.flashglucose.sensorabstractionservice.SensorAlreadyStartedException;
import com.renrorix.flashglucose.sensorabstractionservice.SensorEarlyAttenuationException;
import com.renrorix.flashglucose.sensorabstractionservice.SensorExpiredException;
import com.renrorix.flashglucose.sensorabstractionservice.SensorInWarmupException;
import com.renrorix.flashglucose.sensorabstractionservice.SensorInsertionFailureException;
import com.renrorix.flashglucose.sensorabstractionservice.SensorNotActiveException;
import com.renrorix.flashglucose.sensorabstractionservice.SensorNotCompatibleException;
import com.renrorix.flashglucose.sensorabstractionservice.SensorRemovedException;
import com.renrorix.flashglucose.sensorabstractionservice.SensorResponseCorruptException;
import com.renrorix.flashglucose.sensorabstractionservice.SensorRfTransmissionErrorException;
import com.renrorix.flashglucose.sensorabstractionservice.SensorTemperatureTooHighException;
import com.renrorix.flashglucose.sensorabstractionservice.SensorTemperatureTooLowException;
import com.renrorix.flashglucose.sensorabstractionservice.SensorTemporaryProblemException;
import com.renrorix.flashglucose.sensorabstractionservice.SensorTerminatedException;
import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.R;
import com.torvodor.app.ThirdPartyIntegration;
import com.torvodor.app.core.AppError;
import com.torvodor.app.core.AppError.Reason;
import com.torvodor.app.core.BleManager;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.alarms.AlarmsGlucoseReading;
import com.torvodor.app.core.alarms.AlarmsManager;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.formatters.AppErrorFormat;
import com.torvodor.app.jobs.ActiveSensorUploadJob;
import com.torvodor.app.jobs.DataUploadJob;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.services.EventLogService;
import com.torvodor.app.services.ReminderService;
import com.torvodor.app.services.SensorAlarmService;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.AudioNotifier;
import com.torvodor.app.types.GlucoseState;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.types.SAS;
import com.torvodor.app.types.SensorState;
import com.torvodor.app.types.TextToSpeechEnable;
import com.torvodor.app.ui.HomeActivity;
import com.torvodor.app.ui.SplashActivity;
import com.torvodor.app.ui.scanresult.ScanResultActivity;
import com.torvodor.app.util.AppUtils;
import com.torvodor.app.util.ElapsedTimer;
import com.torvodor.app.util.FSTorvoDorTime;
import com.torvodor.app.util.NewSensorAction;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

import org.apache.commons.lang3.Range;
import org.joda.time.DateTime;

import timber.log.Timber;

public class ScanSensorFragment extends BaseFragment {

  /**
   * Bundle keys. newInstance writes both; onCreate reads the tag, and handleError reads the
   * foreground-dispatch flag when it sorts out a transmission error.
   */
  private static final String ARGUMENT_TAG = "Tag";
  private static final String ARGUMENT_IS_FOREGROUND_DISPATCH = "IsForegroundDispatch";

  /**
   * Holds the serial of the most recently activated sensor; activateSensorIfNeeded sets it just
   * before scheduling ActiveSensorUploadJob.
   */
  @Inject @Qualifiers.ActiveSensorToUpload SharedPreference<String> activeSensorToUpload;
  /**
   * Cleared to null on every successful activation.
   */
  @Inject @Qualifiers.PreviouslyStartedSensor SharedPreference<String> previousSensor;
  @Inject BleManager bleManager;
  @Inject AudioNotifier audioNotifier;
  /**
   * Restarted by debounceTagDetection each time the sensor answered or reported a state, whatever
   * the API level.
   */
  @Inject @Qualifiers.LastScanTimer ElapsedTimer lastScanTimer;
  @Inject TimeOsFunctions timeFunctions;
  @Inject Provider<TextToSpeechEnable> textToSpeechSetting;
  /**
   * Both predicates go straight into sas.activateSensor and are not read anywhere else here.
   */
  @Inject AllowJoiningPreviouslyStartedSensorPredicate joinPredicate;
  @Inject AllowEnablingStreamingPreviouslyStartedSensorPredicate streamPredicate;
  /**
   * shouldSwitchSensor forces the activation path even while a sensor is running. It is reset to
   * false after a successful activation and set to true when the user accepts the switch offer in
   * the SAS_SENSOR_NOT_ACTIVE dialog.
   */
  @Inject NewSensorAction mNewSensorAction;
  @Inject AlarmsManager mAlarmsManager;
  /**
   * Target range and unit are read per scan to classify the glucose value in scanSensor.
   */
  @Inject Provider<Range<Float>> targetRange;
  @Inject Provider<GlucoseUnit> units;
  /**
   * A serial equal to the activated sensor's serial turns the result into ACTIVATED_IN_WARMUP
   * instead of ACTIVATED.
   */
  @Inject @Qualifiers.SensorActivatedInWarmup Provider<String> sensorActivatedInWarmup;
  @Inject AlarmsManager alarmsManager;
  /**
   * onTagDiscovered takes one value from this provider and passes it through the whole chain;
   * getIsSystemE and getSAS ask the provider again.
   */
  @Inject Provider<SAS> sasProvider;

  /**
   * Holds the scan subscription. Once disposed, a CompositeDisposable also disposes anything added
   * to it later, so a scan started after onSaveInstanceState is cancelled at once.
   */
  private final CompositeDisposable mDisposables = new CompositeDisposable();

  /**
   * Returns whatever the SAS provider yields at the moment of the call.
   */
  public SAS getSAS() {
    return sasProvider.get();
  }

  @Override
  public void injectWith(AppComponent appComponent) {
    appComponent.injectScanSensorFragment(this);
  }

  /**
   * The tag travels as a Parcelable argument. isFromForegroundDispatch decides later whether a
   * transmission error is blamed on other NFC apps.
   */
  public static ScanSensorFragment newInstance(Tag tag, boolean isFromForegroundDispatch) {
    ScanSensorFragment f = new ScanSensorFragment();
    Bundle args = new Bundle();
    args.putParcelable(ARGUMENT_TAG, tag);
    args.putBoolean(ARGUMENT_IS_FOREGROUND_DISPATCH, isFromForegroundDispatch);
    f.setArguments(args);
    return f;
  }

  /**
   * The scan starts here, when the fragment is created. With no argument bundle there is no tag,
   * so the fragment closes at once.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle args = getArguments();
    if (args != null) {
      Tag tag = args.getParcelable(ARGUMENT_TAG);
      // A null tag is still passed on; isInvalidTagId then fails the chain with a transmission
      // error.
      onTagDiscovered(tag);
    } else {
      finish();
    }
  }

  /**
   * Closes a ScanSensorActivity host, or asks a HomeActivity host to refresh, then removes this
   * fragment; any other host only loses the fragment.
   */
  private void finish() {
    Activity activity = getActivity();
    if (activity instanceof ScanSensorActivity) {
      activity.finish();
    }
    if (activity instanceof HomeActivity) {
      ((HomeActivity) activity).refreshAfterScan();
    }
    closeFragment();
  }

  /**
   * Every navigation launched from this fragment also removes it, so the result and error handlers
   * need no separate close step.
   */
  @Override
  public void startActivity(Intent intent) {
    super.startActivity(intent);
    closeFragment();
  }

  /**
   * commitAllowingStateLoss lets removal triggered from Rx or dialog callbacks go through even
   * after the host saved its state, where a plain commit would throw. A null manager means the
   * fragment is detached, so nothing is done.
   */
  private void closeFragment() {
    FragmentManager fm = getFragmentManager();
    if (fm != null) {
      fm.beginTransaction().remove(this).commitAllowingStateLoss();
    }
  }

  /**
   * Created only in handleError to speak an error title; shutdownTts releases it before a new one
   * is made and in onDestroy.
   */
  private TextToSpeech textToSpeech;

  /**
   * Disposing here cancels a running scan, so no result reaches the UI after state is saved; the
   * chain's doFinally steps still dismiss the progress dialog and cancel the SAS.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    mDisposables.dispose();
    super.onSaveInstanceState(outState);
  }

  /**
   * Besides cancelling the scan, releases any text-to-speech engine still open from an error
   * report.
   */
  @Override
  public void onDestroy() {
    mDisposables.dispose();
    shutdownTts();
    super.onDestroy();
  }

  /**
   * Needs a live activity for the progress dialog and the handlers; without one the tag is
   * dropped. Background steps get only the application context.
   */
  private void onTagDiscovered(Tag tag) {
    final Activity activity = getActivity();
    if (activity == null) {
      return;
    }
    final Context appContext = activity.getApplicationContext();

    // Indeterminate progress dialog; doFinally dismisses it, and so does each subscriber callback
    // before it shows its own UI.
    final ProgressDialog pd =
        ProgressDialog.show(
            activity, null, getString(R.string.scanSensor), true);
    // Activation, scan, reading lookup and the final cancel all use this one SAS instance.
    final SAS sas = sasProvider.get();
    // Order matters. The sensor lookup, tag check, start sound, activation and scan all run on an
    // io thread; only the subscriber runs on the main thread. A map returning NONE flows into
    // scanSensor, while ACTIVATED results skip it. An error at any step skips the remaining maps
    // and reaches the error callback. doFinally also runs on dispose, so sas.cancel happens on
    // success, failure and cancellation.
    Disposable disposable =
        getSensor(sas)
            .doOnError(throwable -> Timber.e(throwable, "Error retrieving sensor."))
            .doOnNext(
                result -> {
                    // The tag is checked only after the sensor lookup, and a failure here raises
                    // no start sound. handleError may reword this reason as interference from
                    // other NFC apps.
                    if (isInvalidTagId(tag)) {
                        throw new AppError(SAS_SENSOR_TRANSMISSION_ERROR, "Tag id check failed.");
                    }
                })
            .doOnNext(result -> audioNotifier.notifyStarted())
            .map(
                result ->
                    activateSensorIfNeeded(
                        appContext,
                        tag,
                        sas,
                        result.sensor,
                        mNewSensorAction.shouldSwitchSensor()))
            .doOnError(throwable -> Timber.e(throwable, "Error activating sensor."))
            .map(result -> !result.wasActivated() ? scanSensor(appContext, tag, sas) : result)
            .doOnError(throwable -> Timber.e(throwable, "Error scanning sensor."))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(pd::dismiss)
            .doFinally(sas::cancel)
            .subscribe(
                (result) -> {
                  // Upload work is scheduled after both success and failure.
                  pd.dismiss();
                  DataUploadJob.scheduleJob();
                  audioNotifier.notifySuccess();
                  // After activation the alarm service is told, then the warmup case and the
                  // normal case set the late-join flags in opposite ways.
                  if (result.wasActivated()) {
                    SensorAlarmService.enqueueWork(
                        activity, SensorAlarmService.getActivateIntent(activity));
                    if (result == Result.ACTIVATED_IN_WARMUP) {
                      // The flags are set only when both the alarms system state and its patch
                      // information exist; otherwise only the analytics event and the dialog
                      // follow.
                      if (alarmsManager.getAlarmsSystemState() != null
                          && alarmsManager.getAlarmsSystemState().getAlarmsPatchInformation()
                              != null) {
                        alarmsManager
                            .getAlarmsSystemState()
                            .getAlarmsPatchInformation()
                            .setSensorInWrongState(true);
                        alarmsManager.setSensorLateJoin(true);
                      }
                      mAnalytics.createEvent("scan_results_in_late_joining_sensor").log();
                      // Not cancelable, so the user must press OK. The OK handler then decides
                      // between the alarms-unavailable warning and the home screen.
                      MessageDialogFragment msgDialog =
                          MessageDialogFragment.okDialog(R.string.sensorLateJoinMessage)
                              .setOnPositiveClickListener(
                                  () -> showAlarmsUnavailableDialogIfNecessary(activity));
                      msgDialog.setCancelable(false);
                      // If the fragment is no longer added, no dialog is shown, and so no
                      // navigation follows from it.
                      if (isAdded()) {
                        msgDialog.show(getChildFragmentManager());
                      }
                    } else {
                      if (alarmsManager.getAlarmsSystemState() != null
                          && alarmsManager.getAlarmsSystemState().getAlarmsPatchInformation()
                              != null) {
                        alarmsManager
                            .getAlarmsSystemState()
                            .getAlarmsPatchInformation()
                            .setSensorInWrongState(false);
                        alarmsManager.setSensorLateJoin(false);
                      }

                      // Without a selected sensor the alarm checks are skipped and the user goes
                      // straight home.
                      if (sas.getCurrentlySelectedSensor() == null) {
                        startActivity(HomeActivity.defaultIntent(activity));
                      } else {
                        // Goes home when the serial starts with "3", when no alarm is on, or when
                        // alarms are off for the build. For example, a serial starting with "0"
                        // with one alarm on and alarms enabled gets the late_join_fsl_sensor
                        // warning.
                        boolean isSystemE = getIsSystemE();
                        boolean isAnyAlarmOn = getIsAnyAlarmOn();
                        if (isSystemE || !isAnyAlarmOn || !areAlarmsEnabledForTheBuild()) {
                          startActivity(HomeActivity.defaultIntent(activity));
                        } else {
                          showAlarmsUnavailableDialog(R.string.late_join_fsl_sensor, activity);
                        }
                      }
                    }
                  } else {
                    // Also reached for SCAN_ALARM: the latest reading is fetched again from the
                    // SAS and passed to the alarms manager with its UTC time in milliseconds.
                    RealTimeGlucose<DateTime> glucose =
                        sas.getLatestRealTimeGlucoseReading(sas.getCurrentlySelectedSensor());
                    mAlarmsManager.processRealTimeGlucoseReading(
                        new AlarmsGlucoseReading(
                            glucose.getTimestampUTC().getMillis(), glucose.getGlucoseValue()));
                    // The auto-timer flag is true only for SCAN_NORMAL; SCAN_OK and SCAN_ALARM
                    // pass false.
                    ReminderService.enqueueWork(
                        activity,
                        ReminderService.getAutoTimerIntent(
                            activity, result == Result.SCAN_NORMAL /* glucoseInRange */));
                    startActivity(ScanResultActivity.defaultIntent(activity));
                  }
                },
                throwable -> {
                  // Shows the error dialog first, then schedules upload work and asks the BLE
                  // manager to check for sensor termination after every failed attempt.
                  pd.dismiss();
                  handleError(activity, throwable);
                  DataUploadJob.scheduleJob();
                  bleManager.checkForSensorTermination();
                });
    // Tracked so that onSaveInstanceState or onDestroy can cancel the scan.
    mDisposables.add(disposable);
  }

  /**
   * The value -1 means no warning. A "3" serial with alarms enabled for the build picks
   * late_join_fsl2_sensor; otherwise any alarm on with alarms enabled picks late_join_fsl_sensor;
   * with neither, the user goes home.
   */
  private void showAlarmsUnavailableDialogIfNecessary(final Context activity) {
    int alertMsg = -1;
    boolean isSystemE = getIsSystemE();
    boolean areAlarmsEnabled = areAlarmsEnabledForTheBuild();
    if (isSystemE && areAlarmsEnabled) {
      alertMsg = R.string.late_join_fsl2_sensor;
    } else if (getIsAnyAlarmOn() && areAlarmsEnabled) {
      alertMsg = R.string.late_join_fsl_sensor;
    }
    if (alertMsg != -1) {
      showAlarmsUnavailableDialog(alertMsg, activity);
    } else {
      startActivity(HomeActivity.defaultIntent(activity));
    }
  }

  /**
   * Not cancelable; OK always leads home. If the fragment was removed, nothing is shown and no
   * navigation happens.
   */
  private void showAlarmsUnavailableDialog(int alertMsg, final Context activity) {
    MessageDialogFragment msgDialog =
        MessageDialogFragment.okDialog(
            R.drawable.ic_stat_notify_unavailable_grey_red,
            R.string.alarms_unavailable_title,
            alertMsg);
    msgDialog.setOnPositiveClickListener(
        () -> startActivity(HomeActivity.defaultIntent(activity)));
    msgDialog.setCancelable(false);
    if (isAdded()) {
      msgDialog.show(getChildFragmentManager(), "");
    }
  }

  /**
   * Expects a selected sensor: one caller checks for null first, and the other runs only after
   * activation selected one. "3" is the same prefix that analytics labels FSL2.
   */
  private boolean getIsSystemE() {
    Sensor<DateTime> mSensor = sasProvider.get().getCurrentlySelectedSensor();
    return mSensor.getSerialNumber().startsWith("3");
  }

  /**
   * Reads the current alarms configuration on each call, so no value is cached.
   */
  private boolean getIsAnyAlarmOn() {
    return alarmsManager.getAlarmsConfig().getIsAnyAlarmOn();
  }

  private boolean areAlarmsEnabledForTheBuild() {
    return alarmsManager.getAlarmsConfig().getAreAlarmsEnabledForBuild();
  }

  /**
   * A null tag is invalid. A valid id must be exactly 8 bytes with fixed values in its last two
   * bytes, so a 7-byte id, or an 8-byte id whose byte 7 is not 0xE0, is rejected.
   */
  private boolean isInvalidTagId(Tag tag) {
    if (tag == null) {
      return true;
    }
    byte[] id = tag.getId();
    return !(id.length == 8 && (id[7] == (byte) 0xE0) && (id[6] == (byte) 0x07));
  }

  /**
   * defer delays reading the selected sensor until subscription, which happens on the io thread.
   * The wrapper lets a null sensor through, which RxJava 2 would reject as a bare item.
   */
  private Observable<GetSensorResult> getSensor(final SAS sas) {
    return Observable.defer(
        () -> Observable.just(new GetSensorResult(sas.getCurrentlySelectedSensor())));
  }

  /**
   * Returns NONE and leaves the tag alone when no switch is asked for and the sensor state is
   * neither NONE nor ENDED; the caller then scans. Otherwise it activates, checks the result
   * against the SAS selection, records the new sensor and returns ACTIVATED or
   * ACTIVATED_IN_WARMUP. Every failure leaves as an AppError.
   */
  private Result activateSensorIfNeeded(Context appContext,
                                        Tag tag, SAS sas, Sensor sensor, boolean switchSensor) {
    SensorState state = SensorState.getState(sensor, timeFunctions);

    // Example: a running sensor with switchSensor false gives NONE, but the same sensor with
    // switchSensor true, or an ENDED sensor, goes on to activation.
    if (!switchSensor && state != SensorState.NONE && state != SensorState.ENDED) {
      return Result.NONE;
    }

    Sensor<DateTime> activatedSensor;
    Result result;
    try {
      // The tag is debounced only once the SAS call returns, so the checks below run after the NFC
      // stack has already been told to ignore it.
      activatedSensor =
          sas.activateSensor(tag, joinPredicate, streamPredicate);
      debounceTagDetection(appContext, tag);

      // A sensor the SAS has selected before, but that is not the current one, is rejected as
      // already started.
      if (sas.getSelectionCount(activatedSensor) != 0
          && !activatedSensor.equals(sas.getCurrentlySelectedSensor())) {
        throw new AppError(SAS_SENSOR_ALREADY_STARTED);
      }
      // Presenting the same sensor whose state was ENDED counts as expired rather than a new
      // start.
      if (state == SensorState.ENDED
          && activatedSensor.equals(sas.getCurrentlySelectedSensor())) {
        throw new AppError(SAS_SENSOR_EXPIRED);
      }

      // Bookkeeping runs only once both checks pass, so a rejected sensor never becomes selected
      // or scheduled for upload.
      previousSensor.set(null);
      activeSensorToUpload.set(activatedSensor.getSerialNumber());
      ActiveSensorUploadJob.scheduleJob();
      sas.selectSensor(activatedSensor);
      // Clears the switch request so the next tag takes the normal scan path.
      mNewSensorAction.setSwitchSensor(false);
      Timber.d("Sensor %s activated", activatedSensor.getSerialNumber());
      if (activatedSensor.getStreamingAvailable()) {
        // Enable BLE streaming of these readings
        bleManager.setActiveDevice(activatedSensor.getSerialNumber());
      } else {
        // Disable streaming of this sensor
        bleManager.setActiveDevice(null);
      }
      // Runs after selection and BLE setup, so the alarms manager sees the new sensor.
      mAlarmsManager.notifySensorChanged();

      mAnalytics.setUserProperty("active_sensor_sn", activatedSensor.getSerialNumber());
      Analytics.Event event = mAnalytics.createEvent("scan_results_in_starting_sensor");
      event.putAttribute("serial_number", activatedSensor.getSerialNumber());
      event.log();

      // Analytics label only: prefix "0" gives FSL1, "3" gives FSL2, and anything else gives
      // unknown.
      String sensorType =
          activatedSensor.getSerialNumber().startsWith("0")
              ? "FSL1"
              : activatedSensor.getSerialNumber().startsWith("3") ? "FSL2" : "unknown";
      mAnalytics.setUserProperty("active_sensor_type",sensorType);

      if (activatedSensor.getSerialNumber().equals(sensorActivatedInWarmup.get())) {
        result = Result.ACTIVATED_IN_WARMUP;
      } else {
        result = Result.ACTIVATED;
      }
    } catch (SensorRfTransmissionErrorException e) {
      ThirdPartyIntegration.sendSensorNFCActivateExceptionBroadcast(this, e);
      throw new AppError(SAS_SENSOR_TRANSMISSION_ERROR, e);
    } catch (SensorExpiredException e) {
      ThirdPartyIntegration.sendSensorNFCActivateExceptionBroadcast(this, e);
      debounceTagDetection(appContext, tag);
      throw new AppError(SAS_SENSOR_EXPIRED, e);
    } catch (SensorAlreadyStartedException e) {
      ThirdPartyIntegration.sendSensorNFCActivateExceptionBroadcast(this, e);
      debounceTagDetection(appContext, tag);
      throw new AppError(SAS_SENSOR_ALREADY_STARTED, e);
    } catch (SensorResponseCorruptException e) {
      ThirdPartyIntegration.sendSensorNFCActivateExceptionBroadcast(this, e);
      debounceTagDetection(appContext, tag);
      throw new AppError(SAS_SENSOR_RESPONSE_CORRUPT, e);
    } catch (SensorTerminatedException e) {
      ThirdPartyIntegration.sendSensorNFCActivateExceptionBroadcast(this, e);
      debounceTagDetection(appContext, tag);
      throw new AppError(SAS_SENSOR_TERMINATED, e);
    } catch (SensorRemovedException e) {
      ThirdPartyIntegration.sendSensorNFCActivateExceptionBroadcast(this, e);
      debounceTagDetection(appContext, tag);
      throw new AppError(SAS_SENSOR_REMOVED, e);
    } catch (SensorNotCompatibleException e) {
      ThirdPartyIntegration.sendSensorNFCActivateExceptionBroadcast(this, e);
      debounceTagDetection(appContext, tag);
      throw new AppError(SAS_SENSOR_NOT_COMPATIBLE, e);
    } catch (AppError e) {
      ThirdPartyIntegration.sendSensorNFCActivateExceptionBroadcast(this, e);
      throw e;
    } catch (Exception e) {
      ThirdPartyIntegration.sendSensorNFCActivateExceptionBroadcast(this, e);
      throw new AppError(SAS_UNEXPECTED, e);
    }
    // The activation broadcast is sent only when the try block finished without throwing.
    ThirdPartyIntegration.sendSensorActivateBroadcast(this, activatedSensor);
    return result;
  }

  /**
   * Returns SCAN_ALARM when the reading carries an alarm, SCAN_NORMAL when the value is classed
   * NORMAL, and SCAN_OK otherwise. Every failure leaves as an AppError.
   */
  private Result scanSensor(Context appContext, Tag tag, SAS sas) {
    try {
      Sensor<DateTime> scannedSensor = sas.scanSensor(tag);
      debounceTagDetection(appContext, tag);

      // Reading a sensor other than the current selection is reported as already started.
      if (!scannedSensor.equals(sas.getCurrentlySelectedSensor())) {
        // The scanned sensor is not the one selected by the SAS
        throw new AppError(SAS_SENSOR_ALREADY_STARTED);
      }

      RealTimeGlucose<DateTime> glucoseData =
          sas.getLatestRealTimeGlucoseReading(scannedSensor);
      // An alarm ends the method early, so glucose classification, the scan broadcast and the
      // analytics event are skipped.
      if (glucoseData.getAlarm() != GLUCOSE_OK) {
        Timber.d("Sensor %s scanned, alarm %s", scannedSensor.getSerialNumber(),
            glucoseData.getAlarm().name());
        return ScanSensorFragment.Result.SCAN_ALARM;
      } else {
        Timber.d("Sensor %s scanned, no alarms", scannedSensor.getSerialNumber());
      }

      GlucoseState gs =
          GlucoseState.getState(
              glucoseData.getGlucoseValue(),
              targetRange.get(),
              units.get());

      ThirdPartyIntegration.sendSensorScanBroadcast(this, scannedSensor);

      Analytics.Event event = mAnalytics.createEvent("scan_results_in_glucose_reading");
      event.putAttribute("serial_number", scannedSensor.getSerialNumber());
      event.log();

      // Any state other than NORMAL, such as a value outside the target range, yields SCAN_OK.
      return gs == GlucoseState.NORMAL
          ? ScanSensorFragment.Result.SCAN_NORMAL
          : ScanSensorFragment.Result.SCAN_OK;
    } catch (SensorNotActiveException e) {
      // This reason makes handleError offer a switch to another sensor.
      ThirdPartyIntegration.sendSensorNFCScanExceptionBroadcast(this, e);
      debounceTagDetection(appContext, tag);
      throw new AppError(SAS_SENSOR_NOT_ACTIVE, e);
    } catch (SensorRfTransmissionErrorException e) {
      // As in activation, a transmission error is not debounced.
      ThirdPartyIntegration.sendSensorNFCScanExceptionBroadcast(this, e);
      throw new AppError(SAS_SENSOR_TRANSMISSION_ERROR, e);
    } catch (SensorTerminatedException e) {
      ThirdPartyIntegration.sendSensorNFCScanExceptionBroadcast(this, e);
      debounceTagDetection(appContext, tag);
      throw new AppError(SAS_SENSOR_TERMINATED, e);
    } catch (SensorResponseCorruptException e) {
      ThirdPartyIntegration.sendSensorNFCScanExceptionBroadcast(this, e);
      debounceTagDetection(appContext, tag);
      throw new AppError(SAS_SENSOR_RESPONSE_CORRUPT, e);
    } catch (SensorInWarmupException e) {
      ThirdPartyIntegration.sendSensorNFCScanExceptionBroadcast(this, e);
      debounceTagDetection(appContext, tag);
      // A warmup sensor the SAS has selected before, but not the current one, counts as already
      // started; any other warmup sensor is reported as in warmup.
      Sensor<DateTime> sensor = e.getSensor();
      if (sas.getSelectionCount(sensor) != 0 && !sensor.equals(sas.getCurrentlySelectedSensor())) {
        // The sensor in warmup is known but not the one selected by the SAS
        throw new AppError(SAS_SENSOR_ALREADY_STARTED);
      }
      throw new AppError(SAS_SENSOR_IN_WARMUP, e);
    } catch (SensorExpiredException e) {
      ThirdPartyIntegration.sendSensorNFCScanExceptionBroadcast(this, e);
      // Expiry also resets both analytics user properties to an inactive marker.
      mAnalytics.createEvent("sensor_expired").log();
      mAnalytics.setUserProperty("active_sensor_sn", "sensor_became_inactive");
      mAnalytics.setUserProperty("active_sensor_type", "sensor_became_inactive");
      debounceTagDetection(appContext, tag);
      throw new AppError(SAS_SENSOR_EXPIRED, e);
    } catch (SensorTemperatureTooHighException e) {
      // For this reason and the two after it, handleError also sends the alarms manager a zero
      // reading.
      ThirdPartyIntegration.sendSensorNFCScanExceptionBroadcast(this, e);
      debounceTagDetection(appContext, tag);
      throw new AppError(SAS_SENSOR_HOT, e);
    } catch (SensorTemperatureTooLowException e) {
      ThirdPartyIntegration.sendSensorNFCScanExceptionBroadcast(this, e);
      debounceTagDetection(appContext, tag);
      throw new AppError(SAS_SENSOR_COLD, e);
    } catch (SensorTemporaryProblemException e) {
      ThirdPartyIntegration.sendSensorNFCScanExceptionBroadcast(this, e);
      debounceTagDetection(appContext, tag);
      throw new AppError(SAS_SENSOR_TEMPORARY_PROBLEM, e);
    } catch (SensorInsertionFailureException e) {
      ThirdPartyIntegration.sendSensorNFCScanExceptionBroadcast(this, e);
      debounceTagDetection(appContext, tag);
      throw new AppError(SAS_SENSOR_INSERTION_FAILURE, e);
    } catch (SensorRemovedException e) {
      ThirdPartyIntegration.sendSensorNFCScanExceptionBroadcast(this, e);
      debounceTagDetection(appContext, tag);
      throw new AppError(SAS_SENSOR_REMOVED, e);
    } catch (SensorNotCompatibleException e) {
      ThirdPartyIntegration.sendSensorNFCScanExceptionBroadcast(this, e);
      debounceTagDetection(appContext, tag);
      throw new AppError(SAS_SENSOR_NOT_COMPATIBLE, e);
    } catch (SensorEarlyAttenuationException e) {
      // handleError casts this AppError's cause back to SensorEarlyAttenuationException to read
      // the wait time, so the exception must stay attached as the cause.
      ThirdPartyIntegration.sendSensorNFCScanExceptionBroadcast(this, e);
      debounceTagDetection(appContext, tag);
      throw new AppError(SAS_SENSOR_EARLY_ATTENUATION, e);
    } catch (AppError e) {
      // Rethrows the already-started errors raised above without wrapping them.
      ThirdPartyIntegration.sendSensorNFCScanExceptionBroadcast(this, e);
      throw e;
    } catch (Exception e) {
      ThirdPartyIntegration.sendSensorNFCScanExceptionBroadcast(this, e);
      throw new AppError(SAS_UNEXPECTED, e);
    }
  }

  /**
   * Called only after the sensor gave an answer. NfcAdapter.ignore exists only from API 24, so
   * older devices just restart the timer. The null listener and handler ask for no callback when
   * the tag leaves the field.
   */
  private void debounceTagDetection(Context appContext, Tag tag) {
    lastScanTimer.start();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // To debounce the tag, we have the Android NFC stack ignore the tag
      // for the next 1000 ms
      NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(appContext);
      if (nfcAdapter != null) {
        nfcAdapter.ignore(tag, 1000, null, null);
      }
    }
  }

  /**
   * Anything that is not an AppError is treated as SAS_UNEXPECTED. The reason picks the dialog,
   * its buttons, the analytics attribute, the event-log code and the spoken title.
   */
  private void handleError(final Context appContext, Throwable throwable) {
    Reason reason = throwable instanceof AppError ? ((AppError) throwable).getReason()
        : SAS_UNEXPECTED;
    // A zero glucose value stamped with the current time is sent to the alarms manager when the
    // sensor is too hot, too cold or has a temporary problem.
    if (reason == SAS_SENSOR_HOT || reason == SAS_SENSOR_COLD ||
        reason == SAS_SENSOR_TEMPORARY_PROBLEM) {
      mAlarmsManager.processRealTimeGlucoseReading
          (new AlarmsGlucoseReading(FSTorvoDorTime.currentSystemDate().getTime(), 0.0));
    }
    Analytics.Event e = mAnalytics.createEvent("sas_error");
    e.putAttribute("exception_type", reason.name());
    e.log();

    MessageDialogFragment msgDialog;
    // The only yes/no dialog. Yes sets the switch flag and opens SwitchSensorActivity; No closes
    // the scan.
    if (reason == SAS_SENSOR_NOT_ACTIVE) {
      Timber.w("Offering to switch sensor");
      msgDialog =
          MessageDialogFragment.yesNoDialog(
                  AppErrorFormat.getIconId(reason),
                  AppErrorFormat.getTitleId(reason),
                  AppErrorFormat.getMessageId(reason))
              .setOnPositiveClickListener(
                  () -> {
                    mNewSensorAction.setSwitchSensor(true);
                    startActivity(SwitchSensorActivity.defaultIntent(appContext));
                  })
              .setOnNegativeClickListener(this::finish);
    } else if (reason == SAS_SENSOR_TRANSMISSION_ERROR) {
      // Example: another NFC-V app is installed and the tag did not come through foreground
      // dispatch, so the reason becomes SENSOR_OTHER_NFC_APPS_INTERFERING. With no context or
      // arguments, the transmission error stays as it is.
      Bundle args = getArguments();
      boolean isForegroundDispatch = false;
      if (appContext != null && args != null) {
        boolean foundNfcApp = AppUtils.otherNfcVApplicationsAreInstalled(appContext);
        isForegroundDispatch = args.getBoolean(ARGUMENT_IS_FOREGROUND_DISPATCH);
        if (foundNfcApp && !isForegroundDispatch) {
          reason = SENSOR_OTHER_NFC_APPS_INTERFERING;
        }
      }
      final boolean isNfcInterference = reason == SENSOR_OTHER_NFC_APPS_INTERFERING;

      msgDialog =
          MessageDialogFragment.okDialog(
                  AppErrorFormat.getIconId(reason),
                  AppErrorFormat.getTitleId(reason),
                  AppErrorFormat.getMessageId(reason))
              .setOnPositiveClickListener(
                  () -> {
                    // For interference, OK relaunches the app's launcher activity in a new task
                    // before closing.
                    if (isNfcInterference) {
                      Intent intent = new Intent(appContext, SplashActivity.class);
                      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                      intent.setAction(Intent.ACTION_MAIN);
                      intent.addCategory(Intent.CATEGORY_LAUNCHER);
                      startActivity(intent);
                    }
                    finish();
                  });
    } else if (reason == SAS_SENSOR_EARLY_ATTENUATION) {
      // Example: 5,400,000 ms is more than one hour, and ceil(1.5) gives "2 hours". Exactly
      // 3,600,000 ms is not more than an hour, so it shows 60 minutes, and 90,000 ms rounds up to
      // 2 minutes.
      double timeToWaitMs =
          ((SensorEarlyAttenuationException) throwable.getCause())
              .getTimeToWaitInMilliseconds();
      String timeStr;

      // Format time remaining to be a number in hours if greater than an hour, and minutes otherwise
      // Use Math.ceil to always round up, to avoid saying that there are 0 minutes or hours remaining
      double oneHour = TimeUnit.HOURS.toMillis(1);
      if (timeToWaitMs > oneHour) {
        int hoursRemaining = (int) Math.ceil(timeToWaitMs / oneHour);
        timeStr = getResources().getQuantityString(R.plurals.hours, hoursRemaining, hoursRemaining);
      } else {
        int minutesRemaining = (int) Math.ceil(timeToWaitMs / TimeUnit.MINUTES.toMillis(1));
        timeStr = getResources().getQuantityString(R.plurals.minutes, minutesRemaining, minutesRemaining);
      }

      // This case alone uses a fixed message resource filled with the formatted time, instead of
      // the reason's message.
      msgDialog =
          MessageDialogFragment.okDialog(
                  AppErrorFormat.getIconId(reason),
                  AppErrorFormat.getTitleId(reason),
                  R.string.earlySensorStartupTimeRemaining,
                  timeStr)
              .setOnPositiveClickListener(this::finish);
    } else {
      msgDialog =
          MessageDialogFragment.okDialog(
                  AppErrorFormat.getIconId(reason),
                  AppErrorFormat.getTitleId(reason),
                  AppErrorFormat.getMessageId(reason))
              .setOnPositiveClickListener(this::finish);
    }

    // Every dismissal ends in finish, so the host closes or refreshes even on paths where the
    // button callback did not call finish.
    msgDialog.setOnDismissListener(dialog -> finish());
    // If the fragment is no longer attached, no dialog is shown, but logging, sound and speech
    // below still run.
    if (isAdded()) {
      msgDialog.show(getChildFragmentManager());
    }

    // The event log records the reason's code, after any rewording to NFC interference.
    EventLogService.logError(appContext, reason.code);
    audioNotifier.notifyError();

    // Releases any earlier engine first, so at most one text-to-speech instance is held.
    shutdownTts();
    if (textToSpeechSetting.get() == TextToSpeechEnable.ON) {
      final int titleId = AppErrorFormat.getTitleId(reason);
      // A title id of 0 means nothing to speak, so no engine is created.
      if (titleId != 0) {
        textToSpeech =
            new TextToSpeech(
                appContext,
                status -> {
                  // The init callback reads the field, so it speaks through the engine assigned
                  // above; QUEUE_ADD appends to anything already queued.
                  if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.speak(appContext.getString(titleId), TextToSpeech.QUEUE_ADD, null);
                  } else {
                    Timber.e("Error initializing text-to-speech: %d", status);
                  }
                });
      }
    }
  }

  /**
   * Setting the field to null lets later calls and onDestroy skip an engine that was already shut
   * down.
   */
  private void shutdownTts() {
    if (textToSpeech != null) {
      textToSpeech.shutdown();
      textToSpeech = null;
    }
  }

  /**
   * Carries the selected sensor, which may be null, through the Rx chain.
   */
  private class GetSensorResult {
    Sensor<DateTime> sensor;

    GetSensorResult(Sensor<DateTime> sensor) {
      this.sensor = sensor;
    }
  }

  /**
   * NONE means activation was skipped and a scan must follow. The two ACTIVATED values end the
   * chain with activation handling, and the SCAN values choose the alarm and reminder handling.
   */
  private enum Result {
    NONE,
    ACTIVATED,
    ACTIVATED_IN_WARMUP,
    SCAN_OK,
    SCAN_NORMAL,
    SCAN_ALARM;

    /**
     * True only for ACTIVATED and ACTIVATED_IN_WARMUP. It decides both whether scanSensor runs and
     * which success branch follows.
     */
    public boolean wasActivated() {
      return (this == ACTIVATED || this == ACTIVATED_IN_WARMUP);
    }
  }
}
