/*
 * Turns a layout resource id plus its root view into the matching generated binding object, and
 * turns a root-view tag back into its layout id. getDataBinder accepts a root view only when its
 * tag is exactly "layout/<layout name>_0"; a null tag raises RuntimeException and any other tag
 * raises IllegalArgumentException. getLayoutId is the reverse lookup over the same ten tags.
 * convertBrIdToString maps a numeric property id to its name through a fixed array.
 */
package android.databinding;

import android.view.View;

import com.torvodor.app.R;
import com.torvodor.app.databinding.FragmentAlarmTutorialBinding;
import com.torvodor.app.databinding.LogbookListItemBinding;
import com.torvodor.app.databinding.LogbookTzchangeItemBinding;
import com.torvodor.app.databinding.RowAlarmSettingsListItemBinding;
import com.torvodor.app.databinding.SetupSoundListItemBinding;
import com.torvodor.app.databinding.TimezoneChangeItemBinding;
import com.torvodor.app.ui.reminders.ReminderListAlarmBinding;
import com.torvodor.app.ui.reminders.ReminderListHeaderBinding;
import com.torvodor.app.ui.reminders.ReminderListTimerBinding;
import com.torvodor.app.ui.reminders.TrashCanBinding;

class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  /**
   * Each case has the same shape: read the root view's tag, fail on null, build the binding only
   * on an exact tag match, otherwise fail with the received tag in the message.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    switch(layoutId) {
      case R.layout.fragment_alarm_tutorial: {
        // The tag is read from the view itself, so a view inflated from some other layout but
        // passed with this layout id fails here instead of being bound to the wrong class.
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The constant is the receiver of equals, so a tag that is not a String, or a String with
        // a different suffix, falls through to the IllegalArgumentException below.
        if("layout/fragment_alarm_tutorial_0".equals(tag)) {
          return new FragmentAlarmTutorialBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alarm_tutorial is invalid. Received: " + tag);
      }
      case R.layout.logbook_list_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/logbook_list_item_0".equals(tag)) {
          return new LogbookListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for logbook_list_item is invalid. Received: " + tag);
      }
      case R.layout.logbook_tzchange_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/logbook_tzchange_item_0".equals(tag)) {
          return new LogbookTzchangeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for logbook_tzchange_item is invalid. Received: " + tag);
      }
      case R.layout.reminder_list_alarm: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/reminder_list_alarm_0".equals(tag)) {
          return new ReminderListAlarmBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reminder_list_alarm is invalid. Received: " + tag);
      }
      case R.layout.reminder_list_header: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/reminder_list_header_0".equals(tag)) {
          return new ReminderListHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reminder_list_header is invalid. Received: " + tag);
      }
      case R.layout.reminder_list_timer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/reminder_list_timer_0".equals(tag)) {
          return new ReminderListTimerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reminder_list_timer is invalid. Received: " + tag);
      }
      case R.layout.row_alarm_settings_list_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/row_alarm_settings_list_item_0".equals(tag)) {
          return new RowAlarmSettingsListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_alarm_settings_list_item is invalid. Received: " + tag);
      }
      case R.layout.setup_sound_list_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/setup_sound_list_item_0".equals(tag)) {
          return new SetupSoundListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for setup_sound_list_item is invalid. Received: " + tag);
      }
      case R.layout.timezone_change_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/timezone_change_item_0".equals(tag)) {
          return new TimezoneChangeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for timezone_change_item is invalid. Received: " + tag);
      }
      case R.layout.trashcan: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/trashcan_0".equals(tag)) {
          return new TrashCanBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for trashcan is invalid. Received: " + tag);
      }
    }
    // Layout ids outside the ten cases return null rather than throwing.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The multi-root overload returns null for every layout id, so none of these layouts can be
    // bound from an array of root views through this mapper.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Needed because a switch on a null String throws NullPointerException; null returns the same
    // 0 as an unknown tag.
    if (tag == null) {
      return 0;
    }
    switch(tag) {
      case "layout/reminder_list_header_0": {
        return R.layout.reminder_list_header;
      }
      case "layout/setup_sound_list_item_0": {
        return R.layout.setup_sound_list_item;
      }
      case "layout/row_alarm_settings_list_item_0": {
        return R.layout.row_alarm_settings_list_item;
      }
      case "layout/logbook_tzchange_item_0": {
        return R.layout.logbook_tzchange_item;
      }
      case "layout/reminder_list_timer_0": {
        return R.layout.reminder_list_timer;
      }
      case "layout/reminder_list_alarm_0": {
        return R.layout.reminder_list_alarm;
      }
      case "layout/logbook_list_item_0": {
        return R.layout.logbook_list_item;
      }
      case "layout/fragment_alarm_tutorial_0": {
        return R.layout.fragment_alarm_tutorial;
      }
      case "layout/timezone_change_item_0": {
        return R.layout.timezone_change_item;
      }
      case "layout/trashcan_0": {
        return R.layout.trashcan;
      }
    }
    // Unknown tags give 0, the same result as a null tag, so callers cannot tell the two apart.
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Bounds check on the array index: id 7 returns "viewModel", while id 8 or -1 returns null
    // instead of throwing ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Nested holder class, so the name array is built only when convertBrIdToString first reads it;
   * an id is the array position, with 0 being "_all".
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all",
      "glucoseState",
      "glucoseUnit",
      "holder",
      "item",
      "menuItem",
      "timeZoneChange",
      "viewModel"};
  }
}
