/*
 * Fills the injected fields of a DataUploadJob from Dagger providers. The constructor or create
 * stores eleven providers, one per field. injectMembers then hands each one to the job, either
 * resolved once with get() or as the provider itself, through one static setter per field. The
 * job's fields must stay package-visible or protected so that these setters in the same package
 * can reach them.
 */
package com.torvodor.app.jobs;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;

import com.google.gson.Gson;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.network.LabelingService;
import com.torvodor.app.network.NetworkService;
import com.torvodor.app.services.UniversalUploadFactory;
import com.torvodor.app.types.SAS;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataUploadJob_MembersInjector implements MembersInjector<DataUploadJob> {
  private final Provider<UniversalUploadFactory> uploadFactoryProvider;

  private final Provider<SAS> sasProvider;

  private final Provider<NotificationManager> mNotificationManagerProvider;

  private final Provider<AppDatabase> mDatabaseProvider;

  private final Provider<NetworkService> serviceProvider;

  private final Provider<AlarmManager> mAlarmManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * setupCompleteProvider and isNetworkReachableProvider are both Provider<Boolean> and are told
   * apart only by their position in the constructor. Swapping these two arguments would still
   * compile but would inject the wrong flag.
   */
  private final Provider<Boolean> setupCompleteProvider;

  private final Provider<LabelingService> labelingServiceProvider;

  private final Provider<Boolean> isNetworkReachableProvider;

  /**
   * The providers are only stored; nothing is resolved until injectMembers runs.
   */
  public DataUploadJob_MembersInjector(
      Provider<UniversalUploadFactory> uploadFactoryProvider,
      Provider<SAS> sasProvider,
      Provider<NotificationManager> mNotificationManagerProvider,
      Provider<AppDatabase> mDatabaseProvider,
      Provider<NetworkService> serviceProvider,
      Provider<AlarmManager> mAlarmManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Gson> gsonProvider,
      Provider<Boolean> setupCompleteProvider,
      Provider<LabelingService> labelingServiceProvider,
      Provider<Boolean> isNetworkReachableProvider) {
    this.uploadFactoryProvider = uploadFactoryProvider;
    this.sasProvider = sasProvider;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
    this.mDatabaseProvider = mDatabaseProvider;
    this.serviceProvider = serviceProvider;
    this.mAlarmManagerProvider = mAlarmManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.gsonProvider = gsonProvider;
    this.setupCompleteProvider = setupCompleteProvider;
    this.labelingServiceProvider = labelingServiceProvider;
    this.isNetworkReachableProvider = isNetworkReachableProvider;
  }

  public static MembersInjector<DataUploadJob> create(
      Provider<UniversalUploadFactory> uploadFactoryProvider,
      Provider<SAS> sasProvider,
      Provider<NotificationManager> mNotificationManagerProvider,
      Provider<AppDatabase> mDatabaseProvider,
      Provider<NetworkService> serviceProvider,
      Provider<AlarmManager> mAlarmManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Gson> gsonProvider,
      Provider<Boolean> setupCompleteProvider,
      Provider<LabelingService> labelingServiceProvider,
      Provider<Boolean> isNetworkReachableProvider) {
    return new DataUploadJob_MembersInjector(uploadFactoryProvider, sasProvider, mNotificationManagerProvider, mDatabaseProvider, serviceProvider, mAlarmManagerProvider, mApplicationProvider, gsonProvider, setupCompleteProvider, labelingServiceProvider, isNetworkReachableProvider);
  }

  /**
   * Four fields (sasProvider, service, setupComplete and isNetworkReachable) receive providers, so
   * each get() in the job resolves a value at that moment. For example, setupComplete reflects the
   * state when onRunJob checks it, and SAS is resolved inside createUploadData. The other seven
   * fields are resolved once, here.
   */
  @Override
  public void injectMembers(DataUploadJob instance) {
    injectUploadFactory(instance, uploadFactoryProvider.get());
    // The provider itself is passed, matching the job's Provider<SAS> field that createUploadData
    // resolves on each call.
    injectSasProvider(instance, sasProvider);
    injectMNotificationManager(instance, mNotificationManagerProvider.get());
    injectMDatabase(instance, mDatabaseProvider.get());
    injectService(instance, serviceProvider);
    injectMAlarmManager(instance, mAlarmManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectGson(instance, gsonProvider.get());
    // This flag and isNetworkReachable below are read through their providers at onRunJob's
    // checks, not at injection.
    injectSetupComplete(instance, setupCompleteProvider);
    injectLabelingService(instance, labelingServiceProvider.get());
    injectIsNetworkReachable(instance, isNetworkReachableProvider);
  }

  public static void injectUploadFactory(
      DataUploadJob instance, UniversalUploadFactory uploadFactory) {
    instance.uploadFactory = uploadFactory;
  }

  /**
   * This assigns the protected field, which is reachable because this class is in the same
   * package.
   */
  public static void injectSasProvider(DataUploadJob instance, Provider<SAS> sasProvider) {
    instance.sasProvider = sasProvider;
  }

  public static void injectMNotificationManager(
      DataUploadJob instance, NotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }

  /**
   * Each of these static setters writes one field directly, with no null check.
   */
  public static void injectMDatabase(DataUploadJob instance, AppDatabase mDatabase) {
    instance.mDatabase = mDatabase;
  }

  public static void injectService(
      DataUploadJob instance, Provider<NetworkService> service) {
    instance.service = service;
  }

  public static void injectMAlarmManager(DataUploadJob instance, AlarmManager mAlarmManager) {
    instance.mAlarmManager = mAlarmManager;
  }

  public static void injectMApplication(DataUploadJob instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectGson(DataUploadJob instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSetupComplete(
      DataUploadJob instance, Provider<Boolean> setupComplete) {
    instance.setupComplete = setupComplete;
  }

  public static void injectLabelingService(
      DataUploadJob instance, LabelingService labelingService) {
    instance.labelingService = labelingService;
  }

  public static void injectIsNetworkReachable(
      DataUploadJob instance, Provider<Boolean> isNetworkReachable) {
    instance.isNetworkReachable = isNetworkReachable;
  }
}
