package com.torvodor.app.datamigration;

import android.net.Uri;

/**
 * Interface of the predecessor app's data migration service, which hands over its two databases.
 */
interface IDataMigration {
    Uri getSasDatabaseUri();
    String getSasDatabaseSHA1();
    Uri getAppDatabaseUri();
    String getAppDatabaseSHA1();
    void setMigrationComplete();
}
