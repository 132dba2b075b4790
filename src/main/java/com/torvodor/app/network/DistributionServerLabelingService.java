package com.torvodor.app.network;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.support.annotation.NonNull;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.core.modules.RxSharedPreferenceWrapper;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.DeviceStorageFullException;
import com.torvodor.app.ui.help.UserManualActivity;
import com.torvodor.app.util.AppUtils;
import com.torvodor.app.util.UnzipUtil;

import io.reactivex.Observable;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Fetches the configuration, user manual, labeling and agreement content from the labeling server
 * and caches it in preferences and under the app's files directory. Config, manual and labeling
 * keys include the app version, so after an app update nothing from the old version is found.
 */
public class DistributionServerLabelingService implements LabelingService {

    private static final String APP_VERSION = AppUtils.getVersionForLabeling();
    private static final String APP_COUNTRY = "DE";

    private final Context context;
    private final RxSharedPreferences preferences;
    private final LabelingServerApi labelingServerApi;

    //===============================
    //=======Instantiation
    //===============================
    public DistributionServerLabelingService(Context context, RxSharedPreferences preferences, LabelingServerApi labelingServerApi) {
        this.context = context;
        this.preferences = preferences;
        this.labelingServerApi = labelingServerApi;
    }

    //===============================
    //=======Config JSON
    //===============================
    @Override
    public boolean isCachedConfigurationFilePresent() {
        // Only tells whether a value was stored. An empty JSON string cached by
        // getConfigFileAndCacheIt still counts as present.
        return getConfigSharedPreference().isSet();
    }

    @Override
    public Observable<Boolean> getConfigFileAndCacheIt() {

        // The body is stored before the emptiness check. An empty response therefore replaces an
        // earlier cached config and emits false.
        return labelingServerApi.getConfigJson(APP_VERSION, APP_COUNTRY)
                .doOnNext((json) -> getConfigSharedPreference().set(json))
                .map((json) -> !json.isEmpty());
    }

    @Override
    public String getCachedConfigurationFile() {
        if (getConfigSharedPreference().isSet()) {
            return getConfigSharedPreference().get();
        } else {
            return null;
        }
    }

    @NonNull
    private SharedPreference<String> getConfigSharedPreference() {
        // Each app version caches its own config. Changing the fixed text after the version in
        // this key leaves earlier stored configs unreachable.
        return new RxSharedPreferenceWrapper<>(
                preferences.getString("pref_app_configuration_" + APP_VERSION + ".4751"));
    }


    //===============================
    //=======User Manual
    //===============================
    @NonNull
    private SharedPreference<String> getManualVersionSharedPreference() {
        return new RxSharedPreferenceWrapper<>(
                preferences.getString("pref_manual_version_" + APP_VERSION));
    }

    /**
     * Layout is files/<appVersion>/manual/<manualVersion>. After a successful update only the new
     * version folder is kept.
     */
    private File getManualDirectory(String manualVersion) {
        return new File(context.getFilesDir().getPath() + "/" + APP_VERSION + "/manual/" +
                manualVersion);
    }

    @Override
    public Observable<String> getUserManual(String uom, UserManualActivity.DownloadCallBack downloadCallBack) {
        // fromCallable defers the blocking network and disk work until subscription, so the
        // subscriber chooses the scheduler.
        return Observable.fromCallable(() -> getUserManualSynchronous(uom, downloadCallBack));
    }

