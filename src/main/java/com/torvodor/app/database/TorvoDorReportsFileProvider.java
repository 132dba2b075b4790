/*
 * FileProvider whose query results show a shortened display name. The DISPLAY_NAME column keeps
 * only the part before the first SPLIT_CHARACTER, followed by the original extension.
 */
package com.torvodor.app.database;

import android.database.Cursor;
import android.database.CursorWrapper;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.v4.content.FileProvider;

import org.apache.commons.io.FilenameUtils;

public class TorvoDorReportsFileProvider extends FileProvider {

    public static final String SPLIT_CHARACTER  = Character.toString((char) 14);

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        return new CursorWrapper(super.query(uri, projection, selection, selectionArgs, sortOrder)) {
            @Override
            public String getString(int columnIndex) {
                String string = super.getString(columnIndex);
                // Only DISPLAY_NAME is rewritten; every other column passes through unchanged.
                return OpenableColumns.DISPLAY_NAME.equals(getColumnName(columnIndex))
                       ? getTorvoDorReportFileName(string)
                        : string;
            }
        };
    }

    private String getTorvoDorReportFileName(String originalFileName) {

        // A name made of report, then SPLIT_CHARACTER, then x.pdf gives report.pdf, because the
        // extension is read from the full original name.
        String[] splitFileName = originalFileName.split(SPLIT_CHARACTER);

        return splitFileName[0] + "." + FilenameUtils.getExtension(originalFileName);
    }
}
