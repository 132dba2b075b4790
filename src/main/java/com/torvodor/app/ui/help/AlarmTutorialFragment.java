/*
 * Shows one tutorial page by inflating a data-bound layout and handing it the AlarmTutorialItem
 * passed in through newInstance. The item travels in the arguments bundle as a Parcelable, so the
 * page can be rebuilt from its arguments alone.
 */
package com.torvodor.app.ui.help;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvodor.app.R;
import com.torvodor.app.databinding.FragmentAlarmTutorialBinding;

public class AlarmTutorialFragment extends Fragment {

    private static final String TUTORIAL_ITEM = "tutorialItem";

    /**
     * Stores the item in the arguments rather than in a field, so the item is still there when the
     * fragment is recreated from saved state.
     */
    public static Fragment newInstance(AlarmTutorialItem item) {
        AlarmTutorialFragment fragment = new AlarmTutorialFragment();

        Bundle args = new Bundle();
        args.putParcelable(TUTORIAL_ITEM, item);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentAlarmTutorialBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_alarm_tutorial, container, false);
        // Reads back the Parcelable stored by newInstance. A fragment created any other way would
        // have no arguments here.
        binding.setItem(getArguments().getParcelable(TUTORIAL_ITEM));
        return binding.getRoot();
    }
}