    /**
     * Order of steps: ask the server for the latest version, where failures are only logged. If a
     * version is cached and the server gave none, return the cache. Otherwise check free space,
     * then download, unzip, record the version and delete the old folder.
     * DeviceStorageFullException and a download NetworkErrorException reach the caller only when
     * no version is cached.
     */
    private String getUserManualSynchronous(String uom, UserManualActivity.DownloadCallBack downloadCallBack) throws NetworkErrorException, IOException {

        // zipFile stays null until a download succeeds. The finally block deletes it on every
        // exit, including the early returns.
        File zipFile = null;

        try {
            //Get the latest version from the labeling server
            String latestManualVersion = null;
            // A failed version lookup is swallowed here. A null latestManualVersion then means the
            // server's version is unknown for the checks below.
            try {
                Response<String> response = labelingServerApi.getManualVersion(APP_VERSION,
                        APP_COUNTRY, uom).execute();
                if (response.isSuccessful()) {
                    // Trimmed so that a trailing newline in the version text file does not make
                    // every comparison differ.
                    latestManualVersion = response.body() != null ? response.body().trim() : null;
                } else {
                    Timber.e("Bad response for user manual version, code: %s", response.code());
                }
            } catch (IOException e) {
                Timber.e(e, "Network error calling labelingServerApi.getManualVersion");
            }

            //Retrieve the local version from preferences
            String localManualVersion = null;
            if (getManualVersionSharedPreference().isSet()) {
                localManualVersion = getManualVersionSharedPreference().get();

                //If the version request failed, the latest version is null
                if (latestManualVersion == null) {
                    //Return the locally cached manual
                    //Note: We were not able to download but previously we managed to download.
                    return AppUtils.findFirstHtmlFileInDirectory(getManualDirectory(localManualVersion));
                }
            }

            //Without a server version and without a cached copy there is nothing to show
            if (latestManualVersion == null) {
                throw new NetworkErrorException("Could not retrieve user manual version");
            }

            //If local version doesn't equal the latest version download the latest version
            if (localManualVersion == null
                    || !latestManualVersion.equals(localManualVersion)) {

                //Check the storage device availability
                long internalStorageFreeInBytes = AppUtils.getFreeInternalStorageInBytes(context);
                // Free space is checked before anything is downloaded. With a cached copy, a full
                // device keeps the old manual instead of failing.
                if (internalStorageFreeInBytes < LabelingService.REQUIRED_FREE_SPACE_FOR_USER_GUIDE) {
                    //If the local version is null then throw exception so the fragment can handle the problem
                    // There is no stored version on the phone and not enough storage
                    if (localManualVersion == null) {
                        throw new DeviceStorageFullException();
                    }

                    //If the local version is NOT null then we can return the local version since we have the data
                    Timber.e("Device storage full while attempting to download new user " +
                            "manual, falling back to previous version.");
                    return AppUtils.findFirstHtmlFileInDirectory(getManualDirectory(localManualVersion));
                }

                //Download latest version
                try {
                    // downloadZipFile closes the response body itself. The temp file is kept in
                    // zipFile so the finally block can remove it.
                    zipFile = downloadZipFile(labelingServerApi.getManual(APP_VERSION, APP_COUNTRY,
                            uom).execute(), downloadCallBack);

                    //Create directory for the new version
                    File newVersionDirectory = getManualDirectory(latestManualVersion);
                    // Cleared first so that leftovers from an interrupted earlier unzip into the
                    // same version folder are not mixed in.
                    AppUtils.createAndClearDirectory(newVersionDirectory);
                    //Unzip the file
                    UnzipUtil.unzipFile(zipFile, newVersionDirectory);
                    //Update local preference version
                    getManualVersionSharedPreference().set(latestManualVersion);
                    //Delete local version of data (we don't need old files anymore)
                    FileUtils.deleteDirectory(getManualDirectory(localManualVersion));
                    //Return the path to display the new manual
                    return AppUtils.findFirstHtmlFileInDirectory(newVersionDirectory);

                } catch (IOException e) {
                    // I/O errors from the download or unzip fall through and return the cached
                    // version below, or are rethrown when none is cached.
                    Timber.e(e, "Labeling server error: getUserManualSynchronous()");
                    if (localManualVersion == null) {
                        throw e;
                    }
                } catch (NetworkErrorException e) {
                    //If there is a problem, either return the previous data or display
                    // an error message
                    if (localManualVersion == null) {
                        throw e;
                    } else {
                        Timber.e(e, "Error downloading updated manual, falling back to " +
                                "previous version");
                    }
                }
            }
            //Return the local manual page (version is equal or the download failed)
            return AppUtils.findFirstHtmlFileInDirectory(getManualDirectory(localManualVersion));
        } finally {
            //Make sure all temporary files are deleted
            deleteTempFiles(zipFile);
        }
    }

