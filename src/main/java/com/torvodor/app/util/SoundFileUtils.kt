/*
 * Resolves the sound URI for each alarm and copies the bundled alarm tones into the shared
 * Notifications folder. A resolved URI is either a raw resource in the app package or the system
 * default notification tone. copyAudioFiles checks storage, then asks
 * copyCustomAudioFileToNotificationsDirectory for the low, high and signal-loss tones. That call
 * picks a label string and source URI and passes them to copyAlarmFile. On an IO coroutine,
 * copyAlarmFile names the target file, looks up a matching media store row through
 * addContentValuesToUri, then streams the source into the file. Copies run detached from the
 * caller, and nothing reports when they finish or fail.
 */
package com.torvodor.app.util

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.provider.MediaStore
import com.torvodor.app.R
import com.torvodor.app.core.alarms.AlarmType
import com.torvodor.app.core.alarms.AlarmsManager
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.apache.commons.io.FileUtils
import timber.log.Timber

object SoundFileUtils {

    /**
     * Absolute path on primary shared storage. createNotificationFile appends the file name
     * directly, so the trailing slash is required.
     */
    private const val NOTIFICATIONS_DIRECTORY = "/storage/emulated/0/Notifications/"
    /**
     * Target names are this prefix, the localized alarm label and ".mp3".
     */
    private const val TORVODOR_PREFIX = "FreeStyle TorvoDor - "
    @JvmStatic
    fun getLowGlucoseSound(am: AlarmsManager, packageName: String): Uri {
        val config = am.alarmsConfig
        // Only index 0 selects the bundled tone. Every other index, whatever its value, falls back
        // to the system default notification tone.
        val lowGlucoseSoundUri: Uri = if (config.lowGlucoseAlarmToneIndex == 0) {
            getLowGlucoseSoundUri(packageName)
        } else {
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        }
        return lowGlucoseSoundUri
    }

    @JvmStatic
    fun getLowGlucoseSoundUri(packageName: String): Uri {
        val alarmSoundAsString = java.lang.String.format(
            "android.resource://%s/%s",
            packageName,
            R.raw.low_alarm_custom_tone
        )
        val alarmSoundUri = Uri.parse(alarmSoundAsString)
        Timber.i("Low Glucose Sound URI: $alarmSoundUri")
        return alarmSoundUri
    }

    @JvmStatic
    fun getHighGlucoseSound(am: AlarmsManager, packageName: String): Uri {
        val config = am.alarmsConfig
        // Same rule as the low alarm: index 0 gives the bundled tone, anything else the default
        // notification tone.
        val highGlucoseSoundUri: Uri = if (config.highGlucoseAlarmToneIndex == 0) {
            getHighGlucoseSoundUri(packageName)
        } else {
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        }
        return highGlucoseSoundUri
    }

    @JvmStatic
    fun getHighGlucoseSoundUri(packageName: String): Uri {
        val alarmSoundAsString = java.lang.String.format(
            "android.resource://%s/%s",
            packageName,
            R.raw.high_alarm_custom_tone
        )
        val alarmSoundUri = Uri.parse(alarmSoundAsString)
        Timber.i("High Glucose Sound URI: $alarmSoundUri")
        return alarmSoundUri
    }

    @JvmStatic
    fun getSignalLossSound(am: AlarmsManager, packageName: String): Uri {
        val config = am.alarmsConfig
        // Same index rule as the glucose alarms.
        val signalLossSoundUri: Uri = if (config.signalLossAlarmToneIndex == 0) {
            getSignalLossSoundUri(packageName)
        } else {
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        }
        return signalLossSoundUri
    }

    @JvmStatic
    fun getSignalLossSoundUri(packageName: String): Uri {
        val alarmSoundAsString = java.lang.String.format(
            "android.resource://%s/%s",
            packageName,
            R.raw.signal_loss_alarm_custom_tone
        )
        val alarmSoundUri = Uri.parse(alarmSoundAsString)
        Timber.i("Signal Loss Sound URI: $alarmSoundUri")
        return alarmSoundUri
    }

