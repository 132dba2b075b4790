package com.torvodor.app.ui.common;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import com.torvodor.app.datamigration.IDataMigration;
import com.torvodor.app.R;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.util.AppUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;
import javax.inject.Provider;

import org.apache.commons.io.IOUtils;

import timber.log.Timber;

/**
 * Activity to facilitate migration of user data (sas.db and notes from apollo.db)
 * from the older TorvoDor application.
 */
public class DataMigrationActivity extends BaseActivity {

    private static final long REQUIRED_FREE_SPACE_FOR_MIGRATION = 20 * (1024 * 1024); // 20MB

    /**
     * This is a prefix match, so any package name starting with this string is a candidate before
     * the signature check.
     */
    private static final String AIRSTRIP_TORVODOR_PACKAGE_PREFIX = "com.torvodor.app";
    /**
     * This is the expected signer, in the hex form accepted by Signature(String), and it is
     * compared against each signer of the candidate packages.
     */
    private static final String AIRSTRIP_TORVODOR_SIGNATURE = "308203753082025da003020102020440a80882300d06092a864886f70d01010b0500306b310b30090603550406130255533110300e06035504081307556e6b6e6f776e3110300e06035504071307556e6b6e6f776e31123010060355040a13094c696272654c696e6b3110300e060355040b1307556e6b6e6f776e31123010060355040313094c696272654c696e6b301e170d3135303730323230333530355a170d3432313131373230333530355a306b310b30090603550406130255533110300e06035504081307556e6b6e6f776e3110300e06035504071307556e6b6e6f776e31123010060355040a13094c696272654c696e6b3110300e060355040b1307556e6b6e6f776e31123010060355040313094c696272654c696e6b30820122300d06092a864886f70d01010105000382010f003082010a0282010100a981cbe8d260d3a74f4cd262d4bee9d367c0c70efedb05602f13af663733157a957831d7117eb34e6c9fbdd643021579068ca0cc01d8f083b3ab36b16ba6f51e972374c8a231d6100b9b77efb2314fd1649d6df49b080a67ddacc8be3144d016eb89a2f351002c31be9e529137639f7acb6101d6d64092d785a5412ad92cb97c55cd4199f6c260093e17024dfb771a8ecf1a7e3ec9e8b59ae8fe361afcf5ac87dd5e1e9d810620a6af1dec0a0f366b5dfef955fa35877366405be341cd1f4e8227d125d4a4a99cc1359c0d185149088461ba1eb826605289e0de1c186594aa5d098989a42f96a3b3d3024ae99e738dd9ec89f767930d14ca0a02a7661d8a07f10203010001a321301f301d0603551d0e04160414aa63178a99cf4c74086cb524763efa45b7233959300d06092a864886f70d01010b0500038201010083bc8674ae5218fb472cf3c42731cd9f886baadc1647e90d9c904a62edfd6be86fdc5df3e27e9dafd89157bc9c40884d6317a1c4bd5e1d807b273aeac550151e51a57db14e2babb8538e400fa3cee504ed3de3a995103a1121186de379995ce0a346c44455a07e956a2ab93780c8c5d1cd8ef80a85f6c25e9db64f4f02934a1f4acec77e39a5b456392c57550e2b3b6c866802b8eb657172253ef271dcfc26c7e16ee73ea555fd9cda604eebfc45fddbc7dd9dce2e962ca82940bc16c7092624ff30eb012a8dc219368b425e2266935a47b3d50e8ed0e51b85468654cd8c8538a9726920745ff635ba9de5b2d8b923468d9a31dd51d8322d99b99c0460fcd248";

    private static final String MIGRATION_SERVICE_NAME = "com.freestylelibre.app.datamigration.DataMigrationService";
    private static final String MIGRATION_ACTIVITY_NAME = "com.freestylelibre.app.datamigration.WorkaroundActivity";

    private static final int MIGRATION_ACTIVITY_REQUEST_CODE = 100;

    private static final String TEMP_APP_DATABASE_FILENAME = "apollo-migrated.db";
    private static final String NOTES_TABLE = "notes";
    private static final String DELETED_NOTES_TABLE = "deletedNotes";
    private static final String SOURCE_DB = "source";

