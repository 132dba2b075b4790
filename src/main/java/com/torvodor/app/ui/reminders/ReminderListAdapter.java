/*
 * Shows timers and alarms in one swipeable RecyclerView, each group placed under its own header
 * row. updateData rebuilds a single mixed list, and the view type of each position comes from the
 * class of its item. Holders pass the item and themselves to data-binding layouts, and those
 * layouts call back into the holder for taps, deletes and enable toggles. Toggling a reminder
 * changes the entity in place and queues work with ReminderService, while deleting asks the click
 * actions to remove it and then removes the row locally. The two static binding adapters handle
 * the countdown text and the swipe listeners for those layouts.
 */
package com.torvodor.app.ui.reminders;

import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.util.Attributes;
import com.torvodor.app.R;
import com.torvodor.app.database.AlarmEntity;
import com.torvodor.app.database.TimerEntity;
import com.torvodor.app.services.ReminderService;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.ui.widget.CountDownTextView;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class ReminderListAdapter extends RecyclerSwipeAdapter<ReminderListAdapter.BaseViewHolder> {
    /*
     * Header holds special values used to display the category headers
     */
    enum ReminderHeader {
        /**
         * These constants are stored in the list as header rows; getItemViewType treats any item
         * that is neither a timer nor an alarm as a header.
         */
        TIMERS, ALARMS
    }

    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_TIMER = 1;
    public static final int VIEW_TYPE_ALARM = 2;

    // Headers, timers and alarms in display order.
    private List mList = new ArrayList<>();
    private final ReminderListClickActions mClickActions;
    Analytics mAnalytics;

    public ReminderListAdapter(ReminderListClickActions clickActions, Analytics analytics) {
        mClickActions = clickActions;
        // Single mode lets only one row at a time stay swiped open.
        setMode(Attributes.Mode.Single);
        mAnalytics = analytics;
    }

    public void updateData(ReminderData reminders) {
        // Both headers are always added, even when a group is empty. For example, 2 timers and 1
        // alarm give [TIMERS, t1, t2, ALARMS, a1], 5 rows; no reminders at all still gives 2 rows.
        List newList = new ArrayList();
        newList.add(ReminderHeader.TIMERS);
        newList.addAll(reminders.getTimers());
        newList.add(ReminderHeader.ALARMS);
        newList.addAll(reminders.getAlarms());
        mList = newList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's class decides the row type, so the list can mix types with no separate index
        // of where the headers are.
        if (mList.get(position) instanceof TimerEntity) {
            return VIEW_TYPE_TIMER;
        } else if (mList.get(position) instanceof AlarmEntity) {
            return VIEW_TYPE_ALARM;
        } else {
            return VIEW_TYPE_HEADER;
        }
    }

    @Override public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_TYPE_TIMER:
                return new TimerHolder(inflater, parent);
            case VIEW_TYPE_ALARM:
                return new AlarmHolder(inflater, parent);
            default:
                return new HeaderHolder(inflater, parent);
        }
    }

    @Override public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(position);
        // Lets the swipe item manager restore whether this position's row is open or closed, since
        // holders are reused across positions.
        mItemManger.bindView(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Clearing the holder variable stops a recycled layout from sending clicks to a holder
        // whose item has been cleared.
        holder.unBind();
    }

    abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        protected Object item;

        public BaseViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
        }

        // Binds the item (variable 4) and this holder (variable 3) to the layout
        public void bind(int position) {
            // The item is stored on the holder before binding, because the click and toggle
            // handlers read it back from there.
            item = mList.get(position);
            ViewDataBinding binding = DataBindingUtil.getBinding(itemView);
            binding.setVariable(4, item);
            binding.executePendingBindings();
            binding.setVariable(3, this);
            binding.executePendingBindings();
        }

        public void unBind() {
            ViewDataBinding binding = DataBindingUtil.getBinding(itemView);
            // Only the holder variable is cleared; the item variable keeps its old value until the
            // next bind replaces it.
            binding.setVariable(3, null);
            binding.executePendingBindings();
            this.item = null;
        }
    }

    abstract class SwipeableViewHolder extends BaseViewHolder {
        public SimpleSwipeListener swipeListener = new SimpleSwipeListener();

        public SwipeableViewHolder(ViewDataBinding binding) {
            super(binding);
        }

        public void itemClicked(View view) {
            mClickActions.chooseReminder(item);
        }

        public void deleteClicked(View view) {
            // The item is passed to the click actions before its row is removed locally, and
            // indexOf is taken before the removal because the position is gone afterwards.
            mClickActions.delete(item);
            SwipeLayout swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
            mItemManger.removeShownLayouts(swipeLayout);
            int deletedReminderPosition = mList.indexOf(item);
            mList.remove(item);
            notifyItemRemoved(deletedReminderPosition);
            // For example, deleting t1 from [TIMERS, t1, t2, ALARMS, a1] removes index 1, and the
            // list then has 4 rows, so rows 1 to 3 are rebound and their handlers see the right
            // items.
            notifyItemRangeChanged(deletedReminderPosition, mList.size() - deletedReminderPosition);
            mItemManger.closeAllItems();
        }
    }

    class AlarmHolder extends SwipeableViewHolder {
        public AlarmHolder(LayoutInflater layoutInflater, ViewGroup parent) {
            super(ReminderListAlarmBinding.inflate(layoutInflater, parent, false));
        }

        @SuppressWarnings("unused")
        public void enableChanged(CompoundButton button, boolean isChecked) {
            mAnalytics.createEvent("didToggle_alarm").log();
            AlarmEntity alarm = (AlarmEntity) this.item;
            // Changes the bound entity in place and then sends ReminderService an intent built
            // from its new state, so the service receives the toggled value.
            alarm.setEnabled(isChecked);
            Context context = button.getContext();
            Intent intent = ReminderService.getAlarmIntent(context, alarm);
            ReminderService.enqueueWork(context, intent);
        }
    }

    class TimerHolder extends SwipeableViewHolder {
        public TimerHolder(LayoutInflater layoutInflater, ViewGroup parent) {
            super(ReminderListTimerBinding.inflate(layoutInflater, parent, false));
        }

        @SuppressWarnings("unused")
        public void enableChanged(CompoundButton button, boolean isChecked) {
            mAnalytics.createEvent("didToggle_scanSensor").log();
            TimerEntity timer = (TimerEntity) this.item;
            // Same steps as the alarm toggle, but it logs a different analytics event and uses the
            // timer intent.
            timer.setEnabled(isChecked);
            Context context = button.getContext();
            Intent intent = ReminderService.getDefaultTimerIntent(context, timer);
            ReminderService.enqueueWork(context, intent);
        }
    }

    class HeaderHolder extends BaseViewHolder {
        public HeaderHolder(LayoutInflater layoutInflater, ViewGroup parent) {
            super(ReminderListHeaderBinding.inflate(layoutInflater, parent, false));
        }
    }

    @BindingAdapter("time")
    public static void setTimer(CountDownTextView view, DateTime oldTime, DateTime newTime) {
        if (newTime != null) {
            view.startCountDown(newTime.getMillis());
        } else {
            view.resetCountDown();
            view.setText("--:--:--");
        }
    }

    @BindingAdapter("swipeListener")
    public static void setSwipeListener(SwipeLayout layout, SwipeLayout.SwipeListener oldListener, SwipeLayout.SwipeListener newListener) {
        // The old listener is removed before the new one is added, so rebinding a reused layout
        // does not pile up listeners.
        if (oldListener != null) {
            layout.removeSwipeListener(oldListener);
        }
        if (newListener != null) {
            layout.addSwipeListener(newListener);
        }
    }

    @Override public int getSwipeLayoutResourceId(int position) {
        // Every row reports the same swipe layout id, the same one deleteClicked looks up to close
        // a row.
        return R.id.swipe;
    }
}
