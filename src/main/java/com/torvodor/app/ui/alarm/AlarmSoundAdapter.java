/*
 * Shows a list of alarm sound items and keeps one marked as selected. A click clears the flag of
 * the row recorded as selected, records and marks the clicked row, then reports its item to the
 * ClickListener. Rows reflect selection through each item's isSelected flag, so the adapter sends
 * no change notifications.
 */
package com.torvodor.app.ui.alarm;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torvodor.app.databinding.SetupSoundListItemBinding;

import java.util.List;

public class AlarmSoundAdapter extends RecyclerView.Adapter<AlarmSoundAdapter.ViewHolder> {

    private final ClickListener mListener;
    private List<AlarmSoundItemViewModel> mSoundList;
    /**
     * Must be a valid index into mSoundList, because the next click reads it before updating it.
     */
    private int previousSelectedIndex;

    /**
     * The list is held by reference, so the caller and this adapter share the same items.
     */
    AlarmSoundAdapter(List<AlarmSoundItemViewModel> soundList, ClickListener listener, int previousSoundIndex) {
        mSoundList = soundList;
        mListener = listener;
        this.previousSelectedIndex = previousSoundIndex;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SetupSoundListItemBinding binding = SetupSoundListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SetupSoundListItemBinding binding = holder.binding;
        binding.setViewModel(mSoundList.get(position));
    }

    @Override
    public int getItemCount() {
        return mSoundList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private SetupSoundListItemBinding binding;

        ViewHolder(SetupSoundListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener((view) -> {
                // Example: with row 2 selected and row 0 clicked, item 2 is cleared, the index
                // becomes 0, and item 0 is set.
                mSoundList.get(previousSelectedIndex).isSelected.set(false);
                previousSelectedIndex = getAdapterPosition();
                mSoundList.get(getAdapterPosition()).isSelected.set(true);
                mListener.onSoundSelected(mSoundList.get(getAdapterPosition()));
            });
        }
    }

    public interface ClickListener {
        void onSoundSelected(AlarmSoundItemViewModel alarmSoundItemViewModel);
    }
}
