/*
 * Robolectric tests of the failure paths of NfcVibrationDetector.osVibratesWhenTagDetected: with
 * no NFC app installed, and with an NFC app whose files hold no usable code. Both expect the
 * detector to wrap the underlying failure in VibrationDetectorException and check the type of its
 * cause. installNfcApp registers a package named com.android.nfc whose sourceDir points at an apk
 * in a temporary folder.
 */
package com.renrorix.nfcvibrationdetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NfcVibrationDetectorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void withoutTheNfcAppTheDetectorReportsItsOwnError() {
        try {
            NfcVibrationDetector.osVibratesWhenTagDetected(app);
            fail("expected VibrationDetectorException");
        } catch (NfcVibrationDetector.VibrationDetectorException e) {
            assertTrue(e.getCause() instanceof PackageManager.NameNotFoundException);
        }
    }

    /**
     * The NFC app's apk holds no dex and the odex beside it is not a dex file, so the detector
     * tries it as OAT; nothing usable comes out, and the failure ends in its own exception.
     */
    @Test
    public void anOdexThatIsNeitherDexNorUsableOatEndsInTheDetectorsError() throws Exception {
        // Builds NfcNci/NfcNci.apk with oat/arm64/NfcNci.odex beside it in the temporary folder.
        File appDir = folder.newFolder("NfcNci");
        File apk = new File(appDir, "NfcNci.apk");
        // The apk is a valid zip with only a three-byte manifest entry, so it holds no dex.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(new byte[] {1, 2, 3});
            zip.closeEntry();
        }
        File oatDir = new File(appDir, "oat/arm64");
        assertTrue(oatDir.mkdirs());
        try (FileOutputStream odex = new FileOutputStream(new File(oatDir, "NfcNci.odex"))) {
            odex.write("not a dex or oat file".getBytes("UTF-8"));
        }
        installNfcApp(apk);

        try {
            NfcVibrationDetector.osVibratesWhenTagDetected(app);
            fail("expected VibrationDetectorException");
        } catch (NfcVibrationDetector.VibrationDetectorException e) {
            // The extraction found no odex, so there was no first file to read.
            assertEquals(IndexOutOfBoundsException.class, e.getCause().getClass());
        }
    }

    /**
     * Registers the package with the shadow package manager, so a lookup of com.android.nfc
     * succeeds and yields the temporary apk's path as sourceDir.
     */
    private void installNfcApp(File apk) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = "com.android.nfc";
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = "com.android.nfc";
        packageInfo.applicationInfo.sourceDir = apk.getAbsolutePath();
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
    }
}
