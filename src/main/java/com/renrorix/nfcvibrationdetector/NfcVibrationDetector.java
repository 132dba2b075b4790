/*
 * Decides whether the system NFC service vibrates on tag detection. It reads the installed
 * com.android.nfc package's bytecode with dexlib2 and checks whether NfcService.playSound invokes
 * a method defined on android.os.Vibrator. osVibratesWhenTagDetected first resolves the APK path
 * and tries the dex inside it. If there is none, it falls back to a matching .odex under the APK's
 * directory, then an .odex.xz decompressed into the cache directory, then an OAT container split
 * into odex files by OatUtil. Temporary cache files are deleted in finally blocks.
 */
package com.renrorix.nfcvibrationdetector;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.jf.dexlib2.DexFileFactory;
import org.jf.dexlib2.Opcodes;
import org.jf.dexlib2.iface.ClassDef;
import org.jf.dexlib2.iface.DexFile;
import org.jf.dexlib2.iface.Method;
import org.jf.dexlib2.iface.MethodImplementation;
import org.jf.dexlib2.iface.instruction.Instruction;
import org.jf.dexlib2.iface.instruction.formats.Instruction35c;
import org.jf.dexlib2.iface.instruction.formats.Instruction3rc;
import org.jf.dexlib2.iface.reference.MethodReference;
import org.rh.smaliex.OatUtil;
import org.tukaani.xz.XZInputStream;

public class NfcVibrationDetector {

    private static final String NFC_APP_PACKAGE = "com.android.nfc";
    private static final String NFC_SERVICE_QUALIFIED_CLASS = NFC_APP_PACKAGE + ".NfcService";
    private static final String PLAY_SOUND_METHOD_NAME = "playSound";

    private static final String APK_SUFFIX = ".apk";
    private static final String ODEX_SUFFIX = ".odex";
    private static final String XZ_SUFFIX = ".xz";

    /**
     * One checked type for the detector's own failures, built either from a message or around an
     * underlying cause.
     */
    public static class VibrationDetectorException extends Exception {

        VibrationDetectorException(@NonNull String message) {
            super(message);
        }

