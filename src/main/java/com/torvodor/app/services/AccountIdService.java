/*
 * Fetches the user's account ID over the network and stores it in a preference, as queued
 * background work. enqueueWork always sends the single set-account action under job ID 1002.
 * onHandleWork injects the dependencies and then requests the user profile, but only when the
 * guard conditions hold.
 */
package com.torvodor.app.services;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;

import com.torvodor.app.core.App;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.network.LabelingService;
import com.torvodor.app.network.NetworkService;
import com.torvodor.app.prefs.SharedPreference;

import javax.inject.Inject;
import javax.inject.Provider;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class AccountIdService extends JobIntentService {

    private static final String ACTION_SET_ACCOUNT = "action_set_account";

    @Qualifiers.AccountId
    @Inject
    SharedPreference<String> accountId;

    @Qualifiers.UserToken
    @Inject
    SharedPreference<String> userToken;

    @Inject
    Provider<NetworkService> networkService;

    @Inject
    LabelingService labelingService;

    public static void enqueueWork(Context context) {
        enqueueWork(context, AccountIdService.class, 1002,
                new Intent(context, AccountIdService.class).setAction(ACTION_SET_ACCOUNT));
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        App.getDaggerComponent().injectAccountIdService(this);

        if (ACTION_SET_ACCOUNT.equals(intent.getAction())) {
            // Runs only when a cached configuration file exists, a token is stored (null or empty
            // counts as missing) and no account ID is stored yet. A fetch error leaves the ID
            // empty, so a later call tries again.
            if (labelingService.isCachedConfigurationFilePresent()
                    && StringUtils.isNotEmpty(userToken.get())
                    && StringUtils.isEmpty(accountId.get())) {
                // Provider.get is called only here, so no NetworkService is obtained when the
                // guard fails.
                networkService.get().getUserProfile()
                        .subscribe(
                                data -> accountId.set(data.accountId),
                                e -> Timber.e(e, "Error getting account ID")
                        );
            }
        }
    }
}
