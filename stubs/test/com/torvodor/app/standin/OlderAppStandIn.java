/*
 * Stands in for the older app whose data DataMigrationActivity imports, an outside program: a package
 * installed on the simulated phone whose name starts with the prefix the activity looks for, signed
 * with the certificate the activity expects (both read from the activity's own constants), holding
 * the migration service it binds to. This binder is that service: it answers IDataMigration from two
 * databases built at install, in the older app's own storage. sas.db is a sensor database made
 * through the sensor library's database classes: one user with one sensor, selected, whose historic
 * readings are the given glucose values, one every 15 minutes, the last one now. apollo.db holds the
 * notes and deletedNotes tables, made from the app's own note entities, with the given notes. It
 * hands both out as file URIs with their SHA-1, and counts the setMigrationComplete calls.
 */
package com.torvodor.app.standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.table.TableUtils;
import com.renrorix.flashglucose.sensorabstractionservice.database.AndroidSqliteDatabase;
import com.renrorix.flashglucose.sensorabstractionservice.database.ScanResults;
import com.renrorix.flashglucose.sensorabstractionservice.database.SensorEntity;
import com.torvodor.app.database.DeletedNoteEntity;
import com.torvodor.app.database.NoteEntity;
import com.torvodor.app.datamigration.IDataMigration;
import com.torvodor.app.ui.common.DataMigrationActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;

public class OlderAppStandIn extends IDataMigration.Stub {
    private static final String SENSOR_SERIAL = "0M0000MIGRT";
    private static final int WARMUP_MINUTES = 60;

    private final File sasDatabase;
    private final File appDatabase;
    public int migrationCompleteCalls;

    private OlderAppStandIn(File sasDatabase, File appDatabase) {
        this.sasDatabase = sasDatabase;
        this.appDatabase = appDatabase;
    }

    /**
     * Installs the older app with a sensor whose historic glucose (mg/dL) is the given values, one
     * every 15 minutes, oldest first, the last one now, and with the given notes.
     */
    public static OlderAppStandIn install(Application app, double[] glucose, NoteEntity... notes) throws Exception {
        String packageName = constant("AIRSTRIP_TORVODOR_PACKAGE_PREFIX") + ".legacy";
        File storage = RuntimeEnvironment.getTempDirectory().create(packageName).toFile();
        OlderAppStandIn service = new OlderAppStandIn(new File(storage, "sas.db"), new File(storage, "apollo.db"));
        service.writeSensorDatabase(app, glucose);
        service.writeAppDatabase(notes);

        ComponentName component = new ComponentName(packageName, constant("MIGRATION_SERVICE_NAME"));
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.signatures = new Signature[] {new Signature(constant("AIRSTRIP_TORVODOR_SIGNATURE"))};
        ServiceInfo serviceInfo = new ServiceInfo();
        serviceInfo.packageName = packageName;
        serviceInfo.name = component.getClassName();
        info.services = new ServiceInfo[] {serviceInfo};
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(component),
                component, service);
        return service;
    }

    private static String constant(String name) throws ReflectiveOperationException {
        Field field = DataMigrationActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return (String) field.get(null);
    }

    private void writeSensorDatabase(Application app, double[] glucose) throws Exception {
        TimeZone zone = TimeZone.getDefault();
        long now = System.currentTimeMillis();
        int lastMinute = WARMUP_MINUTES + 15 * (glucose.length - 1);
        long start = now - TimeUnit.MINUTES.toMillis(lastMinute);
        AndroidSqliteDatabase database = new AndroidSqliteDatabase(sasDatabase.getPath(), app);
        SensorEntity sensor = database.createSensor(database.createUser("user"), SENSOR_SERIAL,
                new byte[] {1, 2, 3, 4, 5, 6, 7, (byte) 0xE0}, 0, new byte[] {9, 8, 7, 6, 5, 4}, 0,
                start, start + zone.getOffset(start), zone, start, start + zone.getOffset(start), 0,
                new byte[0], WARMUP_MINUTES, 14 * 24 * 60);
        database.selectSensor(sensor);
        ScanResults scan = new ScanResults(sensor, 0);
        for (int i = 0; i < glucose.length; i++) {
            int minute = WARMUP_MINUTES + 15 * i;
            long time = start + TimeUnit.MINUTES.toMillis(minute);
            scan.addHistoricReading(minute, time, time + zone.getOffset(time), zone, glucose[i]);
        }
        database.addScanResults(scan);
    }

    private void writeAppDatabase(NoteEntity... notes) throws Exception {
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(appDatabase, null);
        try {
            AndroidConnectionSource source = new AndroidConnectionSource(database);
            TableUtils.createTable(source, NoteEntity.class);
            TableUtils.createTable(source, DeletedNoteEntity.class);
            for (NoteEntity note : notes) {
                DaoManager.createDao(source, NoteEntity.class).create(note);
            }
        } finally {
            database.close();
        }
    }

    private static String sha1(File file) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(Files.readAllBytes(file.toPath()));
        return String.format("%040x", new BigInteger(1, digest));
    }

    @Override
    public Uri getSasDatabaseUri() {
        return Uri.fromFile(sasDatabase);
    }

    @Override
    public String getSasDatabaseSHA1() {
        try {
            return sha1(sasDatabase);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Uri getAppDatabaseUri() {
        return Uri.fromFile(appDatabase);
    }

    @Override
    public String getAppDatabaseSHA1() {
        try {
            return sha1(appDatabase);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void setMigrationComplete() {
        migrationCompleteCalls++;
    }
}
