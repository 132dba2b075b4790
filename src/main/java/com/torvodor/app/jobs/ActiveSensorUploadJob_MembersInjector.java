/*
 * Fills the injected fields of an ActiveSensorUploadJob from Dagger providers. The constructor or
 * create stores one provider per field. injectMembers then either resolves a provider once or
 * hands the provider itself to the job, and each static inject method writes one package-visible
 * field.
 */
package com.torvodor.app.jobs;

import android.app.AlarmManager;

import com.torvodor.app.network.LabelingService;
import com.torvodor.app.network.NetworkService;
import com.torvodor.app.prefs.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiveSensorUploadJob_MembersInjector implements MembersInjector<ActiveSensorUploadJob> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<LabelingService> labelingServiceProvider;

  private final Provider<AlarmManager> mAlarmManagerProvider;

  private final Provider<SharedPreference<String>> activeSensorToUploadProvider;

  private final Provider<Boolean> networkReachableProvider;

  /**
   * The providers are only stored here; none is resolved until injectMembers runs.
   */
  public ActiveSensorUploadJob_MembersInjector(
      Provider<NetworkService> networkServiceProvider,
      Provider<LabelingService> labelingServiceProvider,
      Provider<AlarmManager> mAlarmManagerProvider,
      Provider<SharedPreference<String>> activeSensorToUploadProvider,
      Provider<Boolean> networkReachableProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.labelingServiceProvider = labelingServiceProvider;
    this.mAlarmManagerProvider = mAlarmManagerProvider;
    this.activeSensorToUploadProvider = activeSensorToUploadProvider;
    this.networkReachableProvider = networkReachableProvider;
  }

  public static MembersInjector<ActiveSensorUploadJob> create(
      Provider<NetworkService> networkServiceProvider,
      Provider<LabelingService> labelingServiceProvider,
      Provider<AlarmManager> mAlarmManagerProvider,
      Provider<SharedPreference<String>> activeSensorToUploadProvider,
      Provider<Boolean> networkReachableProvider) {
    return new ActiveSensorUploadJob_MembersInjector(networkServiceProvider, labelingServiceProvider, mAlarmManagerProvider, activeSensorToUploadProvider, networkReachableProvider);
  }

  /**
   * The job's networkService and networkReachable fields are Provider-typed, so they receive the
   * providers themselves and onRunJob resolves them at each get(). The other three fields get a
   * value resolved once, at injection time.
   */
  @Override
  public void injectMembers(ActiveSensorUploadJob instance) {
    // Because the provider is passed rather than a resolved service, the service and its login
    // state are looked up when the job uses them, not when it is injected.
    injectNetworkService(instance, networkServiceProvider);
    injectLabelingService(instance, labelingServiceProvider.get());
    injectMAlarmManager(instance, mAlarmManagerProvider.get());
    injectActiveSensorToUpload(instance, activeSensorToUploadProvider.get());
    // The same holds for reachability: each networkReachable.get() in onRunJob asks the provider
    // again, so the check reflects the moment of the call.
    injectNetworkReachable(instance, networkReachableProvider);
  }

  /**
   * Each static setter writes one field directly, with no null check, and can be called without an
   * injector instance.
   */
  public static void injectNetworkService(
      ActiveSensorUploadJob instance, Provider<NetworkService> networkServiceProvider) {
    instance.networkService = networkServiceProvider;
  }

  public static void injectLabelingService(
      ActiveSensorUploadJob instance, LabelingService labelingService) {
    instance.labelingService = labelingService;
  }

  public static void injectMAlarmManager(
      ActiveSensorUploadJob instance, AlarmManager mAlarmManager) {
    instance.mAlarmManager = mAlarmManager;
  }

  public static void injectActiveSensorToUpload(
      ActiveSensorUploadJob instance, SharedPreference<String> activeSensorToUpload) {
    instance.activeSensorToUpload = activeSensorToUpload;
  }

  public static void injectNetworkReachable(
      ActiveSensorUploadJob instance, Provider<Boolean> networkReachable) {
    instance.networkReachable = networkReachable;
  }
}
