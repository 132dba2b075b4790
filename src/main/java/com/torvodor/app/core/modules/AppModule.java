/*
 * A Dagger module that builds app-wide objects from the Application passed to its constructor:
 * preferences, system services, the database, configuration values, licence agreements, the entry
 * flow's first screen, the reminder stream, the scan sound, and the NFC vibration check. Providers
 * marked Singleton run once per component. The others run on every injection, so the initial
 * intent, the pending agreement and the licence check are worked out afresh each time they are
 * requested. Providers feed each other through their parameters: the agreements list feeds the
 * pending agreement, the pending agreement feeds the initial intent, and the vibration flag and
 * sound pool feed the audio notifier.
 */
package com.torvodor.app.core.modules;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renrorix.flashglucose.sensorabstractionservice.DefaultTimeOsFunctions;
import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.renrorix.nfcvibrationdetector.NfcVibrationDetector;
import com.torvodor.app.R;
import com.torvodor.app.core.AppError;
import com.torvodor.app.core.LicenseAgreementImpl;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.database.AppDatabaseImpl;
import com.torvodor.app.database.DataManager;
import com.torvodor.app.database.DataManagerImpl;
import com.torvodor.app.database.ReminderEntity;
import com.torvodor.app.licensing.StandInLicenseServer;
import com.torvodor.app.network.LabelingService;
import com.torvodor.app.network.NetworkService;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.ApplicationConfigurationValues;
import com.torvodor.app.types.AudioNotifier;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.types.LicenseAgreement;
import com.torvodor.app.types.ScanSound;
import com.torvodor.app.types.StandInAnalytics;
import com.torvodor.app.ui.HomeActivity;
import com.torvodor.app.ui.apptour.AppTourActivity;
import com.torvodor.app.ui.common.AppConfigurationDownloadActivity;
import com.torvodor.app.ui.common.DataMigrationActivity;
import com.torvodor.app.ui.common.LicenseCheckActivity;
import com.torvodor.app.ui.common.VersionCheckActivity;
import com.torvodor.app.ui.settings.AgreementAcceptance;
import com.torvodor.app.ui.settings.AgreementUpdateAcceptance;
import com.torvodor.app.ui.settings.SetupWizardActivity;
import com.torvodor.app.util.ConsistentVibrationAudioNotifier;
import com.torvodor.app.util.ElapsedTimer;
import com.torvodor.app.util.vrc.DefaultRuntimeViewVerifier;
import com.torvodor.app.util.vrc.RuntimeViewVerifier;

import dagger.Provides;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Provider;
import javax.inject.Singleton;

import org.joda.time.Duration;

import timber.log.Timber;

/**
 * Application-wide bindings. Built by App with the Application it serves.
 */
@dagger.Module
public class AppModule {
  /**
   * The database file name, and the keys that tell the two licence agreements apart.
   */
  private static final String APP_DATABASE_NAME = "apollo.db";
  private static final String TERMS_OF_USE = "terms_of_use";
  private static final String PRIVACY_NOTICE = "privacy_notice";

  /**
   * Used by providers that do not take the application as a parameter, such as the
   * pending-agreement and licence checks.
   */
  private final Application application;

  /**
   * A scheduled reminder is pushed in through provideReminderScheduledAction and seen by every
   * subscriber of provideScheduledReminders; a screen that subscribes later still gets the latest one.
   */
  private final Subject<ReminderEntity> scheduledReminders = BehaviorSubject.<ReminderEntity>create().toSerialized();

  public AppModule(Application application) {
    this.application = application;
  }

  /**
   * The display name of a country code in the app's language; an unknown code is shown as given.
   */
  public static String getCountryNameForCode(Context context, String countryCode) {
    // A null code gives an empty name instead of an exception.
    if (countryCode == null) {
      return "";
    }
    // Names follow the locale of the app's resources, not the JVM default; for example, "FR" under
    // an English configuration gives "France".
    Locale appLocale = context.getResources().getConfiguration().locale;
    String name = new Locale("", countryCode).getDisplayCountry(appLocale);
    // If the display name comes back empty, the code itself is shown.
    return name.isEmpty() ? countryCode : name;
  }

  @Provides @Singleton
  Application provideApplication() {
    return application;
  }

  @Provides @Singleton
  SharedPreferences provideSharedPreferences() {
    return PreferenceManager.getDefaultSharedPreferences(application);
  }

  @Provides @Singleton
  RxSharedPreferences provideRxSharedPreferences(SharedPreferences preferences) {
    return RxSharedPreferences.create(preferences);
  }

  @Provides @Singleton
  Analytics provideAnalytics() {
    return new StandInAnalytics();
  }

