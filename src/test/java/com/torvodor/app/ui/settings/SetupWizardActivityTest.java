/*
 * Walks the first-run wizard step by step, starting from the app state before the wizard. On each
 * pass the test looks up the current step's fragment by tag, sets a value on the unit and range
 * steps, and presses Next. It then confirms any unit change and idles the main looper so the
 * following step is in place. The second test stops at the unit step and cancels the confirmation
 * instead. find() reads the saved values back from the wizard's settings list.
 */
package com.torvodor.app.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Pair;

import com.torvodor.app.core.App;
import com.torvodor.app.core.modules.AppStates;
import com.torvodor.app.core.modules.RxOnTestThread;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.ui.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The first-run wizard steps through every setting, saves the unit and target range the user picks
 * and ends on the initial intent.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupWizardActivityTest {

    private final App app = (App) RuntimeEnvironment.getApplication();

    @Rule
    public final RxOnTestThread rx = new RxOnTestThread();

    @Test
    public void savesChosenUnitAndRangeAndEndsOnInitialIntent() {
        AppStates.beforeSetupWizard(app, AppStates.OFFLINE_CONFIG, "token");
        SetupWizardActivity activity = Robolectric.buildActivity(SetupWizardActivity.class).setup().get();

        // There is one press of Next per setting, so the loop ends just after the last step. A
        // wizard that needs more or fewer presses fails the finishing checks.
        for (int step = 0; step < activity.settings.size(); step++) {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("settingFragment");
            if (fragment instanceof UnitOfMeasureSettingFragment) {
                ((UnitOfMeasureSettingFragment) fragment).radioGroup
                        .check(GlucoseUnit.MMOL_PER_LITER_APPROXIMATE.getSerializedValue());
            } else if (fragment instanceof TargetGlucoseRangeSettingFragment) {
                // Picker values in tenths of mmol/L: 5.0 to 8.0.
                ((TargetGlucoseRangeSettingFragment) fragment).setCurrentValue(Pair.create(50, 80));
            }
            // Next is pressed only after the value is set, so the step saves what was just chosen.
            activity.nextButton.performClick();
            if (fragment instanceof UnitOfMeasureSettingFragment) {
                // A changed unit is saved once the user confirms it.
                ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            // Runs the posted fragment change, so the next lookup by tag finds the following step.
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(activity.isFinishing());
        // getNextStartedActivity also removes the intent from Robolectric's queue, so it can be
        // read only once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(GlucoseUnit.MMOL_PER_LITER_APPROXIMATE, find(activity, UnitOfMeasureSetting.class).preference.get());
        TargetGlucoseRangeSetting range = find(activity, TargetGlucoseRangeSetting.class);
        // 5.0 and 8.0 mmol/L are stored as whole mg/dL.
        assertEquals(90f, range.minPreference.get(), 0.01f);
        // At the ratio of 18 these numbers use, 5.0 mmol/L gives 90 and 8.0 gives 144. The 0.01
        // tolerance allows float rounding only, so values stored as 5.0 or 8.0 would fail.
        assertEquals(144f, range.maxPreference.get(), 0.01f);
    }

    @Test
    public void aCancelledUnitConfirmationStaysOnTheUnitWithNextUsable() {
        AppStates.beforeSetupWizard(app, AppStates.OFFLINE_CONFIG, "token");
        SetupWizardActivity activity = Robolectric.buildActivity(SetupWizardActivity.class).setup().get();
        // One Next leaves the first step, so this test expects the unit step to come second.
        activity.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        UnitOfMeasureSettingFragment unit = (UnitOfMeasureSettingFragment)
                activity.getSupportFragmentManager().findFragmentByTag("settingFragment");

        unit.radioGroup.check(GlucoseUnit.MMOL_PER_LITER_APPROXIMATE.getSerializedValue());
        activity.nextButton.performClick();
        // The negative button cancels the unit change.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // assertSame requires the same fragment instance, so even a freshly made unit step in its
        // place fails.
        assertSame(unit, activity.getSupportFragmentManager().findFragmentByTag("settingFragment"));
        // A cancelled unit must not be written to the preference.
        assertFalse(unit.preference.isSet());
        assertTrue(activity.nextButton.isEnabled());
    }

    private static <T extends UserSetting> T find(SetupWizardActivity activity, Class<T> type) {
        // Returns the first setting of the given class; isInstance also matches subclasses.
        for (UserSetting setting : activity.settings) {
            if (type.isInstance(setting)) {
                return type.cast(setting);
            }
        }
        // A missing setting fails the test with the class's simple name instead of returning null.
        throw new AssertionError("wizard has no " + type.getSimpleName());
    }
}
