/*
 * Shows the injected country name, then leads the user through each license agreement in turn
 * before opening the name and birth date step with the country code. Each agreement screen is
 * started for a result, with its list index as the request code. A RESULT_OK reply advances to
 * index plus one, and once the index reaches the list size the next step opens.
 */
package com.torvodor.app.ui.setup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvodor.app.R;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.types.LicenseAgreement;
import com.torvodor.app.ui.common.BaseActivity;
import com.torvodor.app.ui.settings.AgreementAcceptance;

import java.util.List;

import javax.inject.Inject;

public class CountrySelectionActivity extends BaseActivity {

  @Qualifiers.LicenseAgreements
  @Inject
  List<LicenseAgreement> licenseAgreements;

  @Qualifiers.CountryCode
  @Inject
  String countryCode;

  @Qualifiers.CountryName
  @Inject
  String countryName;

  @BindView(R.id.country) EditText countryView;
  @BindView(R.id.next) Button nextButton;

  public static Intent getDefaultIntent(Context context) {
    return new Intent(context, CountrySelectionActivity.class);
  }

  @Override
  public void injectWith(AppComponent component) {
    component.injectCountrySelectionActivity(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.country_selection_activity);
    // Binding has to follow setContentView so that the country and next views exist when they are
    // looked up.
    ButterKnife.bind(this);

    addBackButtonToActionBar();

    countryView.setText(countryName);
  }

  @OnClick(R.id.next)
  void nextClicked() {
    gotoPage(0);
  }

  private void gotoPage(int index) {
    // With two agreements, pages 0 and 1 each show an agreement, while page 2 is not less than
    // size 2 and leads on to the next step. An empty list goes straight to the next step on the
    // first click.
    if (index < licenseAgreements.size()) {
      LicenseAgreement licenseAgreement = licenseAgreements.get(index);
      startActivityForResult(AgreementAcceptance.acceptIntent(this, licenseAgreement, true), index);
    } else {
      startActivity(NameAndBirthDateActivity.makeIntent(this, countryCode));
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Any other result, such as the user backing out, leaves the flow on this screen and starts no
    // further page; clicking next begins again from page 0.
    if (resultCode == Activity.RESULT_OK) {
      // go to next page
      int nextPage = requestCode + 1;
      gotoPage(nextPage);
    }

  }
}
