/*
 * Base activity that ties a screen's lifetime to the alarms manager and turns the manager's
 * current availability status into a matching dialog. It registers itself as a state listener in
 * onCreate and unregisters in onDestroy. It asks the manager to recheck availability on every
 * resume, and closes its own AlertDialog and every DialogFragment on pause.
 * showAlarmsUnavailableDialogAccordingToState reads the manager's state and picks one dialog per
 * status. For the location status, the path runs from the runtime permission request through a
 * Play services settings check or a manual provider check, and every successful branch ends in
 * locationPermissionGrantedAndLocationServicesOn.
 */
package com.torvodor.app.ui.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.torvodor.app.R;
import com.torvodor.app.core.BleManager;
import com.torvodor.app.core.alarms.AlarmsAvailabilityStatus;
import com.torvodor.app.core.alarms.AlarmsManager;
import com.torvodor.app.core.alarms.AlarmsSystemState;
import com.torvodor.app.ui.HomeActivity;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class AlarmsStateAwareActivity extends BaseActivity implements AlarmsManager.AlarmsSystemStateListener {

    /**
     * Request codes that route answers back to this class: 101 goes to onRequestPermissionsResult
     * after the permission prompt, and 105 goes to onActivityResult after the Play services
     * settings resolution. They must not collide with other request codes handled by the same
     * activity, or the switch statements would act on foreign results.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 101;
    private static final int REQUEST_CHECK_SETTINGS = 105;

    /**
     * Holds only the most recent AlertDialog built by the two builder helpers here. Each new
     * dialog overwrites the reference, and onPause dismisses whatever is held.
     */
    private AlertDialog dialog;

    /**
     * Must be set before onCreate, which registers the listener through it right after
     * super.onCreate.
     */
    @Inject
    public AlarmsManager mAlarmsManager;

    /**
     * Notified once permission and location are both confirmed; see
     * locationPermissionGrantedAndLocationServicesOn.
     */
    @Inject
    public BleManager mBleManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy so the manager stops holding and calling this
        // activity once it is destroyed.
        mAlarmsManager.registerAlarmsSystemStateListener(this);
    }

    @Override
    protected void onDestroy() {
        mAlarmsManager.unRegisterAlarmsSystemStateListener(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground re-evaluates availability, so settings changed while the
        // user was away, for example in the screens these dialogs open, are taken into account.
        mAlarmsManager.recheckAlarmsAvailabilityStatus();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Dialogs closed here are not restored; a new one appears only when a show method is
        // called again.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        // getFragments can return null in some support library versions, so the method returns
        // before iterating.
        if (fragmentList == null)
            return;

        // Every DialogFragment held by the support fragment manager is dismissed, including ones
        // opened by other code.
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismiss();
            }
        }
    }

    /**
     * Shows at most one dialog. A null state or a null status shows nothing, and any status not
     * listed falls to the default and also shows nothing.
     */
    public void showAlarmsUnavailableDialogAccordingToState() {
        AlarmsSystemState alarmsSystemState = mAlarmsManager.getAlarmsSystemState();
        if (alarmsSystemState == null) {
            return;
        }

        AlarmsAvailabilityStatus alarmsAvailabilityStatus = alarmsSystemState.getAvailabilityStatus();
        if (alarmsAvailabilityStatus == null) {
            return;
        }

        switch (alarmsAvailabilityStatus) {
            // MULTIPLE_CAUSES gets the summary dialog that lists every possible cause, instead of
            // a single-cause dialog.
            case MULTIPLE_CAUSES:
                showAlarmsUnavailableDialog();
                break;
            case NOTIFICATIONS_ARE_DISABLED:
                showEnableNotificationDialog();
                break;
            case BLUETOOTH_IS_DISABLED:
                showEnableBluetoothDialog();
                break;
            case SIGNAL_LOSS_DURATION_IS_TOO_LONG:
                showSignalLossAlarmDialog();
                break;
            case INTERNAL_NOTIFICATION_STATE_WRONG:
                showInternalNotificationsInWrongStateDialog();
                break;
            case NO_ACTIVE_SENSOR_WITH_ALARMS_SUPPORT:
                showNoSensorForAlarmsDialog();
                break;
            // This case may show no dialog at all and go straight to the location settings check
            // when the permission is already granted.
            case LOCATION_PERMISSION_DISABLED:
                showLocationPermissionDialog();
                break;

            default:
                // Do nothing
                break;
        }
    }

    public void showAlarmsUnavailableDialog() {
        // The format places the first string on a lead line and each of the other four on its own
        // line after an en dash, giving "msg2\n– msg3\n– msg4\n– msg6\n– sensorNotPresent ".
        String message = String.format(
                "%s\n– %s\n– %s\n– %s\n– %s ",
                getString(R.string.alarms_unavailable_msg2),
                getString(R.string.alarms_unavailable_msg3),
                getString(R.string.alarms_unavailable_msg4),
                getString(R.string.alarms_unavailable_msg6),
                getString(R.string.sensorNotPresent)
        );

        // The OK button only dismisses; no settings screen is opened from this summary.
        openAlarmUnAvailableDialogWithOkClickListener(
                getString(R.string.alarms_unavailable_title), message, (dialog, which) -> dialog.dismiss()
        );
    }

    /**
     * Not cancelable, so back or an outside tap cannot close it, and the user must pick Settings
     * or Cancel. The dialog is kept in the dialog field so onPause can close it.
     */
    private void openAlarmUnAvailableDialog(String title, String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);

        builder.setIcon(R.drawable.ic_stat_notify_unavailable_grey_red);
        builder.setTitle(title);
        builder.setMessage(message);

        // The positive button carries the settings label, and the caller's listener decides which
        // screen it opens.
        builder.setPositiveButton(R.string.settingsMenuTitle, listener);

        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());

        dialog = builder.create();
        dialog.show();
    }

    public void showEnableBluetoothDialog() {
        // Goes through an inherited helper instead of the builders here, so this dialog is not
        // held in the dialog field and onPause closes it only if it is a DialogFragment.
        openAlertDialog(R.drawable.ic_stat_notify_unavailable_grey_red, R.string.enable_bluetooth_title,
                R.string.enable_bluetooth_msg_2);
    }

    private void openBluetoothSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
        startActivity(intent);
    }

    public void showEnableNotificationDialog() {
        openAppFragmentDialog(
                R.string.enable_notifications_title,
                R.string.enable_notifications_msg,
                this::openAppNotificationSettings
        );
    }

    /**
     * Builds an intent for this app's own notification settings page.
     */
    private void openAppNotificationSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);

        // From Android O the settings screen reads the package from EXTRA_APP_PACKAGE. The flags
        // start it in a separate task that leaves no history entry and stays out of recents.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        } else {
            // Before O, the package name and uid are passed as plain string-keyed extras instead.
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        }

        startActivity(intent);
    }

    public void showSignalLossAlarmDialog() {
        openAlertDialog(R.drawable.ic_stat_notify_unavailable_grey_red, R.string.signal_loss_title,
                R.string.signal_loss_msg);
    }

    public void showLocationPermissionDialog() {
        // Runtime permissions exist only from Android M. On older versions the permission is
        // granted at install, so the flow goes straight to the location settings check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Check if we have location permission
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                // Without coarse location, the explanatory dialog comes first, and its OK button
                // starts the permission request.
                showPermissionDialog();
            } else {
                checkLocationIsOnOrNot();
            }
        } else {
            checkLocationIsOnOrNot();
        }
    }

    /**
     * Asks Play services whether the device settings satisfy a low-power location request.
     * Success, and a resolution the user accepts, both end in
     * locationPermissionGrantedAndLocationServicesOn. Status codes other than the two handled ones
     * leave everything unchanged.
     */
    public void checkLocationIsOnOrNot() {
        LocationRequest locationRequest = LocationRequest.create();
        // Intervals are in milliseconds, 10 s with a 5 s fastest rate. The request only serves as
        // the requirement checked against the settings; no location updates are requested here.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        SettingsClient client = LocationServices.getSettingsClient(this);

        // Without an executor the listener runs on the main thread, so it can start the resolution
        // activity and show dialogs directly.
        client.checkLocationSettings(builder.build())
                .addOnCompleteListener(locationSettingsResponseTask -> {
                    try {
                        // getResult(ApiException.class) rethrows a failed task as ApiException so
                        // the catch can read its status code.
                        LocationSettingsResponse response = locationSettingsResponseTask.getResult(ApiException.class);
                        if (response != null) {
                            LocationSettingsStates locationSettingsStates = response.getLocationSettingsStates();
                            Timber.d("States: " + locationSettingsStates.toString());
                        }

                        // Location is on
                        locationPermissionGrantedAndLocationServicesOn();
                    } catch (ApiException exception) {
                        switch (exception.getStatusCode()) {
                            case CommonStatusCodes.RESOLUTION_REQUIRED:
                                // Location is off, but can be changed.
                                try {
                                    // If the cast fails or the intent cannot be sent, the error is
                                    // only printed and the flow stops with no dialog.
                                    ResolvableApiException resolvableApiException = (ResolvableApiException) exception;
                                    // Shows the system prompt to turn location on; the answer
                                    // arrives in onActivityResult under REQUEST_CHECK_SETTINGS.
                                    resolvableApiException.startResolutionForResult(this, REQUEST_CHECK_SETTINGS);
                                } catch (IntentSender.SendIntentException sendIntentException) {
                                    sendIntentException.printStackTrace();
                                } catch (ClassCastException castException) {
                                    castException.printStackTrace();
                                }
                                break;
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                // Google can't tell us how to get Location, so do a manual check
                                performManualLocationCheck();
                                break;
                        }
                    }
                });
    }

    /**
     * Fallback when Play services cannot offer a resolution. Location counts as on if either the
     * GPS or the network provider is enabled, and a null LocationManager ends the method without
     * any dialog.
     */
    private void performManualLocationCheck() {
        Timber.d("Google can't tell us how to get location. Checking for ourselves.");
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        if (lm != null) {
            boolean gps_enabled = false;
            boolean network_enabled = false;
            try {
                Timber.d("Checking for GPS support.");
                // Each provider query has its own try, so a failure on one leaves that flag false
                // without skipping the other.
                gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Timber.d("Checking for network support.");
                network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // If neither is supported, we don't have location.
            if (!gps_enabled && !network_enabled) {
                // With no provider enabled, the user is offered the system location settings.
                openAlarmUnAvailableDialog(
                        getString(R.string.alarms_unavailable_title), getString(R.string.location_request),
                        (dialog, which) -> {
                            // No result is awaited; the recheck in onResume runs when the user
                            // comes back.
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            dialog.dismiss();
                        });
            } else {
                locationPermissionGrantedAndLocationServicesOn();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            LocationSettingsStates states = LocationSettingsStates.fromIntent(data);
        }

        // Only REQUEST_CHECK_SETTINGS is handled. RESULT_OK means the user accepted the change,
        // and a cancel leaves the alarms state as it was.
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // All required changes have been successfully made, e.g. location is now on.
                        locationPermissionGrantedAndLocationServicesOn();
                        break;
                    case Activity.RESULT_CANCELED:
                        // User didn't change location.
                        break;
                }
                break;
        }
    }

    /**
     * Shared end point of every successful location path. The required flag is cleared before the
     * final recheck, so that recheck runs with the flag already off.
     */
    private void locationPermissionGrantedAndLocationServicesOn() {
        mBleManager.coarseLocationPermissionGrantedandLocationIsOn();
        mAlarmsManager.alarmsSystemStateChanged();
        mAlarmsManager.setIsLocationPermissionRequired(false);
        mAlarmsManager.recheckAlarmsAvailabilityStatus();
    }

    /**
     * Explains the need for location first. Pressing OK dismisses the dialog and requests
     * ACCESS_COARSE_LOCATION with LOCATION_PERMISSION_REQUEST_CODE, and the answer arrives in
     * onRequestPermissionsResult.
     */
    private void showPermissionDialog() {
        openAlarmUnAvailableDialogWithOkClickListener(
                getString(R.string.alarms_unavailable_title), getString(R.string.location_request),
                (dialog, which) -> {
                    dialog.dismiss();
                    String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION};
                    ActivityCompat.requestPermissions(this, permissions, LOCATION_PERMISSION_REQUEST_CODE);
                }
        );
    }

    public void showNoSensorForAlarmsDialog() {
        openAlertDialog(R.drawable.ic_stat_notify_unavailable_grey_red, R.string.alarms_unavailable_title,
                R.string.noActiveSensor);
    }

    public void showInternalNotificationsInWrongStateDialog() {
        // Same layout as the multi-cause message but with two entries: a lead line, then the lock
        // screen and sound lines, each after an en dash.
        String message = String.format(
                "%s\n– %s\n– %s ",
                getString(R.string.alarms_unavailable_msg2),
                getString(R.string.lockScreenNotificationDisabled),
                getString(R.string.notificationSoundDisabled)
        );

        // Unlike the summary dialog, this one has a settings button that opens the app's
        // notification settings.
        openAlarmUnAvailableDialog(
                getString(R.string.alarms_unavailable_title), message,
                (dialog, which) -> {
                    openAppNotificationSettings();
                    dialog.dismiss();
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST_CODE: {
                // Exactly one result is expected because one permission was requested. An empty
                // array, as when the request is interrupted, counts as denied.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkLocationIsOnOrNot();
                } else {
                    // On denial the user is sent to the home screen; this activity is not finished
                    // here.
                    startActivity(HomeActivity.defaultIntent(this));
                }
            }
        }
    }

    /**
     * Same non-cancelable setup as openAlarmUnAvailableDialog, but with a single OK button whose
     * listener is the only way to close it. It also replaces the reference in the dialog field.
     */
    private void openAlarmUnAvailableDialogWithOkClickListener(String title, String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);

        builder.setIcon(R.drawable.ic_stat_notify_unavailable_grey_red);
        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton(R.string.ok, listener);

        dialog = builder.create();
        dialog.show();
    }
}
