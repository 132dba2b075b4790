/*
 * Container for JSR-330 qualifier annotations that let Dagger tell apart bindings of the same
 * type, such as several String or boolean values. Each nested annotation is marked @Qualifier with
 * RUNTIME retention and has no elements, so it matches only by its own type. Member types of an
 * annotation interface are implicitly public and static. Every qualifier here is therefore
 * reachable as Qualifiers.Name from any package, whether or not it is written with public.
 */
package com.torvodor.app.core;

import java.lang.annotation.Retention;

import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

public @interface Qualifiers {

  /**
   * A binding and its injection site must carry the same qualifier, because Dagger matches on type
   * plus qualifier; a missing or different qualifier makes Dagger pick another binding or fail to
   * build the graph.
   */
  @Qualifier
  @Retention(RUNTIME)
  public @interface WelcomeTutorial {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface GlucoseBackgroundColorTutorial {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface RealServer {
  }

  /**
   * CountryName and CountryCode are separate qualifiers, so the two values can share a type and
   * still be injected independently.
   */
  @Qualifier
  @Retention(RUNTIME)
  public @interface CountryName {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface CountryCode {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface DefaultUnitOfMeasure {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface NfcVibrationVersion {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface PhoneNfcVibration {
  }

  //Indicates that a Sensor has been activated within the warmup
  @Qualifier
  @Retention(RUNTIME)
  public @interface SensorActivatedInWarmup {}

  @Qualifier
  @Retention(RUNTIME)
  public @interface DeviceLocale {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface AppLocale {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface AcceptLanguageHeader {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface ActiveSensorToUpload {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface PreviouslyStartedSensor {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface LastAcknowledgedSensorNotificationType {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface LastScanTimer {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface ApplicationId {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface Settings {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface SeenTrendArrowTutorial {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface SeenMyGlucoseTutorial {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface UserToken {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface TreatmentDecisionsSensor {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface TreatmentDecisionsSymbol {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface SetupWizard {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface AlarmTutorialCompletedOnce {
  }

  /**
   * Package-private, unlike the rest, so only code in com.torvodor.app.core can use this
   * qualifier.
   */
  @Qualifier
  @Retention(RUNTIME)
  @interface SettingAlarmForFirstTime {
  }

  /**
   * FirstName through Email each mark a distinct binding; swapping two of them on a provider would
   * swap the injected values without any compile error.
   */
  @Qualifier
  @Retention(RUNTIME)
  public @interface FirstName {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface LastName {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface DateOfBirth {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface Email {
  }

  /**
   * Keep Max and Min on their matching providers; if both are bound to the same type, a mix-up
   * still compiles.
   */
  @Qualifier
  @Retention(RUNTIME)
  public @interface GlucoseTargetMax {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface GlucoseTargetMin {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface GramsPerServing {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface OverrideNetworkTimeCheck {
  }

  /**
   * LicenseAgreements and the two LicenseAgreement_ qualifiers are distinct annotations matched by
   * exact type, so each needs its own binding.
   */
  @Qualifier
  @Retention(RUNTIME)
  public @interface LicenseAgreements {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface LicenseAgreement_PrivacyNotice {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface LicenseAgreement_TermsOfUse {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface VersionCheckRequired{
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface LicenseCheck{
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface LastAgreementCheckTime{
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface NetworkReachable {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface NumeraGateway {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface NumeraDomain {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface Country {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface AccountId {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface VersionCode {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface InitialIntent {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface PendingTermsOfUseVersion {
  }

  @Qualifier
  @Retention(RUNTIME)
  public @interface PendingPrivacyNoticeVersion {
  }
}
