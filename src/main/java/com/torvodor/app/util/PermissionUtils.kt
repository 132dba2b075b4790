package com.torvodor.app.util

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.PowerManager
import android.provider.Settings
import android.support.annotation.RequiresApi
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import com.torvodor.app.R
import com.torvodor.app.core.alarms.AlarmsManager
import com.torvodor.app.core.alarms.AlarmsPatchInformation
import kotlin.jvm.JvmStatic
import timber.log.Timber

object PermissionUtils {
    /**
     * whether external storage is mounted for writing audio files
     * @return true if external storage is mounted writable
     */
    @JvmStatic private val isExternalStorageWriteable:Boolean
        get() = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

    /**
     * whether external storage is mounted for reading audio files
     * @return true if external storage is mounted (read/write or read only)
     */
    @JvmStatic private val isExternalStorageReadable:Boolean
        get() {
            val state = Environment.getExternalStorageState()
            // Read-only media counts as readable, so this can be true while the write check is
            // false.
            return setOf(Environment.MEDIA_MOUNTED, Environment.MEDIA_MOUNTED_READ_ONLY).contains(state)
        }

    /**
     * whether external storage can be used for copying audio files
     * @return true if external storage is both readable and writeable
     */
    @JvmStatic val isExternalStorageReadableWriteable:Boolean
        get() = isExternalStorageReadable && isExternalStorageWriteable

    /**
     * queries whether to show why permission is needed for READ/WRITE EXTERNAL STORAGE.
     * The rationale is never shown.
     * @param activity in use when the active checks this permission state.
     * @return always false.
     */
    @JvmStatic fun shouldShowPermissionsRationale(activity: Activity):Boolean {
        ActivityCompat.shouldShowRequestPermissionRationale(activity, READ_EXTERNAL_STORAGE)
        ActivityCompat.shouldShowRequestPermissionRationale(activity, WRITE_EXTERNAL_STORAGE)
        return false
    }

    /**
     * performs request for read/write permission
     * @param activity required to request permission from.
     */
    @JvmStatic private fun performRequestReadWritePermissions(activity: Activity) {
        // The request code lets copyAudioFilesAfterRequestPermissions match this request's result.
        ActivityCompat.requestPermissions(activity, arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE), REQUEST_CODE)
    }

    /**
     * read access granted to application.
     * @param context of the current state of the app and device.
     * @return if [context] has READ_EXTERNAL_STORAGE GRANTED.
     */
    @JvmStatic fun readPermissionGranted(context: Context): Boolean = ContextCompat.checkSelfPermission(context, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    /**
     * read access denied to application.
     * @param context of the current state of the app and device.
     * @return if [context] has READ_EXTERNAL_STORAGE DENIED.
     */
    @JvmStatic fun readPermissionDenied(context: Context): Boolean = ContextCompat.checkSelfPermission(context, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED

    /**
     * write access granted to application.
     * @param context of the current state of the app and device.
     * @return if [context] has WRITE_EXTERNAL_STORAGE GRANTED.
     */
    @JvmStatic fun writePermissionGranted(context: Context):Boolean = ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    /**
     * write access denied to application.
     * @param context of the current state of the app and device.
     * @return if [context] has WRITE_EXTERNAL_STORAGE DENIED.
     */
    @JvmStatic fun writePermissionDenied(context: Context):Boolean = ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED

    /**
     * whether both READ and WRITE permissions are granted.
     * @param context of the current state of the app and device.
     * @return true if both permissions granted.
     */
    @JvmStatic @RequiresApi(Build.VERSION_CODES.O)
    fun readWritePermissionsGranted(context: Context): Boolean {
        val permissionsGranted = readPermissionGranted(context) && writePermissionGranted(context)
        Timber.i("Read/Write Permissions Granted? $permissionsGranted")
        return permissionsGranted
    }

    /**
     * if both READ and WRITE permissions are denied.
     * @param context of the current state of the app and device.
     * @return true if both permissions denied.
     */
    @JvmStatic
    fun readWritePermissionsDenied(context: Context): Boolean {
        val permissionsDenied = readPermissionDenied(context) && writePermissionDenied(context)
        Timber.i("Read/Write Permissions Denied? $permissionsDenied")
        return permissionsDenied
    }

    /**
     * request READ/WRITE permissions.
     * @param activity being used.
     * @param context at which state device and app are in.
     */
    @JvmStatic @RequiresApi(Build.VERSION_CODES.O)
    private fun requestReadWritePermissions(activity: Activity, context: Context) {
        // shouldShowPermissionsRationale always returns false, so the request depends only on both
        // permissions being denied. If only one of them is denied, no request is made.
        if (readWritePermissionsDenied(context) && !shouldShowPermissionsRationale(activity)) {
            performRequestReadWritePermissions(activity)
        }
    }

    /**
     * [context] is needed to check permissions given for READ and WRITE external storage
     * to be able to copy the audio files that will be played to the alarm.
     * @param activity being used
     * @param context :state of device and app
     * @param packageName  required to navigate to channel
     * @param menuItemName to provide context on which personalize alarms channel to navigate to.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    @JvmStatic fun checkReadWritePermissions(activity: Activity, context: Context, packageName: String, menuItemName: String) {
        // The audio files are copied before the channel settings open, which happens only when
        // both permissions are already granted.
        if (readWritePermissionsGranted(context)) {
            SoundFileUtils.copyAudioFiles(context)
            pickAndNavigateToChannel(context, packageName, menuItemName)
        } else {
            requestReadWritePermissions(activity, context)
        }
    }


    /**
     * handler for user response to READ/WRITE permission
     * @param context app state
     * @param requestCode to match for [REQUEST_CODE]
     * @param grantResults to see if app read and write permissions have been granted.
     * @param packageName  required to navigate to channel
     * @param menuItemName to provide context on which personalize alarms channel to navigate to.
     */
    @JvmStatic
    fun copyAudioFilesAfterRequestPermissions(context: Context, requestCode: Int, grantResults: IntArray, packageName: String, menuItemName: String) {
        // Any other request code is ignored completely, so neither a copy nor navigation happens.
        when (requestCode) {
            REQUEST_CODE -> {
                // permissions were granted to user
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    SoundFileUtils.copyAudioFiles(context)
                } else {
                    Timber.i("Read/Write Permission Denied.")
                }
                // The channel settings open whether or not the permission was granted. Only the
                // copy step depends on the grant.
                pickAndNavigateToChannel(context, packageName, menuItemName)
            }
        }

    }

    /**
     * Opens the notification settings of the alarm channel matching the menu item.
     * @param context app state
     * @param packageName  required to navigate to channel
     * @param menuItemName to provide context on which personalize alarms channel to navigate to.
     */
    private fun pickAndNavigateToChannel(context: Context, packageName: String, menuItemName: String) {
        // These IDs must equal the IDs of the registered channels, or the settings screen cannot
        // find them.
        val highGlucoseAlarm = "highGlucoseAlarm"
        val lowGlucoseAlarm = "lowGlucoseAlarm"
        val signalLossAlarm = "signalLossAlarm"
        // Below Android 8 nothing opens, even after the audio files were copied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8 is required to navigate to the settings of a single notification channel.
            val intent = Intent().apply {
                action = "android.settings.CHANNEL_NOTIFICATION_SETTINGS"
                putExtra("android.provider.extra.APP_PACKAGE", packageName)
                // Menu labels are compared with localized strings. If none match, the intent
                // carries no channel ID.
                if (menuItemName == context.getString(R.string.alarm_low_glucose)) {
                    // we use channel_id because apps can have more than one channel and sub-channel.
                    putExtra("android.provider.extra.CHANNEL_ID", lowGlucoseAlarm)
                }
                if (menuItemName == context.getString(R.string.alarm_high_glucose)) {
                    // we use channel_id because apps can have more than one channel and sub-channel.
                    putExtra("android.provider.extra.CHANNEL_ID", highGlucoseAlarm)
                }
                if (menuItemName == context.getString(R.string.alarm_signal_loss)) {
                    // we use channel_id because apps can have more than one channel and sub-channel.
                    putExtra("android.provider.extra.CHANNEL_ID", signalLossAlarm)
                }
            }
            context.startActivity(intent)
        }
    }