    @JvmStatic
    fun getErrorSoundUri(packageName: String): Uri {
        val alarmSoundAsString = java.lang.String.format(
            "android.resource://%s/%s",
            packageName,
            R.raw.error
        )
        val alarmSoundUri = Uri.parse(alarmSoundAsString)
        Timber.i("Error Sound URI: $alarmSoundUri")
        return alarmSoundUri
    }

    @JvmStatic
    fun getSensorStatusSoundUri(packageName: String): Uri {
        // Uses the same raw resource as getErrorSoundUri; only the log text differs.
        val alarmSoundAsString = java.lang.String.format(
            "android.resource://%s/%s",
            packageName,
            R.raw.error
        )
        val alarmSoundUri = Uri.parse(alarmSoundAsString)
        Timber.i("Sensor Status Sound URI: $alarmSoundUri")
        return alarmSoundUri
    }

    @JvmStatic
    fun getScheduledReminderSoundUri(packageName: String): Uri {
        // Uses the low-glucose tone resource.
        val alarmSoundAsString = java.lang.String.format(
            "android.resource://%s/%s",
            packageName,
            R.raw.low_alarm_custom_tone
        )
        val alarmSoundUri = Uri.parse(alarmSoundAsString)
        Timber.i("Scheduled Reminder Sound URI: $alarmSoundUri")
        return alarmSoundUri
    }

    @JvmStatic
    private fun createMediaDirIfItDoesntExist(dir: File): File {
        if (!dir.exists()) {
            // The result of mkdirs is ignored, so the directory is returned even when creation
            // fails.
            dir.mkdirs()
        }
        return dir
    }

    @JvmStatic
    private fun createNotificationFile(target: String?): File {
        // The file itself is not created here. It only appears when the copy writes to it.
        val notification = File(NOTIFICATIONS_DIRECTORY + target)
        if (!notification.exists()) {
            // Creates the Notifications folder when the target file is absent.
            notification.parentFile.mkdirs()
        }
        return notification
    }

    @JvmStatic
    private fun createFilename(context: Context, alarmType: Int): String {
        // alarmType is a string resource id, not an AlarmType value, and is resolved through the
        // context locale.
        return TORVODOR_PREFIX + context.getString(alarmType) + ".mp3"
    }

    @JvmStatic
    fun copyCustomAudioFileToNotificationsDirectory(context: Context, type: AlarmType) {
        createMediaDirIfItDoesntExist(context.externalMediaDirs[0])
        val packageName = context.packageName

        when (type) {
            AlarmType.HIGH -> {
                Timber.i("Copying Sound File with Alarm Type  \"High\".")
                copyAlarmFile(context, R.string.alarm_high_glucose, SoundFileUtils.getHighGlucoseSoundUri(packageName))
            }
            AlarmType.LOW -> {
                Timber.i("Copying Sound File with Alarm Type  \"Low\".")
                copyAlarmFile(context, R.string.alarm_low_glucose, SoundFileUtils.getLowGlucoseSoundUri(packageName))
            }
            // Serious low shares the low label and tone, so it writes to the same target file as
            // LOW.
            AlarmType.SERIOUS_LOW -> {
                Timber.i("Copying Sound File with Alarm Type  \"Serious Low\".")
                copyAlarmFile(context, R.string.alarm_low_glucose, SoundFileUtils.getLowGlucoseSoundUri(packageName))
            }
            AlarmType.SIGNAL_LOSS -> {
                Timber.i("Copying Sound File with Alarm Type  \"Signal Loss\".")
                copyAlarmFile(context, R.string.alarm_signal_loss, SoundFileUtils.getSignalLossSoundUri(packageName))
            }
            // NONE and any unmatched type only log and copy nothing.
            AlarmType.NONE -> {
                Timber.i("Copying Sound File with Alarm Type  \"None\".")
            }
            else -> {
                Timber.i("Copying Sound File with Alarm Type  \"else\".")
            }
        }
    }

