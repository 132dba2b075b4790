/*
 * The README's migration command: a fresh install takes over the older app's data. It starts the
 * server stand-ins, installs the older app (OlderAppStandIn) with the given readings and notes on a
 * phone with free storage, NFC and automatic time on, launches the app from the launcher and follows its
 * screens as StartApp does: the configuration download, the initial copy and the licence screen, which
 * stays in force. Then it stores the state the entry flow leaves behind the licence check (AppStates),
 * launches the app again and follows it through the final copy to Home. It prints the screens, whether
 * the older app was told the migration is complete, the app's glucose history by day, the notes its
 * logbook shows (day by day, back from today) and the Daily Patterns and Estimated A1c reports, and
 * saves a picture of the logbook's latest day with notes to target/screens/migrate.png. Run it with
 *   mvn -B test -Dtest=MigrateData -Ddays=6 -Dglucose=80,110,150,190,160,120 -Dnotes="50:Pizza night;5:Swim"
 * where -Dglucose lists the older app's glucose (mg/dL) one every 15 minutes, oldest first, the last
 * one now, repeated from its start until the readings cover -Ddays days (default 6 days of a rise and
 * fall over 6 hours), and -Dnotes lists notes as HOURS_AGO:comment, separated by ';' (default two
 * notes). Its name doesn't end in Test, so the plain test run leaves it out.
 */
