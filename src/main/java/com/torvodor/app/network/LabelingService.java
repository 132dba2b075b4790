package com.torvodor.app.network;

import com.torvodor.app.ui.help.UserManualActivity;

import io.reactivex.Observable;

public interface LabelingService {

    /**
     * Minimum free internal storage before a download. 5 × 1024 × 1024 = 5,242,880 bytes for
     * agreements. 100 × 1024 × 1024 = 104,857,600 bytes for the user guide and labeling.
     */
    long REQUIRED_FREE_SPACE_FOR_AGREEMENT = 5 * 1024 * 1024;
    long REQUIRED_FREE_SPACE_FOR_USER_GUIDE = 100 * 1024 * 1024;

    //=========Configuration File===========
    boolean isCachedConfigurationFilePresent();

    Observable<Boolean> getConfigFileAndCacheIt();

    String getCachedConfigurationFile();

    //=========User Guide===========
    //For User-Guide the callback reports the download progress
    //For Labeling the callback reports the download progress
    //For Agreement the callback is null
    Observable<String> getUserManual(String uom, UserManualActivity.DownloadCallBack downloadCallBack);

    //=========Labeling===========
    Observable<String> getLabelingResource(String labelingType, UserManualActivity.DownloadCallBack downloadCallBack);

    //=========Agreement - Download
    Observable<AgreementInfo> getLatestAgreementAndCacheIt(String locale, String fileType);

    //=========Agreement - Cache
    Observable<String> getCachedAgreementPath(String fileType, int version);

    Observable<Integer> getLatestAgreementVersion(String locale, String fileType);

    /**
     * Result of an agreement download: the path of the first HTML file found and the integer
     * version it was stored under.
     */
    class AgreementInfo {
        private final String htmlPath;
        private final int version;

        AgreementInfo(String htmlPath, int version) {
            this.htmlPath = htmlPath;
            this.version = version;
        }

        public String getHtmlPath() {
            return htmlPath;
        }

        public int getVersion() {
            return version;
        }
    }
}
