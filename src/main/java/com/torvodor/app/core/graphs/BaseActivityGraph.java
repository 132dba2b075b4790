/*
 * Collects one members-injection method for each activity-level screen type, from onboarding and
 * account screens to alarms, logbook, statistics and help. AppComponent extends this interface, so
 * Dagger generates each method, and a screen calls the method for its own type to have its @Inject
 * fields filled. Only the parameter type matters to Dagger, so method names are free labels, and
 * several of them here differ from the class they take.
 */
package com.torvodor.app.core.graphs;

import com.torvodor.app.ui.HomeActivity;
import com.torvodor.app.ui.ShareDataActivity;
import com.torvodor.app.ui.account.AccountChangePasswordActivity;
import com.torvodor.app.ui.account.AccountLogInActivity;
import com.torvodor.app.ui.account.AccountProfileUpdateActivity;
import com.torvodor.app.ui.account.ParentPasswordActivity;
import com.torvodor.app.ui.alarm.AlarmGlucoseSettingsActivity;
import com.torvodor.app.ui.alarm.AlarmSetupGlucoseSoundActivity;
import com.torvodor.app.ui.alarm.AlarmSignalLossSettingsActivity;
import com.torvodor.app.ui.alarm.AlarmsSettingsActivity;
import com.torvodor.app.ui.alarm.SetGlucoseAlarmValueActivity;
import com.torvodor.app.ui.apptour.AppTourActivity;
import com.torvodor.app.ui.common.AppConfigurationDownloadActivity;
import com.torvodor.app.ui.common.DataMigrationActivity;
import com.torvodor.app.ui.common.LicenseCheckActivity;
import com.torvodor.app.ui.common.ScanSensorActivity;
import com.torvodor.app.ui.common.SwitchSensorActivity;
import com.torvodor.app.ui.common.VersionCheckActivity;
import com.torvodor.app.ui.help.AboutActivity;
import com.torvodor.app.ui.help.AlarmTutorialActivity;
import com.torvodor.app.ui.help.EventLogActivity;
import com.torvodor.app.ui.help.GlucoseReadingsActivity;
import com.torvodor.app.ui.help.HelpActivity;
import com.torvodor.app.ui.help.SendTroubleshootingDataActivity;
import com.torvodor.app.ui.help.SendTroubleshootingDataOptInActivity;
import com.torvodor.app.ui.help.SensorHelpActivity;
import com.torvodor.app.ui.help.UserManualActivity;
import com.torvodor.app.ui.logbook.LogbookDetailActivity;
import com.torvodor.app.ui.logbook.LogbookListActivity;
import com.torvodor.app.ui.notes.ManualBgEntryActivity;
import com.torvodor.app.ui.notes.NotesEntryActivity;
import com.torvodor.app.ui.reminders.ReminderConfigActivity;
import com.torvodor.app.ui.reminders.ReminderListActivity;
import com.torvodor.app.ui.scanresult.ScanResultActivity;
import com.torvodor.app.ui.settings.AgreementAcceptance;
import com.torvodor.app.ui.settings.AgreementUpdateAcceptance;
import com.torvodor.app.ui.settings.AgreementView;
import com.torvodor.app.ui.settings.SettingsActivity;
import com.torvodor.app.ui.settings.SettingsListActivity;
import com.torvodor.app.ui.settings.SetupWizardActivity;
import com.torvodor.app.ui.setup.AdultRegistrationActivity;
import com.torvodor.app.ui.setup.CountrySelectionActivity;
import com.torvodor.app.ui.setup.MinorRegistrationActivity;
import com.torvodor.app.ui.setup.NameAndBirthDateActivity;
import com.torvodor.app.ui.stats.StatsActivity;

/**
 * SplashActivity is injected through AppGraph instead; both interfaces reach the same
 * AppComponent.
 */
public interface BaseActivityGraph {

    void injectAboutActivity(AboutActivity aboutActivity);

    /**
     * AgreementAcceptance, AgreementUpdateAcceptance and AgreementView each get a separate method,
     * since one shared method would fill only the fields of its declared type.
     */
    void injectAgreementAcceptance(AgreementAcceptance agreementAcceptance);

    void injectAgreementUpdateAcceptance(AgreementUpdateAcceptance agreementUpdateAcceptance);

    void injectAgreementView(AgreementView agreementView);

    /**
     * Takes AlarmGlucoseSettingsActivity despite the shorter method name, so search for callers by
     * parameter type, not by name.
     */
    void injectAlarmGlucoseActivity(AlarmGlucoseSettingsActivity alarmGlucoseSettingsActivity);

