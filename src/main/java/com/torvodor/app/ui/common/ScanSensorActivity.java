/*
 * Receives NFC tag-discovered intents and hands each tag to a ScanSensorFragment, which processes
 * it. On creation and on each new intent, a tag intent is processed only if lastScanTimer reports
 * at least RESCAN_TIMEOUT since the last scan; otherwise the activity finishes. In onCreate, any
 * other action starts the intent from initialIntent instead. processIntent swaps any earlier
 * fragment for a new one under one fixed tag and commits at once.
 */
package com.torvodor.app.ui.common;

import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.torvodor.app.R;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.network.LabelingService;
import com.torvodor.app.network.NetworkService;
import com.torvodor.app.types.AudioNotifier;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * An activity that scans an NFC tag and route the tag to a fragment designed to process the tag.
 */
public class ScanSensorActivity extends BaseActivity {
  /**
   * This Boolean extra is set by foregroundDispatchIntent and read in processIntent. When it is
   * absent the default is false, so a tag intent without it is passed on as not from foreground
   * dispatch.
   */
  private static final String EXTRA_FOREGROUND_DISPATCH = "EXTRA_FOREGROUND_DISPATCH";

  @Inject
  LabelingService labelingService;

  @Inject
  Provider<NetworkService> networkService;

  @Inject
  AudioNotifier audioNotifier;

  @Inject
  @Qualifiers.InitialIntent
  Provider<Intent> initialIntent;

  @Inject
  @Qualifiers.SetupWizard
  Provider<Boolean> setupComplete;

  /**
   * Builds an explicit intent for this activity that carries the foreground-dispatch flag.
   */
  public static Intent foregroundDispatchIntent(Context context) {
    return new Intent(context, ScanSensorActivity.class).putExtra(EXTRA_FOREGROUND_DISPATCH, true);
  }

  @Override
  public void injectWith(AppComponent component) {
    // Injection goes through the app component's method for this activity, which fills the @Inject
    // fields above.
    component.injectScanSensorActivity(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.empty_layout);

    // Ignore an NFC tag that is scanned a second time within a short amount of
    // time; any other launch goes to the initial intent
    if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(getIntent().getAction())) {
      // For example, with a 2 s timeout and 1.5 s elapsed, compareTo is negative and the activity
      // finishes. At exactly 2 s it returns 0, and the tag is processed.
      if (lastScanTimer.getTimeElapsed().compareTo(RESCAN_TIMEOUT) >= 0) {
        processIntent(getIntent());
      } else {
        finish();
      }
    } else {
      startActivity(initialIntent.get());
    }
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    // Unlike onCreate, an intent with any other action is ignored here and nothing is started.
    if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())) {
      if (lastScanTimer.getTimeElapsed().compareTo(RESCAN_TIMEOUT) >= 0) {
        processIntent(intent);
      } else {
        finish();
      }
    }
  }

  private void processIntent(Intent intent) {
    FragmentManager fm = getSupportFragmentManager();
    // The lookup uses the same tag as add below, so this method removes the previous fragment in
    // the same transaction that adds the new one.
    Fragment fragment = fm.findFragmentByTag("ScanSensorFragment");
    FragmentTransaction transaction = fm.beginTransaction();

    if (fragment != null) {
      transaction = transaction.remove(fragment);
    }

    // A missing EXTRA_TAG gives null, which is passed to the fragment as is.
    fragment = ScanSensorFragment.newInstance(
        (Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG),
        intent.getBooleanExtra(EXTRA_FOREGROUND_DISPATCH, false));

    transaction.add(fragment, "ScanSensorFragment");
    // commitNow runs the transaction synchronously, so the new fragment is attached before
    // processIntent returns.
    transaction.commitNow();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
}