    //===============================
    //=======Labeling
    //===============================
    @NonNull
    private SharedPreference<String> getLabelingVersionSharedPreference(String labelingType) {
        // One key per labeling type and app version, e.g. "pref_safety_information_" followed by
        // the version.
        return new RxSharedPreferenceWrapper<>(
                preferences.getString("pref_" + labelingType + "_" + APP_VERSION));
    }

    /**
     * Layout is files/<appVersion>/<labelingType>/<version>. The second parameter holds a labeling
     * version.
     */
    private File getLabelingDirectory(String labelingType, String manualVersion) {
        return new File(context.getFilesDir().getPath() + "/" + APP_VERSION + "/" +
                labelingType + "/" + manualVersion);
    }

    @Override
    public Observable<String> getLabelingResource(String labelingType,
                                                  UserManualActivity.DownloadCallBack downloadCallBack) {

        return Observable.fromCallable(() -> getLabelingResourceSynchronous(labelingType, downloadCallBack));
    }

    /**
     * Tries to download the latest version of the given labeling type from the labeling server.
     * The labeling type determines where this gets stored
     */
    private String getLabelingResourceSynchronous(String labelingType,
                                                  UserManualActivity.DownloadCallBack downloadCallBack) throws NetworkErrorException, IOException {

        // Same flow as the manual, except the raw response is kept. Its success is checked before
        // the version is read from it.
        File zipFile = null;
        try {
            Response<String> response = null;
            try {
                response = labelingServerApi.getLabelingVersion(APP_VERSION,
                        APP_COUNTRY, labelingType).execute();
            } catch (IOException e) {
                Timber.e(e, "Retrofit response error labelingServerApi.getLabelingVersion");
            }

            //Retrieve the local version from preferences
            String localManualVersion = null;
            if (getLabelingVersionSharedPreference(labelingType).isSet()) {
                localManualVersion = getLabelingVersionSharedPreference(labelingType).get();

                //Check the version request result now (if it failed, response is null or not successful)
                if (response == null || !response.isSuccessful()) {
                    //Return the locally cached labeling
                    //Note: We were not able to download but previously we managed to download.
                    return AppUtils.findFirstHtmlFileInDirectory(getLabelingDirectory(labelingType,
                            localManualVersion));
                }
            }

            //Get the latest version from the labeling server
            if (response == null || !response.isSuccessful() || response.body() == null) {
                throw new NetworkErrorException("Could not retrieve labeling version");
            }
            String latestManualVersion = response.body().trim();
            //If local version doesn't equal the latest version download the latest version
            if (localManualVersion == null || !latestManualVersion.equals(localManualVersion)) {

                //Check the storage device availability
                long internalStorageFreeInBytes = AppUtils.getFreeInternalStorageInBytes(context);
                // Labeling uses the same 100 MB threshold as the user guide.
                if (internalStorageFreeInBytes < LabelingService.REQUIRED_FREE_SPACE_FOR_USER_GUIDE) {
                    //If the local version is null then throw exception so the fragment can handle the problem
                    if (localManualVersion == null) {
                        throw new DeviceStorageFullException();
                    }
                    //If the local version is NOT null then we can return the local version since we have the data
                    Timber.e("Device storage full while attempting to download new labeling, falling back to previous version.");
                    return AppUtils.findFirstHtmlFileInDirectory(getLabelingDirectory(labelingType,
                            localManualVersion));
                }

                //Download latest version
                try {
                    // As with the manual, the zip is kept so the finally block can remove it.
                    zipFile = downloadZipFile(labelingServerApi.getLabeling(APP_VERSION, APP_COUNTRY,
                            labelingType).execute(), downloadCallBack);

                    //Create directory for the new version
                    File newVersionDirectory = getLabelingDirectory(labelingType, latestManualVersion);
                    AppUtils.createAndClearDirectory(newVersionDirectory);
                    //Unzip the file
                    UnzipUtil.unzipFile(zipFile, newVersionDirectory);
                    //Update local preference version
                    getLabelingVersionSharedPreference(labelingType).set(latestManualVersion);
                    //Delete local version of data (we don't need old files anymore)
                    FileUtils.deleteDirectory(getLabelingDirectory(labelingType, localManualVersion));
                    //Return the path to display the new labeling
                    return AppUtils.findFirstHtmlFileInDirectory(newVersionDirectory);

                } catch (IOException e) {
                    Timber.e(e, "Labeling server error: getLabelingResourceSynchronous()");
                    if (localManualVersion == null) {
                        throw e;
                    }
                } catch (NetworkErrorException e) {
                    //If there is a problem, either return the previous data or display
                    // an error message
                    if (localManualVersion == null) {
                        throw e;
                    } else {
                        Timber.e(e, "Error downloading updated labeling, falling back to " +
                                "previous version");
                    }
                }

                //Here only in the case of IOException, or NetworkErrorException with a non-null localManualVersion
                //We will read and return the data we got before from the local device.
                return AppUtils.findFirstHtmlFileInDirectory(getLabelingDirectory(labelingType,
                        localManualVersion));
            }
            //just return the local labeling page since the version is equal
            return AppUtils.findFirstHtmlFileInDirectory(getLabelingDirectory(labelingType,
                    localManualVersion));
        } finally {
            //Make sure all temporary files are deleted
            deleteTempFiles(zipFile);
        }
    }

