/*
 * Shows a list of help entries, each pairing a string-resource title with an Intent. The
 * ArrayAdapter displays each entry through HelpItem.toString, which resolves the title. A tap
 * first logs an analytics event chosen by the title id. It then starts the entry's Intent only if
 * some activity can handle it. The help option is removed from the menu on this screen.
 */
package com.torvodor.app.ui.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.app.R;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.types.LicenseAgreement;
import com.torvodor.app.ui.common.BaseActivity;
import com.torvodor.app.ui.settings.AgreementView;

import java.util.List;

import javax.inject.Inject;

public class HelpActivity extends BaseActivity implements AdapterView.OnItemClickListener
{
    /**
     * Filled by injection through injectWith. toAgreementHelpItem turns one LicenseAgreement into
     * a list entry.
     */
    @Inject
    @Qualifiers.LicenseAgreements
    List<LicenseAgreement> agreements;
    @BindView( R.id.list )
    ListView mListView;

    public static Intent getViewIntent( Context context )
    {
        // Sets ACTION_VIEW on an explicit intent that targets HelpActivity.
        return new Intent( context, HelpActivity.class ).setAction( Intent.ACTION_VIEW );
    }

    @Override
    public void injectWith( AppComponent appComponent )
    {
        appComponent.injectHelpActivity( this );
    }

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        setContentView( R.layout.help_activity );
        addBackButtonToActionBar();

        ButterKnife.bind( this );
        // simple_list_item_1 shows each item's toString(), so every row shows getString(title) for
        // its HelpItem.
        ArrayAdapter<HelpItem> adapter = new ArrayAdapter<>( this, android.R.layout.simple_list_item_1 );
        // Entries appear in the order they are added, so this is the on-screen order.
        adapter.add( new HelpItem( R.string.helpItemTitleApplySensor, SensorHelpActivity.helpApplyIntent(this) ) );
        adapter.add( new HelpItem( R.string.helpItemTitleScanSensor, SensorHelpActivity.helpScanIntent(this) ) );
        adapter.add( new HelpItem( R.string.helpItemTitleGlucoseHelp, GlucoseReadingsActivity.makeIntent(this) ) );
        adapter.add( new HelpItem( R.string.cgm_alarms, AlarmTutorialActivity.defaultIntent(this,true,true,false) ));
        adapter.add( new HelpItem( R.string.helpItemTitleEventLog, EventLogActivity.getViewIntent(this) ) );
        mListView.setAdapter( adapter );
        mListView.setOnItemClickListener( this );
    }

    /**
     * Pairs the agreement's title with the view intent from AgreementView.viewIntent, in the same
     * shape as the fixed entries.
     */
    private HelpItem toAgreementHelpItem( LicenseAgreement agreement )
    {
        return new HelpItem( agreement.getTitle(), AgreementView.viewIntent( this, agreement ) );
    }

    @Override
    public void onItemClick( AdapterView<?> adapterView, View view, int pos, long l )
    {
        // The cast holds because the adapter built in onCreate only ever receives HelpItem
        // objects.
        HelpItem item = (HelpItem) adapterView.getItemAtPosition( pos );

        // The event is logged before the resolve check, so a tap counts even when the intent
        // cannot be launched.
        trackHelpItem( item );

        Intent helpIntent = item.intent;
        // resolveActivity returns null when nothing can handle the Intent. Skipping startActivity
        // in that case avoids an ActivityNotFoundException.
        if ( helpIntent.resolveActivity( getPackageManager() ) != null )
        {
            startActivity( helpIntent );
        }
    }

    protected void trackHelpItem( HelpItem item )
    {
        // Switches on the int title resource id, so the event depends on the title, not on the row
        // position. A title with no case logs nothing.
        switch ( item.title )
        {
            case R.string.helpItemTitleApplySensor:
                // mAnalytics is inherited from BaseActivity. createEvent builds the event and
                // log() sends it.
                mAnalytics.createEvent( "didPress_help_howToApplyASensor" ).log();
                break;
            case R.string.helpItemTitleScanSensor:
                mAnalytics.createEvent( "didPress_help_howToScanASensor" ).log();
                break;
            case R.string.helpItemTitleUserGuide:
                mAnalytics.createEvent( "didPress_help_usersManual" ).log();
                break;
            case R.string.quickReferenceGuide:
                mAnalytics.createEvent( "didPress_help_quickReferenceGuide" ).log();
                break;
            case R.string.helpItemTitleGlucoseHelp:
                mAnalytics.createEvent( "didPress_help_glucoseReadings" ).log();
                break;
            case R.string.cgm_alarms:
                mAnalytics.createEvent( "didPress_help_alarms" ).log();
                break;
            case R.string.quickStartGuide:
                mAnalytics.createEvent( "didPress_help_quickStartGuide" ).log();
                break;
            case R.string.helpItemTitleEventLog:
                mAnalytics.createEvent( "didPress_help_eventLog" ).log();
                break;
            case R.string.privacyNoticeTitle:
                mAnalytics.createEvent( "didPress_help_privacyNotice" ).log();
                break;
            case R.string.termsOfUseTitle:
                mAnalytics.createEvent( "didPress_help_termsOfUse" ).log();
                break;
            case R.string.safetyInformation:
                mAnalytics.createEvent( "didPress_help_safetyInformation" ).log();
                break;
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // This activity is the help activity, so remove the help menu option.
        menu.removeItem(R.id.action_help);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * A non-static inner class, because toString calls the enclosing activity's getString. Each
     * item therefore holds a reference to that activity.
     */
    class HelpItem
    {
        /**
         * A string resource id that serves both as the displayed label and as the key
         * trackHelpItem switches on.
         */
        @StringRes
        final int title;
        final Intent intent;

        public HelpItem( int title, Intent intent )
        {
            this.title = title;
            this.intent = intent;
        }

        @Override
        public String toString()
        {
            return getString( title );
        }
    }
}
