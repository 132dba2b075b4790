/*
 * Uploads a support bundle in the background. enqueueWork packs the case number and access code
 * into an intent. onHandleWork then injects its three fields and builds a temporary zip in the
 * cache folder. upload next fetches an access token and only then sends the zip with that token.
 * Every run ends with either a success or a failure notification, and the temporary zip is deleted
 * whether the upload worked or not. Any other action is ignored after injection.
 */
package com.torvodor.app.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Base64;

import com.torvodor.app.R;
import com.torvodor.app.core.App;
import com.torvodor.app.core.AppError;
import com.torvodor.app.core.AppConstants;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.network.OneStepApi;
import com.torvodor.app.types.ApplicationConfigurationValues;
import com.torvodor.app.ui.help.SendTroubleshootingDataActivity;
import com.torvodor.app.util.ExpandableNotificationBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.io.IOUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Sends troubleshooting data for a support case: the app's databases, which hold its event log,
 * go into one zip with a summary of the case and device, and the zip is uploaded to the OneStep
 * API with a token obtained for the issuer, subject and audience the configuration names.
 */
public class SendTroubleshootingDataService extends JobIntentService {

    /**
     * Only intents carrying this action do any work; getSendIntent is the one place that sets it.
     */
    private static final String ACTION_SEND = "sendTroubleshootingDataAction";
    /**
     * A missing extra reads back as null, and string concatenation turns it into "null", so a
     * missing case number and access code give the file name "null_null.zip".
     */
    private static final String EXTRA_CASE_NUMBER = "caseNumberExtra";
    private static final String EXTRA_ACCESS_CODE = "accessCodeExtra";

    /**
     * OAuth2 grant for a JWT assertion (RFC 7523).
     */
    static final String GRANT_TYPE = "urn:ietf:params:oauth:grant-type:jwt-bearer";

    /**
     * The success notice pairs this tag with id 0. The failure notice uses SEND_LOGS_FAILED_TAG
     * with the same id, so each kind replaces its own earlier notice.
     */
    private static final String SENT_TAG = "SendLogsSent";

    /**
     * Both the token request and the upload go through this instance, the binding chosen by the
     * qualifier.
     */
    @Inject
    @Qualifiers.RealServer
    OneStepApi oneStepApi;

    @Inject
    ApplicationConfigurationValues appConfig;

    /**
     * Written into case.json under the key "country".
     */
    @Inject
    @Qualifiers.CountryName
    String countryName;

    /**
     * Work for this class is always enqueued under the one fixed job id, as JobIntentService
     * expects for work sent to the same service class.
     */
    public static void enqueueWork(Context context, String caseNumber, String accessCode) {
        enqueueWork(context, SendTroubleshootingDataService.class,
                AppConstants.JobIdentifiers.SendTroubleshootingDataService,
                getSendIntent(context, caseNumber, accessCode));
    }

    static Intent getSendIntent(Context context, String caseNumber, String accessCode) {
        return new Intent(context, SendTroubleshootingDataService.class)
                .setAction(ACTION_SEND)
                .putExtra(EXTRA_CASE_NUMBER, caseNumber)
                .putExtra(EXTRA_ACCESS_CODE, accessCode);
    }

    /**
     * JobIntentService runs this off the main thread, which is why the blocking execute() calls in
     * upload can be made here.
     */
    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        App.getDaggerComponent().injectSendTroubleshootingDataService(this);

        if (!ACTION_SEND.equals(intent.getAction())) {
            return;
        }

