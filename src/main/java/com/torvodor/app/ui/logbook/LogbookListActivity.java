/*
 * Shows the logbook screen: it inflates the logbook layout, marks the logbook item in the
 * navigation drawer, and is injected through the app component.
 */
package com.torvodor.app.ui.logbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torvodor.app.R;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.ui.common.BaseActivity;
import com.torvodor.app.ui.common.NavigationDrawerActivity;

@BaseActivity.NfcRequired
@BaseActivity.OptionsMenu(R.menu.default_menu)
public class LogbookListActivity extends NavigationDrawerActivity {

	/**
	 * CLEAR_TOP closes any activities stacked above an existing instance of this screen in the
	 * task instead of stacking a second one.
	 */
	public static Intent defaultIntent(Context context) {
		return new Intent(context, LogbookListActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	@Override
	public void injectWith(AppComponent appComponent) {
		appComponent.injectLogbookListActivity(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logbook_activity);
	}

	@Override
	protected int getNavigationDrawerSelection() {
		// Tells the drawer which menu item to highlight while this screen is shown.
		return R.id.navigation_item_logbook;
	}
}
