/*
 * Copies three values into a SendTroubleshootingDataService: the OneStep API client, the app
 * configuration and the country name. onHandleWork calls
 * injectSendTroubleshootingDataService(this) at the start of every work item, so the providers are
 * asked again for each send. injectMembers passes each value to a static setter that writes the
 * package-visible field.
 */
package com.torvodor.app.services;

import com.torvodor.app.network.OneStepApi;
import com.torvodor.app.types.ApplicationConfigurationValues;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * All three values are resolved once per injection.
 */
public final class SendTroubleshootingDataService_MembersInjector implements MembersInjector<SendTroubleshootingDataService> {
  private final Provider<OneStepApi> oneStepApiProvider;

  private final Provider<ApplicationConfigurationValues> appConfigProvider;

  /**
   * The provider's type alone is a plain String; the CountryName qualifier on the service's field
   * decides which String binding feeds it.
   */
  private final Provider<String> countryNameProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers.
   */
  public SendTroubleshootingDataService_MembersInjector(
      Provider<OneStepApi> oneStepApiProvider, 
      Provider<ApplicationConfigurationValues> appConfigProvider, 
      Provider<String> countryNameProvider) {
    this.oneStepApiProvider = oneStepApiProvider;
    this.appConfigProvider = appConfigProvider;
    this.countryNameProvider = countryNameProvider;
  }

  public static MembersInjector<SendTroubleshootingDataService> create(
      Provider<OneStepApi> oneStepApiProvider, 
      Provider<ApplicationConfigurationValues> appConfigProvider, 
      Provider<String> countryNameProvider) {
    return new SendTroubleshootingDataService_MembersInjector(oneStepApiProvider, appConfigProvider, countryNameProvider);
  }

  @Override
  public void injectMembers(SendTroubleshootingDataService instance) {
    // If a provider throws, the fields after it stay unset, and buildZip or upload would then run
    // with them missing.
    injectOneStepApi(instance, oneStepApiProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectCountryName(instance, countryNameProvider.get());
  }

  /**
   * The static setters write the fields directly, which requires non-private fields in the service
   * and a shared package.
   */
  public static void injectOneStepApi(SendTroubleshootingDataService instance, OneStepApi oneStepApi) {
    instance.oneStepApi = oneStepApi;
  }

  public static void injectAppConfig(SendTroubleshootingDataService instance, ApplicationConfigurationValues appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectCountryName(SendTroubleshootingDataService instance, String countryName) {
    instance.countryName = countryName;
  }
}
