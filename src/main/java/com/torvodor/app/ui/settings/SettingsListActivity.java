/*
 * Lists the injected settings and opens SettingsActivity for the one tapped. SettingsListAdapter
 * renders each UserSetting into a recycled row and keeps a SettingsListItemHolder in the row's
 * tag. The holder sets the title at once and fills the detail line from the setting's
 * value-description stream. Before binding a new setting, it cancels any stream left from the
 * row's previous setting.
 */
package com.torvodor.app.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.torvodor.app.R;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.ui.common.BaseActivity;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class SettingsListActivity extends BaseActivity {
    /**
     * Must be filled before onCreate builds the adapter, because the adapter is constructed from
     * this list.
     */
    @Inject
    @Qualifiers.Settings
    List<UserSetting> settings;

    @BindView(R.id.settingsList)
    ListView settingsList;

    private SettingsListAdapter adapter;

    public static Intent getDefaultIntent(Context context) {
        return new Intent(context, SettingsListActivity.class);
    }

    @Override
    public void injectWith(AppComponent appComponent) {
        appComponent.injectSettingsListActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_list);
        // Binding comes before setAdapter because settingsList stays null until ButterKnife
        // assigns it.
        ButterKnife.bind(this);
        addBackButtonToActionBar();
        adapter = new SettingsListAdapter();
        settingsList.setAdapter(adapter);
    }

    @OnItemClick(R.id.settingsList)
    public void onItemClick(int position) {
        // The clicked position indexes the adapter, so the screen opened is for the setting shown
        // in that row.
        startActivity(SettingsActivity.getDefaultIntent(this, adapter.getItem(position)));
    }

    static class SettingsListItemHolder {
        @BindView(R.id.textPrimary)
        TextView title;

        @BindView(R.id.textSecondary)
        TextView detail;

        /**
         * Tracks the detail stream for the setting this row currently shows; it lives as long as
         * the holder, which is reused across settings.
         */
        private Disposable descriptionSubscription;

        SettingsListItemHolder(View row) {
            ButterKnife.bind(this, row);
        }

        void bindToSetting(Activity activity, UserSetting setting) {
            title.setText(setting.getTitle());
            // Without this, a recycled row would have two streams writing to detail, and a late
            // value from the old setting could overwrite the new one.
            if (descriptionSubscription != null) {
                descriptionSubscription.dispose();
            }
            // The stream ends when detail leaves the window, and each emitted value replaces the
            // text of detail.
            descriptionSubscription = setting.getValueDescription(activity)
                    .compose(RxLifecycleAndroid.bindView(detail))
                    .subscribe(RxTextView.text(detail));
        }
    }

    private class SettingsListAdapter extends ArrayAdapter<UserSetting> {
        SettingsListAdapter() {
            super(SettingsListActivity.this, R.layout.settings_list_item, settings);
        }

        @Override
        public View getView(int position, View row, ViewGroup parent) {
            SettingsListItemHolder holder;
            UserSetting setting = getItem(position);
            // A null row means there is nothing to recycle, so a new row and holder are made and
            // the holder is kept in the tag for later reuse.
            if (row == null) {
                LayoutInflater inflater = (LayoutInflater)
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                row = inflater.inflate(R.layout.settings_list_item, parent, false);
                holder = new SettingsListItemHolder(row);
                row.setTag(holder);
            } else {
                holder = (SettingsListItemHolder) row.getTag();
            }

            holder.bindToSetting(SettingsListActivity.this, setting);
            return row;
        }
    }
}