    private static final String NOTES_COLUMNS =
            "Id," +
                    "timestampUTC," +
                    "timeZoneLocal," +
                    "foodType," +
                    "foodCarbs," +
                    "servingSize," +
                    "carbUnit," +
                    "exerciseIntensity," +
                    "exerciseMinutes," +
                    "deleted," +
                    "comment," +
                    "fastInsulinDose," +
                    "slowInsulinDose," +
                    "isAssociatedToScan";

    private static final String DELETED_NOTES_COLUMNS =
            "Id," +
                    "note_id";

    private static final String PREFS_NAME = "DataMigrationActivityPrefs";
    private static final String PREF_KEY_DONE = "done";
    private static final String PREF_KEY_SAS_SHA1 = "sasSha1";
    private static final String PREF_KEY_APP_SHA1 = "appSha1";

    private static final String KEY_IN_PROGRESS_ACTION = "inProgressAction";

    private static final String ACTION_INITIAL_COPY = "initialCopy";
    private static final String ACTION_FINAL_COPY = "finalCopy";

    @Qualifiers.InitialIntent
    @Inject
    Provider<Intent> initialIntent;

    @Inject
    AppDatabase appDatabase;

    /**
     * Get an Intent that may be used to launch {@code DataMigrationActivity} to do the initial
     * round of data migration.
     */
    public static Intent getInitialCopyIntent(Context context) {
        final Intent intent = new Intent(context, DataMigrationActivity.class);
        intent.setAction(ACTION_INITIAL_COPY);
        return intent;
    }

    /**
     * Get an Intent that may be used to launch {@code DataMigrationActivity} to do the final
     * copy of sas.db and apollo.db user data (i.e. notes).
     */
    public static Intent getFinalCopyIntent(Context context) {
        final Intent intent = new Intent(context, DataMigrationActivity.class);
        intent.setAction(ACTION_FINAL_COPY);
        return intent;
    }

    /**
     * The application should attempt to migrate user data if the final round of migration
     * has not already been performed and the sas.db file has not already been copied from a
     * previous round of migration.
     */
    public static boolean shouldAttemptToMigrateData(Context context) {
        // This is true only when sas.db has not been copied and the done flag is unset. Once
        // handleCompletion runs, it stays false.
        return !getSasDatabaseFile(context).exists() &&
                !getSharedPreferences(context).getBoolean(PREF_KEY_DONE, false);
    }

    private static File getSasDatabaseFile(Context context) {
        return new File(context.getFilesDir(), "sas.db");
    }

    /** The app's own notes database, which its open helper keeps among the app's databases. */
    private static File getAppDatabaseFile(Context context) {
        return context.getDatabasePath("apollo.db");
    }