        VibrationDetectorException(@NonNull Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * Returns the result of scanning the first playSound body found. When no dex, odex or method
     * can be found, it throws instead of returning false.
     */
    public static boolean osVibratesWhenTagDetected(@NonNull Context context) throws VibrationDetectorException {
        String apkPath = getApkPath(NFC_APP_PACKAGE, context);

        try {
            // Opcodes are chosen from the running device's API level.
            DexFile apkDexFile = DexFileFactory.loadDexFile(apkPath, Opcodes.forApi(Build.VERSION.SDK_INT));
            return playSoundCallsVibrator(apkDexFile);
        } catch (DexFileFactory.DexFileNotFoundException e) {
            // no dex in the apk, look for a matching (possibly xz-compressed) odex file next to it
            File apkDirectory = new File(apkPath).getParentFile();
            // replace swaps every ".apk" in the name, so Nfc.apk becomes Nfc.odex.
            String validDexName = new File(apkPath).getName().replace(APK_SUFFIX, ODEX_SUFFIX);
            // Gathers every entry visited by the first search; if nothing is found, it then holds
            // the whole tree for the error message.
            List<File> childFiles = new ArrayList<>();
            // The search is depth-first and stops at the first match. The later .xz search passes
            // null and records nothing.
            File validDexFile = findRecursive(apkDirectory, validDexName, childFiles);
            boolean isTempFile = false;
            if (validDexFile == null) {
                File compressedFile = findRecursive(apkDirectory, validDexName + XZ_SUFFIX, null);
                if (compressedFile != null) {
                    try {
                        // A random UUID name keeps this extraction apart from other files in the
                        // cache directory.
                        validDexFile = new File(context.getCacheDir(), UUID.randomUUID().toString() + ODEX_SUFFIX);
                        extractCompressedOdex(compressedFile, validDexFile);
                        // Marks the extracted copy for deletion in the outer finally.
                        isTempFile = true;
                    } catch (Exception extractException) {
                        throw new VibrationDetectorException(extractException);
                    }
                } else {
                    StringBuilder exceptionMessage = new StringBuilder(
                            "no classes.dex in apk and no matching .odex file found");
                    // Children are listed relative to the APK's directory, so <dir>/oat/arm/x
                    // appears as "oat/arm/x".
                    URI rootUri = apkDirectory.toURI();
                    for (File childFile: childFiles) {
                        URI childUri = childFile.toURI();
                        exceptionMessage.append(" | ").append(rootUri.relativize(childUri));
                    }
                    throw new VibrationDetectorException(exceptionMessage.toString());
                }
            }

            try {
                DexFile validDexFileDescriptor;
                try {
                    // The located or decompressed file is first loaded as an ordinary dex or odex.
                    validDexFileDescriptor = DexFileFactory.loadDexFile(validDexFile,
                            Opcodes.forApi(Build.VERSION.SDK_INT));
                    return playSoundCallsVibrator(validDexFileDescriptor);
                } catch (Throwable lastTryException) {
                    // failed to open odex file, maybe it is OAT
                    try {
                        // Any Throwable from that load or scan lands here, and the file is then
                        // treated as an OAT container and split into a fresh random directory.
                        File odexExtractDir = new File(context.getCacheDir(), UUID.randomUUID().toString());
                        odexExtractDir.mkdir();
                        List<File> allOdexFiles = OatUtil.extractOdexFromOat(validDexFile, odexExtractDir);

                        try {
                            // Only the first extracted odex is scanned. An empty list makes get(0)
                            // throw, and the catch below wraps that.
                            validDexFileDescriptor = DexFileFactory.loadDexFile(allOdexFiles.get(0),
                                    Opcodes.forApi(Build.VERSION.SDK_INT));
                            return playSoundCallsVibrator(validDexFileDescriptor);
                        } finally {
                            // cleanup
                            for (File odexFile : allOdexFiles) {
                                // Files go first because a directory only deletes once it is
                                // empty; this runs whether the scan returned or threw.
                                odexFile.delete();
                            }
                            odexExtractDir.delete();
                        }
                    } catch (Throwable fullOatException) {
                        throw new VibrationDetectorException(fullOatException);
                    }
                }
            } finally {
                // clean temp odex if created
                if (isTempFile) {
                    // Only the decompressed copy is removed; a file found in place keeps
                    // isTempFile false and is left alone.
                    validDexFile.delete();
                }
            }
        } catch (Exception e) {
            // Covers only the first load and scan. A VibrationDetectorException from
            // playSoundCallsVibrator there gets wrapped again. Exceptions thrown inside the
            // DexFileNotFoundException handler pass out unwrapped, because a catch block is not
            // covered by its sibling catch.
            throw new VibrationDetectorException(e);
        }
    }

    /**
     * Copies the XZ stream through a 4 KB buffer into the target file. Each stream is closed in
     * its own finally, so the input still closes if opening the output fails.
     */
    private static void extractCompressedOdex(File compressedFile, File validDexFile) throws IOException {
        // extract the file
        XZInputStream xzIs = new XZInputStream(new FileInputStream(compressedFile));
        try {
            OutputStream os = new FileOutputStream(validDexFile);
            try {
                byte[] buf = new byte[4096];
                int read;
                // read returns -1 at end of stream; any other count is written exactly as read.
                while ((read = xzIs.read(buf)) != -1) {
                    os.write(buf, 0, read);
                }
                os.flush();
            } finally {
                closeStreamQuietly(os);
            }
        } finally {
            closeStreamQuietly(xzIs);
        }
    }

    /**
     * Swallows IOException on close so cleanup in a finally cannot replace an exception already in
     * flight.
     */
    private static void closeStreamQuietly(Closeable is) {
        try {
            is.close();
        } catch (IOException e) {
            // ignoring
        }
    }

    @NonNull
    private static String getApkPath(@NonNull String packageName, @NonNull Context context) throws VibrationDetectorException {
        PackageManager packageManager = context.getPackageManager();
        try {
            // Flags 0 requests no extra metadata; sourceDir is the path of the package's base APK.
            return packageManager.getApplicationInfo(packageName, 0).sourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            throw new VibrationDetectorException(e);
        }
    }

    /**
     * Scans classes for NfcService, then its methods for the first playSound that has a body;
     * bodiless ones are skipped. It returns at the end of that body, so later playSound overloads
     * are never examined.
     */
    private static boolean playSoundCallsVibrator(@NonNull DexFile apkDexFile) throws VibrationDetectorException {
        for (ClassDef classDef : apkDexFile.getClasses()) {
            if (classMatches(NFC_SERVICE_QUALIFIED_CLASS, classDef.getType())) {
                for (Method method : classDef.getMethods()) {
                    if (PLAY_SOUND_METHOD_NAME.equals(method.getName())) {
                        MethodImplementation methodImplementation = method.getImplementation();
                        if (methodImplementation != null) {
                            for (Instruction instruction : methodImplementation.getInstructions()) {
                                // Both invoke encodings are handled: the 35c form, with up to five
                                // argument registers, and the 3rc register-range form. Each cast
                                // matches the format of its group of opcodes.
                                switch (instruction.getOpcode()) {
                                    case INVOKE_VIRTUAL:
                                    case INVOKE_SUPER:
                                    case INVOKE_DIRECT:
                                    case INVOKE_STATIC:
                                    case INVOKE_INTERFACE:
                                        // Any call whose defining class is Vibrator counts,
                                        // whichever Vibrator method it is.
                                        if (classMatches("android.os.Vibrator",
                                                ((MethodReference) ((Instruction35c)instruction).getReference()).getDefiningClass())) {
                                            return true;
                                        }
                                        break;
                                    case INVOKE_VIRTUAL_RANGE:
                                    case INVOKE_SUPER_RANGE:
                                    case INVOKE_DIRECT_RANGE:
                                    case INVOKE_STATIC_RANGE:
                                    case INVOKE_INTERFACE_RANGE:
                                        if (classMatches("android.os.Vibrator",
                                                ((MethodReference) ((Instruction3rc)instruction).getReference()).getDefiningClass())) {
                                            return true;
                                        }
                                        break;
                                }
                            }
                            // Reached when the first playSound body makes no Vibrator call.
                            return false;
                        }
                    }
                }
            }
        }

        // Reached when no class matches NfcService or none of its playSound methods has an
        // implementation.
        throw new VibrationDetectorException("couldn't find " + NFC_SERVICE_QUALIFIED_CLASS + ".playSound() method implementation");
    }

    /**
     * Accepts three spellings of a name. For android.os.Vibrator these are "android.os.Vibrator",
     * "android/os/Vibrator" and the descriptor "Landroid/os/Vibrator;", the form dexlib2 type
     * strings use.
     */
    private static boolean classMatches(@NonNull String definingClassStandardName, @NonNull String definingClass) {
        return definingClassStandardName.equals(definingClass) ||
                definingClassStandardName.replace('.', '/').equals(definingClass) ||
                ("L" + definingClassStandardName.replace('.', '/') + ";").equals(definingClass);
    }

    @Nullable
    private static File findRecursive(
            @NonNull File directory, @NonNull String fileName, @Nullable List<File> childFiles) {
        // A subdirectory is searched before its own name is compared, so a match deep inside an
        // earlier entry wins over later siblings.
        for (final File file : directory.listFiles()) {
            if (childFiles != null) {
                childFiles.add(file);
            }
            if (file.isDirectory()) {
                File result = findRecursive(file, fileName, childFiles);
                if (result != null) {
                    return result;
                }
            }
            // Directories are compared by name as well as plain files.
            if (file.getName().equals(fileName)) {
                return file;
            }
        }
        return null;
    }
}
