/*
 * A settings fragment for the welcome tutorial whose save step always records true in the injected
 * welcome-tutorial preference. Saving is exposed as an Observable that writes the flag and then
 * emits true once and completes. Views are bound in onCreateView before onViewCreated sets the
 * current value to true and attaches the click listener. A click on the safety-information
 * container opens the user manual's safety screen, but only if some activity on the device can
 * handle the intent.
 */
package com.torvodor.app.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.app.R;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.ui.help.UserManualActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import javax.inject.Inject;

public class WelcomeSettingsFragment extends BaseSettingFragment<Boolean> implements View.OnClickListener {

  @Inject
  @Qualifiers.WelcomeTutorial
  SharedPreference<Boolean> preference;

  @BindView(R.id.ll_safety_info_container)
  LinearLayout safetyInfoView;

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_welcome_tutorial, container, false);
    ButterKnife.bind(this, view);
    // The safety-information container starts out hidden, and nothing in this class makes it
    // visible again.
    safetyInfoView.setVisibility(View.GONE);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Setting true here means the fragment's value passes isValidValue, which only rejects null.
    setCurrentValue(true);
    safetyInfoView.setOnClickListener(this);
  }


  @Override
  protected int getTopText() {
    return R.string.blank;
  }

  @Override
  protected int getTopTextForSetup() {
    return R.string.blank;
  }

  @Override
  public Observable<Boolean> saveSetting() {
    // Observable.create defers the work, so the preference is written only when a caller
    // subscribes, and again on every new subscription.
    return Observable.create(this::saveSetting);
  }

  /**
   * Writes true whatever value is currently held, then emits exactly one true and completes; the
   * flow has no error path of its own.
   */
  private void saveSetting(ObservableEmitter<? super Boolean> emitter) {
    preference.set(true);
    emitter.onNext(true);
    emitter.onComplete();
  }

  @Override
  protected void valueChanged(Boolean newValue) {

  }

  @Override
  protected boolean isValidValue(Boolean value) {
    return value != null;
  }

  @Override
  public void injectWith(AppComponent appComponent) {
    appComponent.injectWelcomeSettingsFragment(this);
  }

  @Override
  public void onClick(View v) {
    int viewId = v.getId();

    if (viewId == R.id.ll_safety_info_container) {
      launchSafetyInformation();
    }
  }

  private void launchSafetyInformation() {
    final Intent intent = UserManualActivity.showSafetyInformation(getActivity());
    // Checking resolveActivity first avoids the ActivityNotFoundException that startActivity would
    // throw when no installed activity matches; in that case the click does nothing.
    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
      startActivity(intent);
    }
  }
}