    /**
     * The raw copy of the older app's database goes to the cache directory. Only its notes tables
     * are merged into apollo.db.
     */
    private static File getAppDatabaseFileTemp(Context context) {
        return new File(context.getCacheDir(), TEMP_APP_DATABASE_FILENAME);
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * If a migration effort is currently underway, it's possible that this activity was
     * destroyed before the migration was completed.  Determine
     * whether or not such an effort is currently in progress.
     */
    public static boolean migrationInProgress(Context context) {
        final String sasSha1 = getSharedPreferences(context).getString(PREF_KEY_SAS_SHA1, null);
        final String appSha1 = getSharedPreferences(context).getString(PREF_KEY_APP_SHA1, null);

        // Clearing stores null for both keys, which SharedPreferences treats as removal. Either
        // key on its own counts as in progress.
        return sasSha1 != null || appSha1 != null;
    }

    private String inProgressAction;

    @Override
    public void injectWith(AppComponent component) {
        component.injectDataMigrationActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated activity only restores the action name and does not restart the migration.
        // Only a fresh launch starts it.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_IN_PROGRESS_ACTION)) {
            inProgressAction = savedInstanceState.getString(KEY_IN_PROGRESS_ACTION);
        } else {
            inProgressAction = getIntent().getAction();
            // Passing true lets this first attempt fall back to the workaround activity. The retry
            // from onActivityResult passes false, so the workaround runs at most once.
            attemptInProgressAction(true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle saveOutState) {
        super.onSaveInstanceState(saveOutState);

        saveOutState.putString(KEY_IN_PROGRESS_ACTION, inProgressAction);
    }

    private void attemptInProgressAction(boolean attemptWorkaround) {
        // No reason to proceed with migration if there is not at least some minimum free
        // space available.
        if (AppUtils.getFreeInternalStorageInBytes(this) < REQUIRED_FREE_SPACE_FOR_MIGRATION) {
            final MessageDialogFragment dialog = MessageDialogFragment.okDialog(
                            R.string.insufficientSpaceMessage);
            dialog.setCancelable(false);
            dialog.setOnPositiveClickListener(this::finish);
            dialog.show(getSupportFragmentManager());
        } else if (ACTION_INITIAL_COPY.equals(inProgressAction)) {
            // An in-progress marker is stored before any copying, and each SHA1 is stored only
            // after its file is copied. If the activity dies partway, migrationInProgress still
            // reports true, and the final copy can tell which files from this effort were copied.
            performAction((migration) -> {
                // Mark the migration as in progress before copying
                setMigrationInProgress("", "");
                final String sasDatabaseSHA1 = migration.getSasDatabaseSHA1();
                final String appDatabaseSHA1 = migration.getAppDatabaseSHA1();

                // Copy the source sas.db just as-is
                copyFile(migration.getSasDatabaseUri(), getSasDatabaseFile(this));
                setMigrationInProgress(sasDatabaseSHA1, "");

                // Notes need to be merged with destination (apollo.db)
                final File tempAppDbFile = getAppDatabaseFileTemp(this);
                copyFile(migration.getAppDatabaseUri(), tempAppDbFile);
                copyNotes(tempAppDbFile, getAppDatabaseFile(this));

                // Record the SHA1s of the files that were copied
                setMigrationInProgress(sasDatabaseSHA1, appDatabaseSHA1);
            }, attemptWorkaround);
        } else if (ACTION_FINAL_COPY.equals(inProgressAction)) {
            performAction((migration) -> {
                // If the sas.db file (associated with this migration effort) has not already been
                // copied then copy it now
                if (!migration.getSasDatabaseSHA1().equals(
                        getSharedPreferences(this).getString(PREF_KEY_SAS_SHA1, null))) {
                    copyFile(migration.getSasDatabaseUri(), getSasDatabaseFile(this));
                }

                // If the apollo.db file (associated with this migration effort) has not already
                // been copied then copy it now
                if (!migration.getAppDatabaseSHA1().equals(
                        getSharedPreferences(this).getString(PREF_KEY_APP_SHA1, null))) {
                    final File tempAppDbFile = getAppDatabaseFileTemp(this);
                    copyFile(migration.getAppDatabaseUri(), tempAppDbFile);
                    copyNotes(tempAppDbFile, getAppDatabaseFile(this));
                }

                // This is called before the in-progress markers are cleared. If it throws, the
                // SHA1s stay stored and the error dialog is shown.
                migration.setMigrationComplete();

                // No need to keep this around once migration is complete.
                clearMigrationInProgress();
            }, attemptWorkaround);
        }
    }

    private void setMigrationInProgress(String sasDatabaseSHA1, String appDatabaseSHA1) {
        getSharedPreferences(DataMigrationActivity.this).edit()
                .putString(PREF_KEY_SAS_SHA1, sasDatabaseSHA1)
                .putString(PREF_KEY_APP_SHA1, appDatabaseSHA1)
                .apply();
    }

    private void clearMigrationInProgress() {
        setMigrationInProgress(null, null);
    }

    /**
     * Bind to the data migration service and allow calling thread to invoke methods on the bound
     * object via a custom MigrationAction.  Migration will only be able to be performed if the older
     * app is still present on the system.
     * @param action a custom action to perform upon binding
     * @param attemptWorkaround whether or not to attempt the workaround activity (i.e. on first iteration only)
     */
    private void performAction(MigrationAction action, boolean attemptWorkaround) {
        // Determine if migration service is available
        PackageInfo servicePackage = null;
        // The first installed package with both a matching name and signature and the declared
        // service is used. Any later candidates are ignored.
        for (PackageInfo packageInfo : getPackageManager().getInstalledPackages(
                PackageManager.GET_SERVICES | PackageManager.GET_SIGNATURES)) {
            if (packageIsTorvoDor(packageInfo) && packageContainsMigrationService(packageInfo)) {
                servicePackage = packageInfo;
                break;
            }
        }

        if (servicePackage != null) {
            final Intent intent = new Intent();
            intent.setComponent(new ComponentName(servicePackage.packageName, MIGRATION_SERVICE_NAME));

            ServiceConnection conn = new ServiceConnection() {

                @Override
                public void onServiceConnected(ComponentName className, IBinder service) {
                    // This dialog is not cancelable, so the user cannot leave while files are
                    // being overwritten.
                    final ProgressDialog progressDialog = ProgressDialog.show(
                            DataMigrationActivity.this, null, getString(R.string.loading), true);
                    progressDialog.setCancelable(false);

                    // onServiceConnected runs on the main thread, so the copy work is moved to the
                    // io scheduler. Dismissing and unbinding happen back on the main thread, after
                    // success or error alike.
                    Observable.fromCallable(() -> {
                        action.call(IDataMigration.Stub.asInterface(service));
                        return true;
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnTerminate(progressDialog::dismiss)
                            .doOnTerminate(() -> unbindService(this))
                            .compose(bindToLifecycle())
                            .subscribe(
                                    result -> handleCompletion(),
                                    throwable -> {
                                        Timber.e(throwable, "Error migrating databases");
                                        final MessageDialogFragment dialog = MessageDialogFragment.okDialog(
                                                R.string.errorMsgUnexpected);
                                        dialog.setCancelable(false);
                                        dialog.setOnPositiveClickListener(() ->finish());
                                        dialog.show(getSupportFragmentManager());
                                    });
                }

                @Override
                public void onServiceDisconnected(ComponentName arg0) {
                    // Intentional blank
                }
            };

            // Failing bind just means whatever app we found when enumerating packages
            // can't be used.
            if (!bindService(intent, conn, BIND_AUTO_CREATE)) {
                unbindService(conn);

                // If binding fails, the older app's activity is launched instead, and its result
                // leads back here through onActivityResult.
                if (attemptWorkaround) {
                    Timber.e("Failure binding to data migration service, attempting workaround");

                    // Known "workaround"
                    final Intent workaroundIntent = new Intent();
                    workaroundIntent.setComponent(new ComponentName(servicePackage.packageName, MIGRATION_ACTIVITY_NAME));
                    if (workaroundIntent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(workaroundIntent, MIGRATION_ACTIVITY_REQUEST_CODE);
                    } else {
                        Timber.e("Failure binding to data migration service, cannot workaround");

                        // Unable to proceed with migration if we can't even attempt the known workaround
                        clearMigrationInProgress();
                        // Completion is still recorded so the user is not stuck on this screen
                        // when migration cannot proceed.
                        handleCompletion();
                    }
                } else {
                    Timber.e("Failure binding to data migration service, workaround failed");

                    // All hope is lost...
                    clearMigrationInProgress();
                    handleCompletion();
                }
            }
        } else {
            // If the older app is not installed then migration is not possible and
            // logical progression continues as if it were.
            clearMigrationInProgress();
            // With no matching package installed, the in-progress markers are dropped and the flow
            // continues as if migration had finished.
            handleCompletion();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code is ignored. Any return from the workaround activity triggers one retry
        // of the bind without a further workaround.
        if (requestCode == MIGRATION_ACTIVITY_REQUEST_CODE) {
            attemptInProgressAction(false);
        }
    }

    private boolean packageIsTorvoDor(PackageInfo packageInfo) {
        // Match on the package name prefix; the signature check then verifies
        // it was signed with the expected key.
        if (packageInfo.packageName.startsWith(AIRSTRIP_TORVODOR_PACKAGE_PREFIX)) {
            // Verify signature matches the expected one
            final Signature expectedSignature = new Signature(AIRSTRIP_TORVODOR_SIGNATURE);

            // Every signer must equal the expected signature. A package with no signatures is
            // rejected, even if its name matches.
            if (packageInfo.signatures != null && packageInfo.signatures.length >= 1) {
                for (Signature signature : packageInfo.signatures) {
                    if (!expectedSignature.equals(signature)) {
                        return false;
                    }
                }

                // Package name was good and all signatures were good
                return true;
            } else {
                return false;
            }
        }

        // Package is not TorvoDor
        return false;
    }

    private boolean packageContainsMigrationService(PackageInfo packageInfo) {
        boolean hasMigrationService = false;

        if (packageInfo.services != null) {
            for (ServiceInfo serviceInfo : packageInfo.services) {
                // ServiceInfo.name holds the fully qualified class name, so it is compared with
                // the full service class name.
                if (MIGRATION_SERVICE_NAME.equals(serviceInfo.name)) {
                    hasMigrationService = true;
                    break;
                }
            }
        }

        return hasMigrationService;
    }

    /**
     * Migration is considered completed once the user has proceeded through
     * this activity.  As such, we must at least indicate that some version of
     * this activity (i.e. even if we ultimately don't perform migration) has
     * occurred.
     */
    private void handleCompletion() {
        // Every completion path sets the done flag, including when the older app is missing or
        // cannot be bound, so migration is never offered again.
        getSharedPreferences(this).edit()
                .putBoolean(PREF_KEY_DONE, true)
                .apply();
        
        // The app's initial intent is started before finish() so the user lands on the normal
        // entry screen instead of leaving the app.
        startActivity(initialIntent.get());
        finish();
    }

    private void copyFile(Uri sourceUri, File dest) throws IOException {
        FileOutputStream outputStream = null;
        InputStream inputStream = null;

        try {
            inputStream = getContentResolver().openInputStream(sourceUri);

            // A null stream from the resolver is turned into an exception so the error path runs
            // instead of writing an empty file.
            if (inputStream == null) {
                throw new FileNotFoundException();
            }

            // The destination is overwritten. Any earlier copy of the file is replaced.
            outputStream = new FileOutputStream(dest);

            IOUtils.copy(inputStream, outputStream);
        } finally {
            // Both streams are closed even if opening or copying fails. closeQuietly accepts a
            // null stream.
            IOUtils.closeQuietly(inputStream);
            IOUtils.closeQuietly(outputStream);
        }
    }

    private void copyNotes(File sourceDb, File destinationDb) {
        // Purge expired notes from the app database before merging
        appDatabase.purgeExpiredNotes();

        // Do an in-place transfer of the notes and deletedNotes tables
        final SQLiteDatabase db = SQLiteDatabase.openDatabase(destinationDb.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);

        try {
            // SQLite refuses to ATTACH inside an open transaction, so the source is attached
            // before beginTransaction and detached only after endTransaction.
            db.execSQL(String.format("ATTACH DATABASE '%s' AS %s;", sourceDb.getAbsolutePath(), SOURCE_DB));

            db.beginTransaction();

            try {
                // With OR REPLACE, a source note that conflicts with an existing row replaces it,
                // so the older app's copy wins. Only the listed columns are copied, and the source
                // table must contain every one of them.
                db.execSQL(String.format(
                        "INSERT OR REPLACE INTO %1$s(%2$s) SELECT %2$s FROM %3$s.%1$s;",
                        NOTES_TABLE, NOTES_COLUMNS, SOURCE_DB));

                // With OR IGNORE, deleted-note markers already in the destination are kept, and
                // only new ones are added.
                db.execSQL(String.format(
                        "INSERT OR IGNORE INTO %1$s(%2$s) SELECT %2$s FROM %3$s.%1$s;",
                        DELETED_NOTES_TABLE, DELETED_NOTES_COLUMNS, SOURCE_DB));

                // Both inserts commit together or not at all. If either throws, endTransaction
                // rolls back and leaves the destination notes untouched.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }

            db.execSQL(String.format("DETACH DATABASE %s;", SOURCE_DB));
        } catch (Exception e) {
            Timber.e(e, "Error copying notes");
            // The exception is rethrown so the Observable in performAction reaches its error
            // handler and shows the error dialog.
            throw e;
        } finally {
            db.close();
        }
    }

    /**
     * Action to perform on the DataMigrationService upon binding.
     */
    private interface MigrationAction {

        /**
         * Declaring Exception lets I/O and remote-call failures reach the subscriber's error
         * handler unchanged.
         */
        void call(IDataMigration migration) throws Exception;

    }
}
