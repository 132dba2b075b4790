/*
 * Lists the members-injection entry points for the application object, background jobs, services
 * and the splash screen. Dagger implements each method in the component that extends this
 * interface, and calling one fills the argument's @Inject fields, which stay null until that call
 * is made.
 */
package com.torvodor.app.core.graphs;

import com.torvodor.app.core.App;
import com.torvodor.app.jobs.ActiveSensorUploadJob;
import com.torvodor.app.jobs.DataUploadJob;
import com.torvodor.app.jobs.LicenseCheckJob;
import com.torvodor.app.services.AccountIdService;
import com.torvodor.app.services.EventLogService;
import com.torvodor.app.services.GlucoseAlarmService;
import com.torvodor.app.services.ReminderService;
import com.torvodor.app.services.SendTroubleshootingDataService;
import com.torvodor.app.services.SensorAlarmService;
import com.torvodor.app.ui.SplashActivity;

public interface AppGraph {
    void injectApp(App app);

    void injectDataUploadJob(DataUploadJob dataUploadJob);

    void injectLicenseCheckJob(LicenseCheckJob licenseCheckJob);

    void injectActiveSensorUploadJob(ActiveSensorUploadJob activeSensorUploadJob);

    /**
     * The framework, not Dagger, creates services, so they receive their dependencies through
     * these methods instead of through constructor injection.
     */
    void injectAccountIdService(AccountIdService accountIdService);

    void injectGlucoseAlarmService(GlucoseAlarmService glucoseAlarmService);

    void injectReminderService(ReminderService reminderService);

    void injectSensorAlarmService(SensorAlarmService sensorAlarmService);

    void injectSendTroubleshootingDataService(SendTroubleshootingDataService sendTroubleshootingDataService);

    void injectEventLogService(EventLogService eventLogService);

    void injectSplashActivity(SplashActivity splashActivity);


}
