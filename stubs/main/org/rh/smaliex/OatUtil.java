/*
 * Stand-in for SmaliEx's OatUtil (org.rh.smaliex, not served by any registry here). It does not
 * parse OAT files: extractOdexFromOat answers as an extraction that found no odex in the file, so
 * NfcVibrationDetector, its only caller, takes its own error path (VibrationDetectorException).
 */
package org.rh.smaliex;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class OatUtil {

    private OatUtil() {
    }

    /**
     * Returns the odex files written to outputFolder from the dex files held in oatFile: always
     * none here.
     */
    public static List<File> extractOdexFromOat(File oatFile, File outputFolder) {
        return new ArrayList<>();
    }
}