    //============================================================
    //=================AGREEMENT METHOD BLOCK=====================
    //============================================================
    private File getAgreementDirectory(String htmlFolderName, String fileType) {
        // Agreements are stored per file type and version only, not per app version, so they
        // remain after an app update. getCachedAgreementPath depends on the version being the
        // folder name.
        return new File(context.getFilesDir().getPath() + "/" + fileType + "/" + htmlFolderName);
    }

    @Override
    public Observable<AgreementInfo> getLatestAgreementAndCacheIt(String country, String fileType) {
        return Observable.fromCallable(() -> getLatestAgreementSynchronous(country, fileType));
    }

    @Override
    public Observable<String> getCachedAgreementPath(String fileType, int version) {
        // Makes no network call and does not check that the folder exists. The result depends only
        // on what is on disk for that version.
        return Observable.just(AppUtils.findFirstHtmlFileInDirectory(getAgreementDirectory(
                Integer.toString(version), fileType)));
    }

    /**
     * Unlike manual and labeling, every failure propagates. That covers a non-2xx version
     * response, low storage, download errors, and unzip errors, which are wrapped in
     * RuntimeException. No version comparison is made, so every call downloads.
     */
    private AgreementInfo getLatestAgreementSynchronous(String country, String fileType) throws NetworkErrorException,
            IOException {

        AgreementInfo agreementInfo;

        Response<String> versionResponse = labelingServerApi.getAgreementVersion(country, fileType).execute();
        if (!versionResponse.isSuccessful()) {
            throw new NetworkErrorException("Server returned " + versionResponse.code());
        }

        // Used trimmed both as the folder name and in parseInt below, so it must be a bare
        // integer.
        String newManualVersionString = versionResponse.body().trim();

        //Check the storage device availability
        long internalStorageFreeInBytes = AppUtils.getFreeInternalStorageInBytes(context);
        // Agreements use a 5 MB threshold. There is no cached fallback here, so low storage always
        // fails the call.
        if (internalStorageFreeInBytes < LabelingService.REQUIRED_FREE_SPACE_FOR_AGREEMENT) {
            throw new DeviceStorageFullException();
        }

        // A null callback means agreement downloads report no progress.
        File zipFile = downloadZipFile(labelingServerApi.getAgreement(country, fileType).execute(), null);

        try {
            File newAgreementDirectory = getAgreementDirectory(newManualVersionString, fileType);
            AppUtils.createAndClearDirectory(newAgreementDirectory);

            UnzipUtil.unzipFile(zipFile, newAgreementDirectory);
            String htmlPath = AppUtils.findFirstHtmlFileInDirectory(newAgreementDirectory);
            int agreementVersion = Integer.parseInt(newManualVersionString);
            agreementInfo = new AgreementInfo(htmlPath, agreementVersion);

        } catch (IOException e) {
            throw new RuntimeException("Error unzipping.", e);
        } finally {
            //Make sure all temporary files are deleted
            zipFile.delete();
        }
        return agreementInfo;
    }