    /**
     * Named for a menu but takes AlarmsSettingsActivity.
     */
    void injectAlarmMenuActivity(AlarmsSettingsActivity alarmsSettingsActivity);

    /**
     * Takes SetGlucoseAlarmValueActivity. Renaming this method does not affect Dagger but breaks
     * every caller that uses the current name.
     */
    void injectAlarmSetupGlucoseActivity(SetGlucoseAlarmValueActivity setGlucoseAlarmValueActivity);

    void injectAlarmSetupGlucoseSoundActivity(
            AlarmSetupGlucoseSoundActivity alarmSetupGlucoseSoundActivity);

    /**
     * Takes AlarmSignalLossSettingsActivity.
     */
    void injectAlarmSignalActivity(AlarmSignalLossSettingsActivity alarmSignalLossSettingsActivity);

    void injectAlarmTutorialActivity(AlarmTutorialActivity alarmTutorialActivity);

    void injectAdultRegistrationActivity(AdultRegistrationActivity adultRegistrationActivity);

    /**
     * If any screen here requests a type the component cannot provide, Dagger fails the build
     * rather than the screen failing at run time.
     */
    void injectAppConfigurationDownloadActivity(AppConfigurationDownloadActivity appConfigurationDownloadActivity);

    void injectAppTourActivity(AppTourActivity appTourActivity);

    void injectCountrySelectionActivity(CountrySelectionActivity countrySelectionActivity);

    void injectDataMigrationActivity(DataMigrationActivity dataMigrationActivity);

    void injectEventLogActivity(EventLogActivity eventLogActivity);

    void injectGlucoseReadingsActivity(GlucoseReadingsActivity glucoseReadingsActivity);

    void injectHelpActivity(HelpActivity helpActivity);

    /**
     * Injecting an activity fills only that activity; fragments listed in BaseFragmentGraph, such
     * as HomeFragment, need their own calls.
     */
    void injectHomeActivity(HomeActivity homeActivity);

    void injectLogbookDetailActivity(LogbookDetailActivity logbookDetailActivity);

    void injectLogbookListActivity(LogbookListActivity logbookListActivity);

    void injectLicenseCheckActivity(LicenseCheckActivity licenseCheckActivity);

    void injectManualBgEntryActivity(ManualBgEntryActivity manualBgEntryActivity);

    void injectMinorRegistrationActivity(MinorRegistrationActivity minorRegistrationActivity);

    void injectNameAndBirthDateActivity(NameAndBirthDateActivity nameAndBirthDateActivity);

    void injectNotesEntryActivity(NotesEntryActivity notesEntryActivity);

    void injectReminderConfigActivity(ReminderConfigActivity reminderConfigActivity);

    void injectReminderListActivity(ReminderListActivity reminderListActivity);

    void injectScanResultActivity(ScanResultActivity scanResultActivity);

    /**
     * ScanSensorActivity and ScanSensorFragment are separate types with separate methods, and each
     * must be injected on its own.
     */
    void injectScanSensorActivity(ScanSensorActivity scanSensorActivity);

    void injectSendTroubleshootingDataOptInActivity(SendTroubleshootingDataOptInActivity sendTroubleshootingDataOptInActivity);

    void injectSendTroubleshootingDataActivity(SendTroubleshootingDataActivity sendTroubleshootingDataActivity);

    void injectSensorHelpActivity(SensorHelpActivity sensorHelpActivity);

    void injectSettingsActivity(SettingsActivity settingsActivity);

    void injectSettingsListActivity(SettingsListActivity settingsListActivity);

    /**
     * Injected fields belong to one instance, so an activity the system recreates has to call its
     * method again before using them.
     */
    void injectSetupWizardActivity(SetupWizardActivity setupWizardActivity);

    void injectShareDataActivity(ShareDataActivity shareDataActivity);

    void injectStatsActivity(StatsActivity statsActivity);

    void injectSwitchSensorActivity(SwitchSensorActivity switchSensorActivity);

    void injectUserManualActivity(UserManualActivity userManualActivity);

    void injectVersionCheckActivity(VersionCheckActivity versionCheckActivity);

    void injectParentPasswordActivity(ParentPasswordActivity parentPasswordActivity);

    /**
     * Method order has no effect on the generated component; the account screens are grouped here
     * at the end.
     */
    void injectAccountLogInActivity(AccountLogInActivity accountLogInActivity);

    void injectAccountChangePasswordActivity(AccountChangePasswordActivity accountChangePasswordActivity);

    void injectAccountProfileUpdateActivity(AccountProfileUpdateActivity accountProfileUpdateActivity);

}
