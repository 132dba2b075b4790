package com.torvodor.app.core.modules;

import android.app.Application;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.nfc.Tag;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.renrorix.flashglucose.sensorabstractionservice.AllowEnablingStreamingPreviouslyStartedSensorPredicate;
import com.renrorix.flashglucose.sensorabstractionservice.AllowJoiningPreviouslyStartedSensorPredicate;
import com.renrorix.flashglucose.sensorabstractionservice.ApplicationRegion;
import com.renrorix.flashglucose.sensorabstractionservice.DefaultSensorAbstractionService;
import com.renrorix.flashglucose.sensorabstractionservice.HistoricGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.RealTimeGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.ResultFilter;
import com.renrorix.flashglucose.sensorabstractionservice.Sensor;
import com.renrorix.flashglucose.sensorabstractionservice.SensorAlreadyStartedException;
import com.renrorix.flashglucose.sensorabstractionservice.SensorExpiredException;
import com.renrorix.flashglucose.sensorabstractionservice.SensorNotCompatibleException;
import com.renrorix.flashglucose.sensorabstractionservice.SensorRemovedException;
import com.renrorix.flashglucose.sensorabstractionservice.SensorResponseCorruptException;
import com.renrorix.flashglucose.sensorabstractionservice.SensorRfTransmissionErrorException;
import com.renrorix.flashglucose.sensorabstractionservice.SensorTerminatedException;
import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.renrorix.flashglucose.sensorabstractionservice.TimestampType;
import com.renrorix.flashglucose.sensorabstractionservice.User;
import com.renrorix.flashglucose.sensorabstractionservice.database.AndroidSqliteDatabase;
import com.renrorix.flashglucose.sensorabstractionservice.database.Database;
import com.renrorix.flashglucose.sensorabstractionservice.dataprocessing.StandInDataProcessing;
import com.renrorix.flashglucose.sensorabstractionservice.mathruntimechecks.StandInMathRuntimeChecks;
import com.renrorix.flashglucose.sensorabstractionservice.rf.DefaultNfcOsFunctions;
import com.renrorix.flashglucose.sensorabstractionservice.rf.DefaultNfcRfModule;
import com.renrorix.flashglucose.sensorabstractionservice.rf.NfcOsFunctions;
import com.renrorix.flashglucose.sensorabstractionservice.rf.NfcRfModule;
import com.torvodor.app.core.AppConstants;
import com.torvodor.app.core.BleManager;
import com.torvodor.app.core.FixedTransceiveTimeoutNfcOsFuntions;
import com.torvodor.app.core.LoggingNfcOsFunctions;
import com.torvodor.app.core.PatchEventFirebaseUploader;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.WrongLengthErrorNfcOsFunctions;
import com.torvodor.app.core.alarms.AlarmsManager;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.types.SAS;
import com.torvodor.app.util.ElapsedTimer;
import com.torvodor.app.util.JodaTimeDateTimeAdapter;
import com.torvodor.app.util.NewSensorAction;

import dagger.Provides;

import java.io.File;
import java.util.List;

import javax.inject.Provider;
import javax.inject.Singleton;

import org.joda.time.DateTime;
import org.joda.time.Duration;

/**
 * The sensor side of the app: the sensor abstraction service over its own database and the NFC
 * reader, the alarms and BLE managers, and the rules for joining sensors started elsewhere.
 */
@dagger.Module
public class SensorModule {
  /** The market region this app is released for; sensors of other regions are refused. */
  private static final int APPLICATION_REGION = 1;

  /** NFC-V transceive timeout set for every exchange with the sensor, in milliseconds. */
  private static final int NFC_TRANSCEIVE_TIMEOUT_MILLIS = 1000;
  private static final int NFC_DUMMY_COMMANDS_BEFORE_ACTIVATE = 1;
  private static final int NFC_RETRIES = 3;

  /**
   * Serial of the last sensor joined while still in its warm-up (started by another reader);
   * empty when there is none.
   */
  private volatile String sensorActivatedInWarmup = "";

  @Provides @Singleton @Qualifiers.PreviouslyStartedSensor
  SharedPreference<String> providePreviousSensorSerial(RxSharedPreferences prefs) {
    return PrefsModule.wrap(prefs.getString("pref_previously_started_sensor"));
  }

  @Provides @Singleton
  AndroidSqliteDatabase provideDefaultSensorDatabase(Application app) {
    // The same file the data migration copies the older app's sensor database to.
    File file = new File(app.getFilesDir(), AppConstants.SasConfig.DATABASE_FILENAME);
    return new AndroidSqliteDatabase(file.getPath(), app);
  }