package com.torvodor.app.standin;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.renrorix.flashglucose.sensorabstractionservice.HistoricGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.ResultFilter;
import com.renrorix.flashglucose.sensorabstractionservice.TimestampType;
import com.torvodor.app.R;
import com.torvodor.app.core.App;
import com.torvodor.app.core.modules.AppStates;
import com.torvodor.app.core.modules.MainThread;
import com.torvodor.app.database.NoteEntity;
import com.torvodor.app.databinding.LogbookListItemBinding;
import com.torvodor.app.ui.SplashActivity;
import com.torvodor.app.ui.charts.DualLineDataSet;
import com.torvodor.app.ui.common.ScanSensorFragment;
import com.torvodor.app.ui.logbook.LogbookListActivity;
import com.torvodor.app.ui.stats.A1CFragment;
import com.torvodor.app.ui.stats.DailyPatternsFragment;
import com.torvodor.app.ui.stats.StatsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MigrateData {
    static final String GLUCOSE = "95,98,104,115,130,148,165,178,184,180,168,150,132,118,108,100,96,94,92,91,90,90,91,93";
    static final String NOTES = "26:Pasta with friends;2:Walk in the park";

    @Test
    public void migrate() throws Exception {
        double[] given = Arrays.stream(System.getProperty("glucose", GLUCOSE).split(","))
                .map(String::trim).mapToDouble(Double::parseDouble).toArray();
        double[] glucose = new double[Math.max(given.length, Integer.getInteger("days", 6) * 96)];
        for (int i = 0; i < glucose.length; i++) {
            glucose[i] = given[i % given.length];
        }
        List<NoteEntity> notes = new ArrayList<>();
        for (String note : System.getProperty("notes", NOTES).split(";")) {
            String[] parts = note.split(":", 2);
            NoteEntity entity = new NoteEntity(true, System.currentTimeMillis()
                    - (long) (Double.parseDouble(parts[0].trim()) * TimeUnit.HOURS.toMillis(1)));
            entity.timeZoneLocal = TimeZone.getDefault().getID();
            entity.comment = parts[1].trim();
            notes.add(entity);
        }

        try (StandInServers servers = new StandInServers(0)) {
            App app = (App) RuntimeEnvironment.getApplication();
            OlderAppStandIn olderApp = phoneWithOlderApp(app, glucose, notes.toArray(new NoteEntity[0]));
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            Activity activity = StartApp.follow(Robolectric.buildActivity(SplashActivity.class, launcher).setup().get());
            System.out.println("Fresh install, waiting for the user: " + activity.getClass().getName());

            AppStates.completeEntryFlow(app, servers.configJson(), "token");
            activity = StartApp.follow(Robolectric.buildActivity(SplashActivity.class, launcher).setup().get());
            System.out.println("Behind the licence check, launched again, waiting for the user: " + activity.getClass().getName());
            System.out.println("The older app was told the migration is complete: "
                    + (olderApp.migrationCompleteCalls > 0 ? "yes" : "no"));

            printGlucoseHistory();
            printLogbook(app);
            printReports(app);
        }
    }

    /** A phone with free storage, NFC and automatic time on, with the older app installed. */
    private static OlderAppStandIn phoneWithOlderApp(App app, double[] glucose, NoteEntity... notes) throws Exception {
        ShadowStatFs.registerStats(app.getFilesDir(), 1_000_000, 1_000_000, 1_000_000);
        ScanSensor.phoneWithNfcAndAutomaticTime(app);
        return OlderAppStandIn.install(app, glucose, notes);
    }

    private static void printGlucoseHistory() {
        ScanSensorFragment scan = new ScanSensorFragment();
        scan.injectWith(App.getDaggerComponent());
        DateTime now = DateTime.now(DateTimeZone.UTC);
        TreeMap<LocalDate, List<Double>> days = new TreeMap<>();
        for (HistoricGlucose<DateTime> reading : scan.getSAS().getHistoricGlucoseReadings(now.minusDays(90), now,
                TimestampType.UTC, ResultFilter.ONLY_SELECTED)) {
            days.computeIfAbsent(reading.getTimestampLocal().toLocalDate(), day -> new ArrayList<>())
                    .add(reading.getGlucoseValue());
        }
        System.out.println("Glucose history:");
        days.forEach((day, values) -> System.out.printf("  %s: %d readings, %.0f to %.0f mg/dL, mean %.0f%n", day,
                values.size(), values.stream().mapToDouble(v -> v).min().getAsDouble(),
                values.stream().mapToDouble(v -> v).max().getAsDouble(),
                values.stream().mapToDouble(v -> v).average().getAsDouble()));
    }

    /** Opens the logbook and goes back a day at a time, as far as it goes, printing each day's notes. */
    private static void printLogbook(App app) throws Exception {
        Activity logbook = Robolectric.buildActivity(LogbookListActivity.class, LogbookListActivity.defaultIntent(app))
                .setup().get();
        ListView list = logbook.findViewById(R.id.logbook_list);
        MainThread.idleUntil(() -> list.getAdapter() != null);
        System.out.println("Logbook:");
        boolean saved = false;
        while (true) {
            String date = ((TextView) logbook.findViewById(R.id.logbook_date_text)).getText().toString();
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                ViewDataBinding binding = DataBindingUtil.getBinding(row);
                if (binding instanceof LogbookListItemBinding) {
                    NoteEntity note = ((LogbookListItemBinding) binding).getItem();
                    System.out.println("  " + date + " " + note.getEntryDateTime().toString("HH:mm") + " " + note.comment);
                }
            }
            if (!saved && list.getAdapter() != null && list.getAdapter().getCount() > 0) {
                File picture = new File("target/screens/migrate.png");
                StartApp.save(logbook, picture);
                System.out.println("  (logbook of " + date + " saved to " + picture + ")");
                saved = true;
            }
            View back = logbook.findViewById(R.id.backButton);
            if (back.getVisibility() != View.VISIBLE) {
                break;
            }
            back.performClick();
        }
    }

    private static void printReports(App app) throws Exception {
        Activity patterns = Robolectric.buildActivity(StatsActivity.class,
                StatsActivity.defaultIntent(app, R.id.navigation_item_daily_patterns)).setup().get();
        DailyPatternsFragment daily = fragment(patterns, DailyPatternsFragment.class);
        MainThread.idleUntil(() -> !text(daily, R.id.days_of_data).isEmpty());
        System.out.println("Daily Patterns: " + text(daily, R.id.days_of_data) + notEnough(daily));
        StringBuilder medians = new StringBuilder("  median glucose:");
        if (daily.glucoseChart.getData() != null) {
            for (ILineDataSet set : daily.glucoseChart.getData().getDataSets()) {
                if (set instanceof DualLineDataSet) {
                    continue;
                }
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry entry = set.getEntryForIndex(i);
                    medians.append(String.format(" %s %.0f", new DateTime((long) entry.getX()).toString("HH:mm"), entry.getY()));
                }
            }
        }
        System.out.println(medians);

        Activity a1c = Robolectric.buildActivity(StatsActivity.class,
                StatsActivity.defaultIntent(app, R.id.navigation_item_estimated_a1c)).setup().get();
        A1CFragment estimate = fragment(a1c, A1CFragment.class);
        MainThread.idleUntil(() -> shown(estimate, R.id.percent_layout) || shown(estimate, R.id.not_enough_data));
        System.out.println("Estimated A1c: " + text(estimate, R.id.a1c_percent) + " % (" + text(estimate, R.id.units)
                + "), " + text(estimate, R.id.days_of_data) + notEnough(estimate));
    }

    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment fragment : ((StatsActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity);
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static boolean shown(Fragment fragment, int id) {
        return fragment.getView().findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String notEnough(Fragment fragment) {
        return shown(fragment, R.id.not_enough_data) ? " (shows: " + text(fragment, R.id.not_enough_data) + ")" : "";
    }
}