    // Updates the media store entry matching the target file and returns its item URI, if one exists.
    @JvmStatic
    private fun addContentValuesToUri(context: Context, targetFile: File, targetUri: Uri): Uri {
        val path = targetFile.path
        // Index just past the last slash. For "/storage/emulated/0/Notifications/A.mp3" the title
        // is "A.mp3". With no slash, -1 + 1 = 0 and the title is the whole path.
        val something = path.lastIndexOf("/") + 1
        val title = path.substring(something)
        var uri = targetUri

        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DATA, targetFile.absolutePath)
        values.put(MediaStore.MediaColumns.TITLE, title)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3")
        // Runs before copyAlarmFile writes the file, so a file that does not exist yet reports
        // length 0.
        values.put(MediaStore.MediaColumns.SIZE, targetFile.length())
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true)

        // Searches targetUri for rows whose DATA column equals the file path.
        val cursor = context.contentResolver.query(
            targetUri,
            null,
            MediaStore.MediaColumns.DATA + "=?",
            arrayOf(path),
            null
        )
        try {
            // A null cursor or an empty result skips the update, and the original targetUri is
            // returned.
            if (cursor?.moveToFirst() == true
                && cursor.count > 0
            ) {
                // Reads column 0 of an unprojected query as the row id. toLong throws
                // NumberFormatException if that value is not numeric.
                val id = cursor.getString(0)
                context.contentResolver.update(
                    targetUri,
                    values,
                    MediaStore.MediaColumns.DATA + "=?",
                    arrayOf(path)
                )
                // The appended id replaces the input URI and becomes the stream source for the
                // copy.
                uri = ContentUris.withAppendedId(targetUri, id.toLong())
            }
        } finally {
            // Runs even if update throws, so the cursor is always released.
            cursor?.close()
        }
        return uri
    }

    @JvmStatic
    private fun copyAlarmFile(context: Context, alarmType: Int, soundUri: Uri) {
        // GlobalScope ties the copy to no lifecycle. A default-start launch is already scheduled,
        // so the later start() call has no further effect.
        val job = GlobalScope.launch(Dispatchers.IO) {
            val path = createFilename(context, alarmType)
            val file = createNotificationFile(path)
            // The media store lookup happens before the copy, so it sees the file's state before
            // writing.
            val alarmUri = addContentValuesToUri(context, file, soundUri)

            try {
                // If openInputStream returns null, the copy is skipped without any log.
                context.contentResolver.openInputStream(alarmUri)?.let { inputStream ->
                    FileUtils.copyInputStreamToFile(inputStream, file)
                    inputStream.close()
                    Timber.i("File has been copied.")
                }
            } catch (e: IOException) {
                // Only IOException is caught here. Other exceptions, such as from the lookup
                // above, escape the coroutine.
                e.printStackTrace()
            }
        }
        job.start()
    }

    @JvmStatic
    fun copyAudioFiles(context: Context) {
        // Copies run only when the storage check is true. Each call returns right after launching
        // its coroutine, so the success log below prints before any copy has finished.
        when (PermissionUtils.isExternalStorageReadableWriteable) {
            true -> {
                SoundFileUtils.copyCustomAudioFileToNotificationsDirectory(context, AlarmType.LOW)
                SoundFileUtils.copyCustomAudioFileToNotificationsDirectory(context, AlarmType.HIGH)
                SoundFileUtils.copyCustomAudioFileToNotificationsDirectory(context, AlarmType.SIGNAL_LOSS)
                Timber.i("Sounds have been copied to the appropriate directory.")
            }
            false -> Timber.i("External Storage is neither readable nor writeable, or both. Not writing sounds.")
        }
    }
}