  @Provides @Singleton
  Database provideSensorDatabase(AndroidSqliteDatabase database) {
    return database;
  }

  /**
   * The platform NFC-V access with a fixed transceive timeout, replies of the wrong length turned
   * into errors, and every call logged.
   */
  @Provides @Singleton
  NfcOsFunctions provideNfcOsFunctions() {
    return new LoggingNfcOsFunctions(
        new WrongLengthErrorNfcOsFunctions(
            new FixedTransceiveTimeoutNfcOsFuntions(new DefaultNfcOsFunctions(), NFC_TRANSCEIVE_TIMEOUT_MILLIS)));
  }

  @Provides @Singleton
  DefaultNfcRfModule provideDefaultNfcRfModule(Analytics analytics, ElapsedTimer elapsedTimer, NfcOsFunctions nfcOsFunctions) {
    return new DefaultNfcRfModule(nfcOsFunctions, NFC_DUMMY_COMMANDS_BEFORE_ACTIVATE, NFC_RETRIES);
  }

  @Provides @Singleton
  NfcRfModule provideNfcRfModule(DefaultNfcRfModule module) {
    return module;
  }

  @Provides @Singleton
  ApplicationRegion provideApplicationRegion() {
    return new ApplicationRegion(APPLICATION_REGION);
  }

  @Provides @Singleton
  DefaultSas provideDefaultSas(Application app, Database database, NfcRfModule nfcRfModule,
                               TimeOsFunctions timeOsFunctions, ApplicationRegion region, Analytics analytics) {
    return new DefaultSas(database, nfcRfModule, timeOsFunctions, region, analytics);
  }

  @Provides @Singleton
  AlarmsManager provideAlarmsManager(Application app, Provider<SAS> sas, SharedPreferences preferences,
                                     NotificationManager notificationManager, Provider<GlucoseUnit> glucoseUnit) {
    return new AlarmsManager(app, sas, preferences, notificationManager, glucoseUnit);
  }

  @Provides @Singleton
  BleManager provideBleManager(Application app, SAS sas, SharedPreferences preferences,
                               AlarmsManager alarmsManager, TimeOsFunctions timeOsFunctions) {
    return new BleManager(app, sas, preferences, alarmsManager, timeOsFunctions);
  }

  /**
   * One timer for the whole app: started at each scan, read to debounce the next one. Before the
   * first scan the time since the last scan is unbounded, so the first tag (also one that starts
   * the app) is never taken for a repeat.
   */
  @Provides @Singleton @Qualifiers.LastScanTimer
  ElapsedTimer provideTimeSinceLastScan(ElapsedTimer timer) {
    return new ElapsedTimer() {
      private volatile boolean started;

      @Override
      public void start() {
        timer.start();
        started = true;
      }

      @Override
      public Duration getTimeElapsed() {
        return started ? timer.getTimeElapsed() : new Duration(Long.MAX_VALUE);
      }
    };
  }

  @Provides @Singleton
  NewSensorAction provideNewSensorAction() {
    return new NewSensorAction();
  }

  @Provides @Qualifiers.SensorActivatedInWarmup
  String provideSensorActivatedInWarmup() {
    return sensorActivatedInWarmup;
  }

  /**
   * A sensor this app has not started may be joined if it is the sensor this app used before,
   * or if it is still in its warm-up (plus the grace period); the latter is remembered as
   * activated in warm-up.
   */
  @Provides
  AllowJoiningPreviouslyStartedSensorPredicate provideAllowJoiningPreviouslyStartedSensorPredicate(
      @Qualifiers.PreviouslyStartedSensor SharedPreference<String> previousSensor) {
    return (serialNumber, millisecondsSinceStart, warmupMilliseconds) -> {
      if (serialNumber != null && serialNumber.equals(previousSensor.get())) {
        return true;
      }
      if (millisecondsSinceStart <= warmupMilliseconds + AppConstants.WARM_UP_GRACE_PERIOD) {
        sensorActivatedInWarmup = serialNumber;
        return true;
      }
      return false;
    };
  }

  /**
   * Streaming is enabled for a sensor started elsewhere only if it is the sensor this app used
   * before.
   */
  @Provides
  AllowEnablingStreamingPreviouslyStartedSensorPredicate provideAllowEnablingStreamingPreviouslyStartedSensorPredicate(
      @Qualifiers.PreviouslyStartedSensor SharedPreference<String> previousSensor) {
    return serialNumber -> serialNumber != null && serialNumber.equals(previousSensor.get());
  }

  /**
   * The sensor library's service for the app's single user, with Joda DateTime timestamps.
   */
  public static class DefaultSas extends DefaultSensorAbstractionService<DateTime> implements SAS {
    /** Name of the one user the sensor database holds for this app. */
    private static final String USER_NAME = "user";

