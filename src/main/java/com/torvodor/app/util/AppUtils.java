package com.torvodor.app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcV;
import android.os.StatFs;
import android.provider.Settings;
import android.util.TypedValue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import timber.log.Timber;

/**
 * General User Interface and app utilities.
 */
public class AppUtils {

    /**
     * Returns true iff one or more other NFC-V-enabled applications are
     * installed.
     *
     * @param context Application context.
     * @return True iff any other installed application uses NFC-V.
     */
    public static boolean otherNfcVApplicationsAreInstalled(Context context) {
        // The intent has no data, so it matches every activity that declares
        // ACTION_TECH_DISCOVERED. Each activity's tech-list metadata then decides.
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo appInfo = context.getApplicationInfo();

        Intent nfcVIntent = new Intent(NfcAdapter.ACTION_TECH_DISCOVERED);
        List<ResolveInfo> activities = packageManager.queryIntentActivities(nfcVIntent,
                PackageManager.GET_META_DATA |
                        PackageManager.GET_RESOLVED_FILTER);
        for (ResolveInfo resolveInfo : activities) {
            // Apps are told apart by APK path. Activities without metadata cannot declare a
            // tech-list and are passed over.
            ActivityInfo activityInfo = resolveInfo.activityInfo;

            // Skip this app itself
            if (!appInfo.sourceDir.equals(activityInfo.applicationInfo.sourceDir) &&
                    activityInfo.metaData != null &&
                    activityHandlesNfcTechDiscovered(packageManager, activityInfo)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true iff the activity's {@code NfcAdapter.ACTION_TECH_DISCOVERED}
     * metadata has a tech-list whose only technology is NfcV.
     */
    private static boolean activityHandlesNfcTechDiscovered(
            PackageManager packageManager,ActivityInfo activityInfo) {
        // The resource id of the tech-list XML. It is 0 when the key is absent or not an int.
        int metaDataResId = activityInfo.metaData.getInt(
                NfcAdapter.ACTION_TECH_DISCOVERED, 0);
        if (metaDataResId != 0) {
            XmlResourceParser xmlParser = null;
            try {
                Resources resources = packageManager
                        .getResourcesForApplication(activityInfo.applicationInfo);
                xmlParser = resources.getXml(metaDataResId);

                int eventType = xmlParser.getEventType();
                boolean inTechList = false;
                boolean inTech = false;
                boolean foundNfcV = false;
                boolean foundOtherTech = false;
                // Returns true at the first tech-list whose tech entries are all NfcV. A list with
                // only NfcV matches, while NfcV plus NfcA does not. Flags reset at each tech-list
                // so lists are judged separately, and an empty list never matches.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        if ("tech-list".equals(xmlParser.getName())) {
                            foundNfcV = false;
                            foundOtherTech = false;
                            inTechList = true;
                        } else if (inTechList && "tech".equals(xmlParser.getName())) {
                            inTech = true;
                        }

                    } else if (eventType == XmlPullParser.END_TAG) {
                        if ("tech-list".equals(xmlParser.getName())) {
                            if (foundNfcV && !foundOtherTech) {
                                return true;
                            }
                            inTechList = false;
                        } else if (inTechList && "tech".equals(xmlParser.getName())) {
                            inTech = false;
                        }

                    } else if (inTechList && inTech &&
                            eventType == XmlPullParser.TEXT) {
                        // Exact text match against the canonical class name of NfcV.
                        if (NfcV.class.getCanonicalName()
                                .equals(xmlParser.getText())) {
                            foundNfcV = true;
                        } else {
                            foundOtherTech = true;
                        }
                    }
                    eventType = xmlParser.next();
                }

                return false;
            } catch (PackageManager.NameNotFoundException | XmlPullParserException e) {
                return false;
            } catch (IOException e) {
                return false;
            } finally {
                if (xmlParser != null) {
                    xmlParser.close();
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Lists asset-relative file paths. Returns null on any I/O issue, which is logged.
     *
     * @param context  Application context.
     * @param filePath Asset-relative file path.
     */
    public static String[] listAssetFiles(Context context, String filePath) {
        String[] fileNames = null;
        try {
            fileNames = context.getAssets().list(filePath);
        } catch (IOException e) {
            Timber.e(e, "No files for file path '%s'", filePath);
        }
        return fileNames;
    }

    /**
     * Converts density-independent pixel (dip) values to pixel values.
     *
     * @param dip  Dip value to convert to pixels.
     * @param res Resources object.
     * @return Dip value in pixels.
     */
    public static int dipsToPix(float dip, Resources res) {
        // The cast truncates. For example, 7 dip at density 1.5 is 10.5 px and becomes 10.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dip, res.getDisplayMetrics());
    }

    /**
     * Returns true only if the Android system network time preference is enabled.
     *
     * @param context Application context.
     * @return Network time preference state.
     */
    public static boolean isNetworkTimeEnabled(Context context) {
        int isNetworkTimeEnabled = 0;
        try {
            // Reads through Settings.System with a Settings.Global key. A missing setting is
            // logged and treated as off, and only the value 1 counts as on.
            isNetworkTimeEnabled = Settings.System.getInt(
                    context.getContentResolver(), Settings.Global.AUTO_TIME);
        } catch (Settings.SettingNotFoundException e) {
            Timber.e(e, "No setting for Settings.Global.AUTO_TIME");
        }
        return isNetworkTimeEnabled == 1;
    }

    /**
     * Returns the available number of bytes on the app's internal storage.
     *
     * @param context Application context.
     * @return Available internal storage bytes.
     */
    public static long getFreeInternalStorageInBytes(Context context) {
        StatFs stat = new StatFs(context.getFilesDir().getAbsolutePath());
        // Block size times available blocks in long math, e.g. 4096 × 1,000,000 = 4,096,000,000
        // bytes, which would overflow an int.
        return stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
    }

    /**
     * Creates and clears the specified directory.
     *
     * @param directory Directory to create and clear.
     * @throws IOException if directory cannot be created for any reason.
     */
    public static void createAndClearDirectory(File directory) throws IOException {
        // Deletes the directory together with its contents, then mkdirs recreates it with any
        // missing parents. A directory that does not exist yet is accepted.
        FileUtils.deleteDirectory(directory);
        if (!directory.mkdirs()) {
            throw new IOException("Unable to create directory: " + directory.getPath());
        }
    }

    /**
     * Returns the path to the first .html file encountered searching the given
     * directory level by level, preferring an index.html on each level.
     *
     * @param directory Full path to the file or directory.
     * @return Path to first .html found
     */
    public static String findFirstHtmlFileInDirectory(File directory) {
        // Breadth-first search that starts with the given path itself, so a file passed directly
        // can be returned. An index.html wins only within its own level, so a shallower .html
        // beats a deeper index.html. Names match case-insensitively, e.g. INDEX.HTML.
        ArrayList<java.io.File> dirs = new ArrayList<>();
        dirs.add(directory);

        while (!dirs.isEmpty()) {
            // Check to see if we have an index.html
            for (File f : dirs) {
                if (f.getName().toLowerCase().equals("index.html")) {
                    Timber.d("Returning %s", f.getPath());
                    return f.getPath();
                }
            }

            // No index.html file, check the remaining for any .html files
            ArrayList<File> childDirs= new ArrayList<>();
            for (File f : dirs) {
                if (f.getName().toLowerCase().endsWith(".html")) {
                    Timber.d("Returning %s", f.getPath());
                    return f.getPath();
                } else if (f.isDirectory()) {
                    // Order within a level follows listFiles(), which is not sorted. With two
                    // .html files on one level, either may be returned.
                    childDirs.addAll(Arrays.asList(f.listFiles()));
                }
            }

            // Check the next level
            dirs = childDirs;
        }

        // Reached when no .html exists at any depth, including for an empty or nonexistent
        // directory.
        throw new RuntimeException("No html files found in " + directory);
    }

    /**
     * Full version identifier built from the major version, the 2-digit minor
     * version, the 2-digit patch version and the 4-digit build number,
     * e.g. 1.2.3 build 4567 becomes 102034567.
     *
     * @return the full version identifier
     */
    public static int getFullVersionIdentifierForNewYu() {
        // For "2.3.0": 2 → 203 → 20300 → 203000000, plus 4751 gives 203004751. Minor and patch
        // must stay below 100, or digits run together. Totals above 2147483647 wrap in the int
        // cast, which happens for any major of 22 or more.
        Matcher m = VERSION_PATTERN.matcher("2.3.0");
        if (!m.matches()) {
            throw new RuntimeException("version is not in x.y.z format");
        }

        long result = 0;
        result *= 100;
        result += Integer.parseInt(m.group(1));

        result *= 100;
        result += Integer.parseInt(m.group(2));

        result *= 100;
        result += Integer.parseInt(m.group(3));

        result *= 10000;

        return (int) (result + 4751);
    }

    /**
     * @return the major and minor version number, as "x.y"
     */
    public static String getVersionForLabeling() {
        // For "2.3.0" this returns "2.3". The patch is dropped.
        Matcher m = VERSION_PATTERN.matcher("2.3.0");
        if (!m.matches()) {
            throw new RuntimeException("version is not in x.y.z format");
        }

        return m.group(1) + "." + m.group(2);
    }

    /**
     * Requires exactly three dot-separated digit groups. Strings such as "2.3" or "2.3.0-beta"
     * fail to match and make both methods throw.
     */
    private static Pattern VERSION_PATTERN = Pattern.compile("^(\\d+)\\.(\\d+)" +
            "\\.(\\d+)$");

    private AppUtils() {}
}
