package com.torvodor.app.ui.settings;

import android.content.Context;
import android.support.annotation.StringRes;

import com.torvodor.app.R;
import com.torvodor.app.ui.common.BaseFragment;

import io.reactivex.Observable;

/**
 * Abstraction describing a menu item in the Settings screen
 */
public interface UserSetting {
    /**
     * Checks if the user has completed this setting before
     * @return true if the user has completed this setting, false otherwise
     */
    boolean isSet();

    /**
     * @return The fragment to show when this setting is selected
     */
    Class<? extends SettingFragment> getUserInterface();

    /**
     * Returns a RX observable that returns a description of the current value.
     * @param context Context to use to look up string resources
     * @return RX observable that emits strings when the value of the setting changes
     */
    Observable<? extends CharSequence> getValueDescription(Context context);

    /**
     * @return Resource ID of the title
     */
    @StringRes
    int getTitle();

    /**
     * Base class for user interface elements
     */
    abstract class SettingFragment extends BaseFragment {
      public static final String IS_SETUP_ARG = "isSetup";

      /**
       * Saves the setting when the user selects "Done"
       * @return Observable that completes when the setting's work is done
       */
      public abstract Observable<Boolean> saveSetting();

      /**
       * Checks whether the setting is set
       * @return Observable that emits true if the setting is set, false otherwise
       */
      public abstract Observable<Boolean> isSet();

      /**
       * Public no-arg constructor, which Android requires in order to recreate fragments.
       */
      public SettingFragment() {}

      /**
       * The text that appears on the "Continue" or "Save" button
       * @return String resource ID of the text
       */
      public @StringRes int getDoneButtonText() {
        // Subclasses may override this; the fixed unit screen returns OK instead of Save.
        return R.string.save;
      }
    }
}
