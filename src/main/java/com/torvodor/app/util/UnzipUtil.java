/*
 * Extracts a zip file into a target directory. unzipFile opens the archive and hands the stream to
 * unzip, which walks the entries in order, creates directories and copies file bodies. Before
 * creating anything, each entry path is checked by canonical path against the target. Streams are
 * closed quietly in finally blocks, so close errors do not replace an earlier exception.
 */
package com.torvodor.app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.IOUtils;

import timber.log.Timber;

public class UnzipUtil {
    public static void unzipFile(File zipFile, File absoluteDirectory) throws IOException {
        FileInputStream fin = null;
        try {
            fin = new FileInputStream(zipFile);
            unzip(fin, absoluteDirectory);
        } finally {
            IOUtils.closeQuietly(fin);
        }
    }

    private static void unzip(InputStream zipStream, File absoluteDirectory) throws IOException {
        Timber.d("unzip path: %s", absoluteDirectory.getPath());
        ZipInputStream zipInputStream = null;
        FileOutputStream fileOutputStream = null;

        try {
            zipInputStream = new ZipInputStream(zipStream);
            ZipEntry entry;
            // Entries are read sequentially from one stream. Copying reads the current entry to
            // its end, and closeEntry in the finally skips any unread remainder.
            while ((entry = zipInputStream.getNextEntry()) != null) {
                Timber.d("ZipEntry: %s", entry.getName());
                try {
                    if (entry.isDirectory()) {
                        Timber.d("Creating directory %s", entry.getName());
                        File file = new File(absoluteDirectory, entry.getName());
                        checkInsideDirectory(absoluteDirectory, file);
                        file.mkdirs();
                    } else {
                        try {
                            File file = new File(absoluteDirectory, entry.getName());
                            // In this branch an IOException from the check is caught below and
                            // rethrown as a RuntimeException naming the entry. In the directory
                            // branch it propagates as an IOException.
                            checkInsideDirectory(absoluteDirectory, file);
                            // Missing parent folders are created because an archive may list a
                            // file before its directory, or without one. Failure to create them
                            // aborts the whole extraction.
                            if (!file.getParentFile().exists()) {
                                if (!file.getParentFile().mkdirs()) {
                                    throw new RuntimeException("Unable to create directory " + file.getParent());
                                }
                            }

                            fileOutputStream = new FileOutputStream(file);
                            IOUtils.copy(zipInputStream, fileOutputStream);
                            Timber.d("unzipped path: %s", file.getPath());
                        } catch (IOException e) {
                            throw new RuntimeException("Unzip failed for " + entry.getName(), e);
                        } finally {
                            IOUtils.closeQuietly(fileOutputStream);
                        }
                    }
                } finally {
                    try {
                        zipInputStream.closeEntry();
                    } catch (IOException e) {
                        Timber.e(e, "ZipInputStream cannot close entry.");
                    }
                }
            }

        } finally {
            IOUtils.closeQuietly(zipInputStream);
        }
    }

    // Rejects entries whose path resolves outside the target directory
    private static void checkInsideDirectory(File directory, File file) throws IOException {
        String directoryPath = directory.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // The separator suffix stops sibling prefixes from matching. With target /data/out, the
        // path /data/outside/x starts with "/data/out" but not with "/data/out/", so it is
        // rejected, while the target itself is allowed.
        if (!filePath.equals(directoryPath) && !filePath.startsWith(directoryPath + File.separator)) {
            throw new IOException("Entry is outside of the target directory: " + file.getPath());
        }
    }
}