    private User user;

    DefaultSas(Database database, NfcRfModule nfcRfModule, TimeOsFunctions timeOsFunctions,
               ApplicationRegion region, Analytics analytics) {
      super(region,
          new JodaTimeDateTimeAdapter(),
          database,
          new StandInDataProcessing(),
          new StandInMathRuntimeChecks(),
          nfcRfModule,
          timeOsFunctions,
          AppConstants.SasConfig.ALARM_CONFIGURATION,
          AppConstants.SasConfig.NONACTIONABLE_CONFIGURATION,
          AppConstants.SasConfig.ATTENUATION_CONFIGURATION,
          AppConstants.SasConfig.MAX_RECORD_LIFE_IN_MILLISECONDS,
          new PatchEventFirebaseUploader(analytics));
    }

    /**
     * The user already in the database (for example one copied over by the data migration),
     * else a new one.
     */
    private synchronized User getUser() {
      if (user == null) {
        List<User> users = getUsers();
        user = users.isEmpty() ? createUser(USER_NAME) : users.get(0);
      }
      return user;
    }

    @Override
    public Sensor<DateTime> activateSensor(Tag nfcTag,
                                           AllowJoiningPreviouslyStartedSensorPredicate shouldAllowJoiningPreviouslyStartedAndUsedSensor,
                                           AllowEnablingStreamingPreviouslyStartedSensorPredicate shouldAllowStartingUsedSensorFromNewInstallation)
        throws SensorRfTransmissionErrorException, SensorExpiredException, SensorAlreadyStartedException, SensorResponseCorruptException, SensorTerminatedException, SensorRemovedException, SensorNotCompatibleException {
      return activateSensor(nfcTag, getUser(), shouldAllowJoiningPreviouslyStartedAndUsedSensor,
          shouldAllowStartingUsedSensorFromNewInstallation);
    }

    @Override
    public Sensor<DateTime> getCurrentlySelectedSensor() {
      return getCurrentlySelectedSensor(getUser());
    }

    @Override
    public List<Sensor<DateTime>> getSensors() {
      return getSensors(getUser());
    }

    @Override
    public boolean isMockMode() {
      return false;
    }

    @Override
    public List<HistoricGlucose<DateTime>> getHistoricGlucoseReadingsAfter(int maxNumResults, ResultFilter filter) {
      return getHistoricGlucoseReadingsAfter(getUser(), maxNumResults, filter);
    }

    @Override
    public List<HistoricGlucose<DateTime>> getHistoricGlucoseReadingsAfter(DateTime afterTime, TimestampType timestampType, int maxNumResults, ResultFilter filter) {
      return getHistoricGlucoseReadingsAfter(getUser(), afterTime, timestampType, maxNumResults, filter);
    }

    @Override
    public List<HistoricGlucose<DateTime>> getHistoricGlucoseReadingsBefore(DateTime beforeTime, TimestampType timestampType, int maxNumResults, ResultFilter filter) {
      return getHistoricGlucoseReadingsBefore(getUser(), beforeTime, timestampType, maxNumResults, filter);
    }

    @Override
    public List<HistoricGlucose<DateTime>> getHistoricGlucoseReadings(DateTime afterTime, DateTime beforeTime, TimestampType timestampType, ResultFilter filter) {
      return getHistoricGlucoseReadings(getUser(), afterTime, beforeTime, timestampType, filter);
    }

    @Override
    public List<RealTimeGlucose<DateTime>> getRealTimeGlucoseReadingsAfter(int maxNumResults, ResultFilter filter) {
      return getRealTimeGlucoseReadingsAfter(getUser(), maxNumResults, filter);
    }

    @Override
    public List<RealTimeGlucose<DateTime>> getRealTimeGlucoseReadingsAfter(DateTime afterTime, TimestampType timestampType, int maxNumResults, ResultFilter filter) {
      return getRealTimeGlucoseReadingsAfter(getUser(), afterTime, timestampType, maxNumResults, filter);
    }

    @Override
    public List<RealTimeGlucose<DateTime>> getRealTimeGlucoseReadingsBefore(DateTime beforeTime, TimestampType timestampType, int maxNumResults, ResultFilter filter) {
      return getRealTimeGlucoseReadingsBefore(getUser(), beforeTime, timestampType, maxNumResults, filter);
    }

    @Override
    public List<RealTimeGlucose<DateTime>> getRealTimeGlucoseReadings(DateTime afterTime, DateTime beforeTime, TimestampType timestampType, ResultFilter filter) {
      return getRealTimeGlucoseReadings(getUser(), afterTime, beforeTime, timestampType, filter);
    }
  }
}