        String caseNumber = intent.getStringExtra(EXTRA_CASE_NUMBER);
        String accessCode = intent.getStringExtra(EXTRA_ACCESS_CODE);
        // Declared outside the try so the finally block can delete the file. It stays null when
        // buildZip throws, because buildZip removes its own partial file before rethrowing.
        File zip = null;
        try {
            zip = buildZip(caseNumber, accessCode);
            // For example, case "123" and access code "ab" name the upload "123_ab.zip".
            upload(zip, caseNumber + "_" + accessCode + ".zip");
            reportSuccess();
        } catch (IOException | JSONException | RuntimeException | AppError e) {
            Timber.e(e, "Sending troubleshooting data failed");
            reportFailure();
        } finally {
            // Runs on success and on failure alike; a failed delete is only logged.
            if (zip != null && !zip.delete()) {
                Timber.w("Could not delete %s", zip);
            }
        }
    }

    /**
     * The files sent: each database the app names, from where it is kept.
     */
    List<File> getDataFiles() {
        // Each name is looked up both in the databases folder and in the files folder. A name
        // found in both places is listed twice, and a missing one is skipped. If nothing is found
        // the list is empty and the zip holds only case.json.
        List<File> files = new ArrayList<>();
        for (String name : new String[]{AppConstants.DB.FILENAME, AppConstants.SasConfig.DATABASE_FILENAME}) {
            File inDatabases = getDatabasePath(name);
            if (inDatabases.isFile()) {
                files.add(inDatabases);
            }
            File inFiles = new File(getFilesDir(), name);
            if (inFiles.isFile()) {
                files.add(inFiles);
            }
        }
        return files;
    }

    private File buildZip(String caseNumber, String accessCode) throws IOException, JSONException {
        // createTempFile picks a unique name in the cache folder each time.
        File zip = File.createTempFile("troubleshooting", ".zip", getCacheDir());
        // Closing the stream at the end of the try writes out the zip's directory. That happens
        // before the file is returned or deleted.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("case.json"));
            // toString(2) indents the JSON by two spaces; the text is stored as UTF-8 bytes.
            out.write(describeCase(caseNumber, accessCode).toString(2).getBytes(StandardCharsets.UTF_8));
            out.closeEntry();

            for (File file : getDataFiles()) {
                // The folder is kept in the name, since the same name may sit in both places.
                out.putNextEntry(new ZipEntry(file.getParentFile().getName() + "/" + file.getName()));
                // Each source file is closed after its copy, while the zip stream stays open for
                // the next entry.
                try (InputStream in = new FileInputStream(file)) {
                    IOUtils.copy(in, out);
                }
                out.closeEntry();
            }
        } catch (IOException | JSONException | RuntimeException e) {
            // The partial zip is removed before the exception moves on, so no half-written file is
            // left in the cache.
            if (!zip.delete()) {
                Timber.w("Could not delete %s", zip);
            }
            throw e;
        }
        return zip;
    }

    private JSONObject describeCase(String caseNumber, String accessCode) throws JSONException {
        JSONObject info = new JSONObject();
        info.put("caseNumber", caseNumber);
        info.put("accessCode", accessCode);
        info.put("country", countryName);
        info.put("package", getPackageName());
        info.put("manufacturer", Build.MANUFACTURER);
        info.put("model", Build.MODEL);
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("sdk", Build.VERSION.SDK_INT);
        // Milliseconds since the epoch, taken from the device clock.
        info.put("sentAt", System.currentTimeMillis());
        return info;
    }

    private void upload(File zip, String fileName) throws IOException, JSONException {
        Response<OneStepApi.GetAccessTokenResponse> tokenResponse =
                oneStepApi.getAccessToken(buildAssertion(), GRANT_TYPE).execute();
        OneStepApi.GetAccessTokenResponse token = tokenResponse.body();
        // Three ways to fail: an HTTP status outside 2xx, a body that could not be read, or an
        // empty token. Each throws IOException, which onHandleWork turns into the failure
        // notification.
        if (!tokenResponse.isSuccessful() || token == null || TextUtils.isEmpty(token.accessToken)) {
            throw new IOException("Access token refused: HTTP " + tokenResponse.code());
        }

        // When the server gives no token type, "Bearer" is used. For example, a null type and the
        // token "xyz" give "Bearer xyz".
        String authorization = (TextUtils.isEmpty(token.tokenType) ? "Bearer" : token.tokenType)
                + " " + token.accessToken;
        // The whole file is sent as the request body with the type application/zip.
        RequestBody body = RequestBody.create(MediaType.parse("application/zip"), zip);
        Response<OneStepApi.UploadLogResponse> uploadResponse =
                oneStepApi.uploadLog(authorization, fileName, body).execute();
        OneStepApi.UploadLogResponse result = uploadResponse.body();
        // An upload counts as successful only with a 2xx status, a readable body and a result code
        // equal to CODE_SUCCESS. The server's code and message are added to the error only when a
        // body was read.
        if (!uploadResponse.isSuccessful() || result == null || result.code != OneStepApi.CODE_SUCCESS) {
            throw new IOException("Upload refused: HTTP " + uploadResponse.code()
                    + (result != null ? ", code " + result.code + " " + result.message : ""));
        }
    }

    /**
     * A JWT holding only the issuer, subject and audience from the configuration. It is not
     * signed: the app holds no key for it.
     */
    String buildAssertion() throws JSONException {
        JSONObject header = new JSONObject();
        header.put("alg", "none");
        header.put("typ", "JWT");

        JSONObject claims = new JSONObject();
        claims.put("iss", appConfig.oneStepIssuer);
        claims.put("sub", appConfig.oneStepSubject);
        claims.put("aud", appConfig.oneStepAudience);

        // Gives header, dot, claims, dot; the third part, the signature, is left empty.
        return base64Url(header.toString()) + "." + base64Url(claims.toString()) + ".";
    }

    /**
     * URL-safe Base64 turns '+' and '/' into '-' and '_', and drops '=' padding and line breaks,
     * so the parts can be joined with dots.
     */
    private static String base64Url(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private void reportSuccess() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes any failure notice from an earlier attempt, so a retry that succeeds doesn't
        // leave it showing.
        notificationManager.cancel(AppConstants.Notifications.SEND_LOGS_FAILED_TAG, 0);
        notificationManager.notify(SENT_TAG, 0, getNotificationBuilder()
                .setContentText(getString(R.string.troubleshootingDataSent))
                .build());
    }

    private void reportFailure() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Tapping it opens the send screen again, so the user can retry.
        PendingIntent retry = PendingIntent.getActivity(this,
                AppConstants.JobIdentifiers.SendTroubleshootingDataService,
                SendTroubleshootingDataActivity.getViewIntent(this),
                PendingIntent.FLAG_UPDATE_CURRENT);
        notificationManager.notify(AppConstants.Notifications.SEND_LOGS_FAILED_TAG, 0, getNotificationBuilder()
                .setContentText(getString(R.string.troubleshootingDataFailed))
                .setContentIntent(retry)
                .build());
    }

    /**
     * Both notices share the errors channel, this icon and this title, and disappear when tapped.
     */
    private NotificationCompat.Builder getNotificationBuilder() {
        return new ExpandableNotificationBuilder(this, AppConstants.NotificationChannels.ERRORS)
                .setSmallIcon(R.drawable.ic_stat_notify_unavailable_grey)
                .setContentTitle(getString(R.string.troubleshootingDataTitle))
                .setAutoCancel(true);
    }
}
