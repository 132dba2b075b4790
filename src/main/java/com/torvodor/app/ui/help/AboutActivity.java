/*
 * Fills an about screen with version, build, device, regulatory and sensor details. onCreate
 * inflates the layout and binds its views. It then sets fixed texts and visibilities directly and
 * reads the registration and product standard numbers from the injected configuration. It also
 * starts one background job that asks the injected SAS for sensors: getSensorsAndStatusCodes runs
 * on an I/O thread, and its result is written into last3sensors on the main thread. onDestroy
 * disposes that job, and the help menu item is hidden whenever the options menu is prepared.
 */
package com.torvodor.app.ui.help;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrorix.flashglucose.sensorabstractionservice.Sensor;
import com.torvodor.app.R;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.types.ApplicationConfigurationValues;
import com.torvodor.app.types.SAS;
import com.torvodor.app.ui.common.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class AboutActivity extends BaseActivity {
    /**
     * Carries the CountryName qualifier, so the component supplies that specific String binding
     * rather than any String; it is shown as-is in appCountry.
     */
    @Qualifiers.CountryName @Inject String countryName;

    @Inject SAS mSas;
    @Inject ApplicationConfigurationValues appConfig;

    /**
     * Kept so onDestroy can stop the sensor lookup started in onCreate, and its callback then
     * cannot write to views of a destroyed activity.
     */
    private Disposable sensorsDisposable;

    @BindView(R.id.partOfSystemText) TextView partOfFamilyText;
    @BindView(R.id.softwareReleaseVersion) TextView softwareReleaseVersion;
    @BindView(R.id.softwareFullVersion) TextView softwareFullVersion;

    @BindView(R.id.udiLabel) TextView udiLabel;
    @BindView(R.id.udiValue) TextView udiValue;
    @BindView(R.id.buildDateLabel) TextView buildDateLabel;
    @BindView(R.id.buildDateValue) TextView buildDateValue;
    @BindView(R.id.registrationNumberLabel) TextView registrationNumberLabel;
    @BindView(R.id.registrationNumberValue) TextView registrationNumberValue;
    @BindView(R.id.productStandardNumberLabel) TextView productStandardNumberLabel;
    @BindView(R.id.productStandardNumberValue) TextView productStandardNumberValue;

    @BindView(R.id.last3sensors) TextView last3sensors;
    @BindView(R.id.osVersion) TextView osVersion;
    @BindView(R.id.phoneModel) TextView phoneModel;
    @BindView(R.id.appCountry) TextView appCountry;

    @BindView(R.id.medicalDeviceLabel) TextView medicalDeviceLabel;
    @BindView(R.id.medicalDeviceImage) ImageView medicalDeviceImage;
    @BindView(R.id.manufacturerAddress) TextView manufacturerAddress;
    @BindView(R.id.skuNumber) TextView skuNumber;
    @BindView(R.id.ceMark) ImageView ceMark;

    /**
     * A plain explicit intent with no extras, since the screen needs no arguments from the caller.
     */
    public static Intent getDefaultIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    @Override
    public void injectWith(AppComponent appComponent) {
        // Hands this activity to the component, which sets the @Inject fields declared here and
        // those inherited from BaseActivity.
        appComponent.injectAboutActivity(this);
    }

    @Override
    @SuppressLint("PackageManagerGetSignatures")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.about_activity);
        addBackButtonToActionBar();

        // Must come after setContentView, because binding looks the views up in the inflated
        // layout; every view field used below is null before this call.
        ButterKnife.bind(this);

        partOfFamilyText.setVisibility(View.GONE);

        // The release version is the first component of the full version name
        String version = "2.3.0".split("\\.")[0];
        // Worked example: "2.3.0" is split on literal dots (the escape keeps '.' from matching
        // every character) into "2", "3" and "0", so the release field shows "2".
        softwareReleaseVersion.setText(version);
        softwareFullVersion.setText("2.3.0.4751");

        // The UDI label and value are hidden together, so neither appears without the other.
        udiLabel.setVisibility(View.GONE);
        udiValue.setVisibility(View.GONE);

        // Observable.just captures the SAS reference now. The map step, which reads the sensors,
        // runs on an I/O thread, and only the subscriber, which touches views, runs on the main
        // thread.
        sensorsDisposable = Observable.just(mSas)
                .map(this::getSensorsAndStatusCodes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((sensors) -> {
                    // An empty list shows the not-present message instead of leaving the field
                    // blank.
                    if (sensors.isEmpty()) {
                        last3sensors.setText(R.string.sensorNotPresent);
                    } else {
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < sensors.size(); ++i) {
                            // A blank line goes between entries but not before the first or after
                            // the last. For example, two sensors give serial 1, status 1, a blank
                            // line, then serial 2 and status 2.
                            if (i > 0) {
                                sb.append("\n\n");
                            }

                            sb.append(sensors.get(i).first.getSerialNumber());
                            sb.append('\n');
                            // The status code string fills the placeholder of the sensorStatus
                            // format resource.
                            sb.append(getString(R.string.sensorStatus, sensors.get(i).second));
                        }

                        last3sensors.setText(sb.toString());
                    }
                }, (error) -> {
                    // On failure the field keeps its current content.
                });
        
        osVersion.setText(Build.VERSION.RELEASE);
        // The model comes first, with the manufacturer in parentheses; model M from maker X gives
        // "M (X)".
        String phMod = Build.MODEL + " (" + Build.MANUFACTURER + ')';
        phoneModel.setText(phMod);

        appCountry.setText(countryName);

        manufacturerAddress.setText("Sample Medical Ltd.\n1 Placeholder Lane\nExampleton\nEX1 1AA, UK");
        skuNumber.setText("71815-01");
        // The CE mark is always shown, unlike the registration and product standard numbers below.
        ceMark.setVisibility(View.VISIBLE);

        final String registrationNumber = appConfig.appRegistrationNumber;
        // The label and value are shown only for a non-empty number. When it is empty, neither
        // view is touched, so both keep the visibility the layout gives them.
        if (!registrationNumber.isEmpty()) {
            registrationNumberLabel.setVisibility(View.VISIBLE);
            registrationNumberValue.setVisibility(View.VISIBLE);
            registrationNumberValue.setText(registrationNumber);
        }
        final String pheNumber = appConfig.appProductStandardNumber;
        // Same rule as the registration number: both views appear only together with a non-empty
        // value.
        if (!pheNumber.isEmpty()) {
            productStandardNumberLabel.setVisibility(View.VISIBLE);
            productStandardNumberValue.setVisibility(View.VISIBLE);
            productStandardNumberValue.setText(pheNumber);
        }

        setBuildDate();

        setMedicalDevice();
    }

    private void setBuildDate() {
        final String buildDateText = "2019-04-02T17:57Z";
        // Ten characters is the length of a yyyy-MM-dd date, so the time and zone after it are cut
        // off.
        final int dateStringLength = 10;
        String buildDate = buildDateText.substring(0, dateStringLength);

        buildDateLabel.setVisibility(View.VISIBLE);
        buildDateValue.setVisibility(View.VISIBLE);
        buildDateValue.setText(buildDate);
    }

    /**
     * Shows the medical device image and its label together.
     */
    private void setMedicalDevice() {
        medicalDeviceImage.setVisibility(View.VISIBLE);
        medicalDeviceLabel.setVisibility(View.VISIBLE);
    }

    /**
     * Returns up to three sensor/status pairs from the end of the SAS sensor list, last entry
     * first. Sensors A, B, C, D, E give pairs for E, D, C; two sensors A, B give B, A; no sensors
     * give an empty list. It runs on the I/O thread.
     */
    private List<Pair<Sensor<DateTime>, String>> getSensorsAndStatusCodes(SAS sas) {
        List<Pair<Sensor<DateTime>, String>> result = new ArrayList<>();

        List<Sensor<DateTime>> sensors = mSas.getSensors();
        // Reverses the list object returned by getSensors in place, so the loop can take the final
        // entries from the front.
        Collections.reverse(sensors);

        // Both bounds are needed: the loop stops at three entries or at the list size, whichever
        // comes first.
        for (int i = 0; i < 3 && i < sensors.size(); ++i) {
            Sensor<DateTime> sensor = sensors.get(i);
            // Each status code is fetched per sensor while still on the I/O thread.
            result.add(Pair.create(sensor, sas.getSensorStatusCode(sensor)));
        }

        return result;
    }

    @Override
    protected void onDestroy() {
        // The field is null only if onCreate ended before the subscription was made. Disposing
        // stops a lookup still in flight from updating views.
        if (sensorsDisposable != null) {
            sensorsDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // findItem returns null when the current menu has no help item, and the check keeps that
        // case from failing.
        MenuItem help = menu.findItem(R.id.action_help);
        if (null != help) {
            help.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }
}
