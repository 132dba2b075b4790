/*
 * Shows a list of AlarmMenuItemViewModel rows in a RecyclerView. Each row is a data-bound layout
 * whose menuItem variable is set to the item at its position. A tap on a row is passed to the
 * ClickListener together with the item at that row's current adapter position.
 */
package com.torvodor.app.ui.alarm;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torvodor.app.databinding.RowAlarmSettingsListItemBinding;

import java.util.List;

public class AlarmMenuAdapter extends RecyclerView.Adapter<AlarmMenuAdapter.ViewHolder> {

  private final ClickListener mListener;
  /**
   * The list is kept by reference and not copied, so changes the caller makes to it show up here.
   */
  private List<AlarmMenuItemViewModel> mMenuList;

  AlarmMenuAdapter(List<AlarmMenuItemViewModel> menuList, ClickListener listner) {

    mMenuList = menuList;
    mListener = listner;
  }

  @NonNull
  @Override
  public AlarmMenuAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new AlarmMenuAdapter.ViewHolder(
        RowAlarmSettingsListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
            false));
  }

  @Override
  public void onBindViewHolder(@NonNull AlarmMenuAdapter.ViewHolder viewHolder,
      int pos) {
    AlarmMenuItemViewModel item = mMenuList.get(pos);
    viewHolder.binding.setMenuItem(item);

  }

  @Override
  public int getItemCount() {
    return mMenuList.size();
  }

  public interface ClickListener {

    void onItemSelected(AlarmMenuItemViewModel item);
  }

   class ViewHolder extends RecyclerView.ViewHolder {

    private RowAlarmSettingsListItemBinding binding;

     ViewHolder(RowAlarmSettingsListItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      // getAdapterPosition is read at click time, so a recycled holder reports the item it is
      // bound to now rather than the one it was created for.
      itemView.setOnClickListener(v -> {
        mListener.onItemSelected(mMenuList.get(getAdapterPosition()));

      });
    }
  }
}