  @Provides @Singleton
  AlarmManager provideAlarmManager() {
    return (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
  }

  @Provides @Singleton
  NotificationManager provideNotificationManager() {
    return (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
  }

  @Provides @Singleton
  TimeOsFunctions provideTimeOsFunctions() {
    return new DefaultTimeOsFunctions();
  }

  @Provides @Singleton
  AppDatabase provideAppDatabase(TimeOsFunctions timeOsFunctions) {
    try {
      return new AppDatabaseImpl(timeOsFunctions, APP_DATABASE_NAME, application);
    } catch (SQLException e) {
      // Wrapping the checked SQLException in AppError lets a database that cannot be opened
      // surface as an unchecked error when the database is first injected.
      throw new AppError(AppError.Reason.SYS_UNEXPECTED, e);
    }
  }

  @Provides @Singleton
  DataManager provideDataManager(com.torvodor.app.types.SAS sas, AppDatabase appDatabase) {
    return new DataManagerImpl(sas, appDatabase);
  }

  @Provides @Singleton
  GsonBuilder provideGsonBuilder() {
    return new GsonBuilder();
  }

  /**
   * Read from the configuration file the labeling service cached; until one is downloaded the
   * defaults of ApplicationConfigurationValues apply.
   */
  @Provides @Singleton
  ApplicationConfigurationValues provideApplicationConfigurationValues(Gson gson, LabelingService labelingService) {
    ApplicationConfigurationValues values = null;
    if (labelingService.isCachedConfigurationFilePresent()) {
      // fromJson can return null, for example for an empty cached file, which the next line treats
      // like a missing file.
      values = gson.fromJson(labelingService.getCachedConfigurationFile(), ApplicationConfigurationValues.class);
    }
    // As a singleton this is read once per process, so a configuration downloaded later takes
    // effect only in a new process.
    return values != null ? values : new ApplicationConfigurationValues();
  }

  @Provides @Qualifiers.AppLocale
  String provideAppLanguage(Application app) {
    // The language the app is translated into, taken from a string resource.
    return app.getString(R.string.appLocale);
  }

  @Provides @Qualifiers.DeviceLocale
  String providePhoneLanguage(Application app) {
    // The configuration locale in Locale.toString form, such as "en_US".
    return app.getResources().getConfiguration().locale.toString();
  }

  @Provides @Singleton @Qualifiers.CountryCode
  String provideCountryCode() {
    // Fixed for the process once it is first read, even if the device locale changes later.
    return application.getResources().getConfiguration().locale.getCountry();
  }

  @Provides @Singleton @Qualifiers.CountryName
  String provideCountryName(Application app) {
    // Calls the method directly rather than through Dagger; it reads the same configuration
    // locale.
    return getCountryNameForCode(app, provideCountryCode());
  }

  /**
   * No unit is fixed for this build, so the user chooses one during setup.
   */
  @Provides @Singleton @Qualifiers.DefaultUnitOfMeasure @Nullable
  GlucoseUnit provideDefaultUnitOfMeasure() {
    return null;
  }

  @Provides
  ElapsedTimer provideElapsedTimer() {
    return new ElapsedTimer() {
      // -1 marks a timer that was never started; each injection gets its own instance.
      private long startMillis = -1;

      @Override
      public void start() {
        // elapsedRealtime counts time since boot, including sleep, and clock changes do not affect
        // it.
        startMillis = SystemClock.elapsedRealtime();
      }

      @Override
      public Duration getTimeElapsed() {
        if (startMillis < 0) {
          throw new IllegalStateException("start was not called");
        }
        // For example, a start at 10000 ms and a read at 12500 ms give a 2500 ms duration.
        return new Duration(SystemClock.elapsedRealtime() - startMillis);
      }
    };
  }

  @Provides @Singleton @Qualifiers.LicenseAgreement_TermsOfUse
  LicenseAgreement provideTermsOfUse() {
    // Each agreement is made of its key plus the title, acceptance and update text resources.
    return new LicenseAgreementImpl(TERMS_OF_USE, R.string.termsOfUseTitle,
        R.string.termsOfUseAcceptance, R.string.termsOfUseUpdate);
  }

  @Provides @Singleton @Qualifiers.LicenseAgreement_PrivacyNotice
  LicenseAgreement providePrivacyNotice() {
    return new LicenseAgreementImpl(PRIVACY_NOTICE, R.string.privacyNoticeTitle,
        R.string.privacyNoticeAcceptance, R.string.privacyNoticeUpdate);
  }

  @Provides @Singleton @Qualifiers.LicenseAgreements
  List<LicenseAgreement> provideLicenseAgreements(@Qualifiers.LicenseAgreement_TermsOfUse LicenseAgreement termsOfUse,
                                                  @Qualifiers.LicenseAgreement_PrivacyNotice LicenseAgreement privacyNotice) {
    // List order is the order of acceptance: providePendingLicenseAgreement returns the terms of
    // use before the privacy notice.
    return Arrays.asList(termsOfUse, privacyNotice);
  }

  /**
   * The first agreement, in list order, that this installation has not accepted yet.
   */
  @Provides @Nullable @Qualifiers.LicenseAgreements
  LicenseAgreement providePendingLicenseAgreement(@Qualifiers.LicenseAgreements List<LicenseAgreement> agreements) {
    for (LicenseAgreement agreement : agreements) {
      // For example, with the terms accepted and the privacy notice not, the privacy notice is
      // returned. This is re-checked on every injection.
      if (!agreement.hasBeenAccepted(application)) {
        return agreement;
      }
    }
    return null;
  }

  @Provides @Nullable @Qualifiers.PendingTermsOfUseVersion
  Integer providePendingTermsOfUseUpdate(@Qualifiers.LicenseAgreement_TermsOfUse LicenseAgreement termsOfUse,
                                         @Qualifiers.PendingTermsOfUseVersion SharedPreference<Integer> pendingVersion) {
    return pendingUpdate(termsOfUse, pendingVersion);
  }

  @Provides @Nullable @Qualifiers.PendingPrivacyNoticeVersion
  Integer providePendingPrivacyNoticeUpdate(@Qualifiers.LicenseAgreement_PrivacyNotice LicenseAgreement privacyNotice,
                                            @Qualifiers.PendingPrivacyNoticeVersion SharedPreference<Integer> pendingVersion) {
    return pendingUpdate(privacyNotice, pendingVersion);
  }

  /**
   * A newer version than the accepted one, as last reported by the labeling server; null when
   * there is none or the agreement was never accepted (the first acceptance handles that).
   */
  private Integer pendingUpdate(LicenseAgreement agreement, SharedPreference<Integer> pendingVersion) {
    Integer version = pendingVersion.get();
    // For example, accepted version 2 with pending 3 gives 3, while pending 2 or an agreement
    // never accepted gives null.
    if (version == null || !agreement.hasBeenAccepted(application)
        || version <= agreement.getAcceptedVersion(application)) {
      return null;
    }
    return version;
  }

  /**
   * The update screen of the terms of use first, then that of the privacy notice; null when
   * neither has a newer version waiting.
   */
  @Provides @Nullable @Qualifiers.LicenseAgreements
  Intent providePendingLicenseAgreementUpdateIntent(@Qualifiers.PendingTermsOfUseVersion Integer pendingTermsOfUse,
                                                    @Qualifiers.LicenseAgreement_TermsOfUse LicenseAgreement termsOfUse,
                                                    @Qualifiers.PendingPrivacyNoticeVersion Integer pendingPrivacyNotice,
                                                    @Qualifiers.LicenseAgreement_PrivacyNotice LicenseAgreement privacyNotice) {
    // Only one update screen is returned at a time; once the terms update is done, the next
    // request finds the privacy notice.
    if (pendingTermsOfUse != null) {
      return AgreementUpdateAcceptance.acceptIntent(application, termsOfUse, pendingTermsOfUse);
    }
    if (pendingPrivacyNotice != null) {
      return AgreementUpdateAcceptance.acceptIntent(application, privacyNotice, pendingPrivacyNotice);
    }
    return null;
  }

  /**
   * The first screen of the entry flow that is not done yet. Each of these screens starts the
   * initial intent again when it is done, so the flow moves on one step at a time; Home once all
   * are done.
   */
  @Provides @Qualifiers.InitialIntent
  Intent provideInitialIntent(Provider<NetworkService> networkService,
                              @Qualifiers.LicenseCheck SharedPreference<Boolean> licenseCheckRequired,
                              LabelingService labelingService,
                              @Qualifiers.VersionCheckRequired Provider<Boolean> versionCheckRequired,
                              @Qualifiers.SetupWizard Provider<Boolean> setupComplete,
                              @Qualifiers.LicenseAgreements @Nullable LicenseAgreement pendingAgreement) {
    // The checks run in a fixed order, and each Provider argument is read only when its check is
    // reached. For example, with the configuration cached, no migration and no licence or version
    // check required, a user who is logged out gets the app tour.
    if (!labelingService.isCachedConfigurationFilePresent()) {
      return AppConfigurationDownloadActivity.getDefaultIntent(application);
    }
    // Migration is checked twice: the initial copy comes before the licence check, and the final
    // copy comes only after setup is complete.
    if (DataMigrationActivity.shouldAttemptToMigrateData(application)) {
      return DataMigrationActivity.getInitialCopyIntent(application);
    }
    if (licenseCheckRequired.get()) {
      return new Intent(application, LicenseCheckActivity.class);
    }
    if (versionCheckRequired.get()) {
      return new Intent(application, VersionCheckActivity.class);
    }
    if (!networkService.get().isLoggedIn()) {
      return AppTourActivity.makeIntent(application);
    }
    if (pendingAgreement != null) {
      return AgreementAcceptance.acceptIntent(application, pendingAgreement, false);
    }
    if (!setupComplete.get()) {
      return new Intent(application, SetupWizardActivity.class);
    }
    if (DataMigrationActivity.migrationInProgress(application)) {
      return DataMigrationActivity.getFinalCopyIntent(application);
    }
    return new Intent(application, HomeActivity.class);
  }

  /**
   * Asks the licence server whether this installation may run. A refusal is
   * SYS_INVALID_LICENSE, which keeps the licence check required.
   */
  @Provides @Qualifiers.LicenseCheck
  Completable provideLicenseCheck() {
    // defer makes each subscription ask the server again, rather than asking once when the
    // Completable is injected.
    return Completable.defer(() -> {
      boolean licensed = new StandInLicenseServer().isLicensed(application.getPackageName());
      return licensed
          ? Completable.complete()
          : Completable.error(new AppError(AppError.Reason.SYS_INVALID_LICENSE, "licence refused"));
    });
  }

  @Provides @Singleton
  Consumer<ReminderEntity> provideReminderScheduledAction() {
    // Each call pushes into the shared subject, so current subscribers of
    // provideScheduledReminders receive the reminder immediately.
    return scheduledReminders::onNext;
  }

  @Provides @Singleton
  Observable<ReminderEntity> provideScheduledReminders() {
    // hide exposes only the observable side, so subscribers cannot push reminders themselves.
    return scheduledReminders.hide();
  }

  @Provides
  RuntimeViewVerifier provideRuntimeViewVerifier() {
    return new DefaultRuntimeViewVerifier();
  }

  @Provides @Singleton
  SoundPool provideSoundPool(Application app) {
    // With one stream at most, only one sound plays at a time; the attributes mark it as a
    // notification sound effect.
    return new SoundPool.Builder()
        .setMaxStreams(1)
        .setAudioAttributes(new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build())
        .build();
  }

  /**
   * Finding out means reading the system NFC app's code, so the answer is kept together with the
   * OS build it was found on and only worked out again after an OS update. When it cannot be
   * found out the answer is false and it is tried again on the next start.
   */
  @Provides @Singleton
  Boolean provideOsVibratesWhenTagDetectedWhileInVibrationRingerMode(Application app,
                                                                     @Qualifiers.PhoneNfcVibration SharedPreference<Boolean> phoneNfcVibration,
                                                                     @Qualifiers.NfcVibrationVersion SharedPreference<String> nfcVibrationVersion) {
    String osBuild = Build.FINGERPRINT;
    // The stored answer is reused only when the stored fingerprint equals the current one and a
    // value was saved; a null fingerprint never matches.
    if (osBuild != null && osBuild.equals(nfcVibrationVersion.get()) && phoneNfcVibration.isSet()) {
      return phoneNfcVibration.get();
    }
    try {
      boolean vibrates = NfcVibrationDetector.osVibratesWhenTagDetected(app);
      // The answer and the fingerprint are both stored, so the next start takes the shortcut above
      // until the OS build changes.
      phoneNfcVibration.set(vibrates);
      nfcVibrationVersion.set(osBuild);
      return vibrates;
    } catch (NfcVibrationDetector.VibrationDetectorException e) {
      Timber.e(e, "Unable to tell whether the OS vibrates on tag detection");
      return false;
    }
  }

  @Provides @Singleton
  AudioNotifier providesAudioNotifier(Application app, SoundPool soundPool,
                                      boolean osVibratesWhenTagDetectedWhileInVibrationRingerMode,
                                      Provider<ScanSound> scanSoundSetting) {
    // The boolean parameter receives the singleton Boolean from
    // provideOsVibratesWhenTagDetectedWhileInVibrationRingerMode, because Dagger binds a primitive
    // and its boxed type as one.
    return new ConsistentVibrationAudioNotifier(app, soundPool,
        osVibratesWhenTagDetectedWhileInVibrationRingerMode, scanSoundSetting);
  }
}