    @Override
    public Observable<Integer> getLatestAgreementVersion(String locale, String type) {
        // parseInt runs inside the callable, so a non-numeric body arrives as onError instead of
        // being thrown at call time.
        return Observable.fromCallable(
                () -> Integer.parseInt(getLatestAgreementVersionSynchronous(locale, type)));
    }

    @NonNull
    private String getLatestAgreementVersionSynchronous(String locale, String type)
            throws NetworkErrorException {
        try {
            Response<String> versionResponse = labelingServerApi.getAgreementVersion(locale, type)
                    .execute();
            if (!versionResponse.isSuccessful()) {
                throw new NetworkErrorException("Bad response getLatestAgreementVersionSynchronous, code: " +
                        versionResponse.code());
            }
            // Trimmed here, like the version body in getLatestAgreementSynchronous.
            return versionResponse.body().trim();
        } catch (IOException e) {
            throw new NetworkErrorException("Network error getLatestAgreementVersionSynchronous", e);
        }
    }

    /**
     * Streams a successful body into a temp file in the cache directory and returns it. The caller
     * owns the file and must delete it.
     */
    @NonNull
    private File downloadZipFile(Response<ResponseBody> response,
                                 UserManualActivity.DownloadCallBack downloadCallBack)
            throws NetworkErrorException, IOException {

        // A non-2xx response throws NetworkErrorException, which callers treat differently from
        // IOException.
        if (!response.isSuccessful()) {
            IOUtils.closeQuietly(response.body());
            throw new NetworkErrorException("Server communication error, response: " + response.code());
        }

        if (response.body() == null) {
            throw new NetworkErrorException("Null response body");
        }

        InputStream inputStream = null;
        OutputStream zipOutputStream = null;
        File zipFile = null;
        try {
            // A 4 KB copy buffer reading from an 8 KB buffered stream.
            byte[] buffer = new byte[4096];
            int lastConfirmedProgress = 0;
            long downloadedBytesCount = 0;

            ResponseBody responseBody = response.body();
            long fileLength = responseBody.contentLength();

            zipFile = File.createTempFile("downloadedZip", ".zip", context.getCacheDir());

            inputStream = new BufferedInputStream(responseBody.byteStream(), 8192);
            zipOutputStream = new FileOutputStream(zipFile);
            int readByteCount;
            while ((readByteCount = inputStream.read(buffer)) != -1) {
                // Percent is based on bytes written before this chunk. Example: 2,621,440 of
                // 10,485,760 bytes gives 25. The product is a long, so large files do not overflow
                // int.
                int precisionProgress = fileLength > 0
                        ? (int) ((100 * downloadedBytesCount) / fileLength) : 0;
                downloadedBytesCount += readByteCount;
                zipOutputStream.write(buffer, 0, readByteCount);

                //Update download progress, if a callback is given and the progress changed
                if (downloadCallBack != null && lastConfirmedProgress != precisionProgress) {
                    // The callback fires once per whole-percent change, not once per 4 KB chunk.
                    downloadCallBack.onProgressUpdate(precisionProgress);
                    lastConfirmedProgress = precisionProgress;
                }
            }
        } catch (IOException e) {
            // A copy error removes the partial file and reaches the callers' IOException handlers.
            deleteTempFiles(zipFile);
            throw e;
        } finally {
            //Close all streams and the connection
            IOUtils.closeQuietly(inputStream);
            IOUtils.closeQuietly(zipOutputStream);
            IOUtils.closeQuietly(response.body());
        }
        return zipFile;
    }

    //============================================================
    //==============HELPER METHODS===============================
    //============================================================
    private void deleteTempFiles(File tempFile) {
        // Null when no download produced a file. The result of delete is ignored.
        if (tempFile != null) {
            tempFile.delete();
        }
    }
}