/**
 * CHECK CONDITIONS BEFORE ASKING USER TO EXEMPT THE APP FROM DOZE
 */
    private fun checkDozeConditions(alarmsManager: AlarmsManager): Boolean {
        val hasOneAlarmOn = alarmsManager.alarmsConfig.isAnyAlarmOn
        // A missing system state or patch information counts as not paired.
        val alarmSystemEPaired = deNullifyBoolean(alarmsManager.alarmsSystemState?.alarmsPatchInformation?.let { isSystemEAndIsPaired(it) })
        val streamingAvailable = deNullifyBoolean(alarmsManager.currentSensor?.streamingAvailable)
        // All three conditions must hold before the app asks to be exempt from Doze.
        return hasOneAlarmOn && alarmSystemEPaired && streamingAvailable
    }

    // treats a missing value as false
    private fun deNullifyBoolean(bool: Boolean?): Boolean {
        return (bool ?: false)
    }

    private fun isSystemEAndIsPaired(patchInformation: AlarmsPatchInformation): Boolean {
        // The patch must be systemE and also paired for both alarms and Bluetooth.
        return isSystemE(patchInformation) && patchInformation.isPairedForAlarms && patchInformation.isPairedForBluetooth
    }

    private fun isSystemE(patchInformation: AlarmsPatchInformation): Boolean {
        // This compares by reference, not with equals.
        return patchInformation.family === AlarmsPatchInformation.Family.systemE
    }

    /**
     * request code for the battery optimization exemption request
     */
    @JvmStatic val DOZE_CODE = 13579

    @JvmStatic fun checkDozeStatus(activity: Activity, alarmsManager: AlarmsManager) {
        // The alarm conditions are evaluated before the API level check, so they run on every
        // device.
        if (checkDozeConditions(alarmsManager) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The prompt appears only while the app is still subject to battery optimization. Once
            // the app is exempt, this returns false and no prompt is shown.
            if (checkBatteryOptimized(activity)) {
                val packageName = activity.packageName
                val intent = Intent().apply {
                    action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                    // The system request screen needs a package URI that names this app.
                    data = Uri.parse("package:$packageName")
                }
                // The result arrives in the activity's onActivityResult with DOZE_CODE.
                activity.startActivityForResult(intent, DOZE_CODE)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun checkBatteryOptimized(activity: Activity): Boolean {
        val pwrm = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
        val name = activity.packageName
        return !pwrm.isIgnoringBatteryOptimizations(name)
    }
    /**
     * request code for READ/WRITE external storage request to local device
     */
    private const val REQUEST_CODE = 13
}
