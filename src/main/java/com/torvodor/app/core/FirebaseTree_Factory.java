/*
 * Dagger factory that builds a FirebaseTree from an Analytics provider.
 */
package com.torvodor.app.core;

import com.torvodor.app.types.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseTree_Factory implements Factory<FirebaseTree> {

    private final Provider<Analytics> analyticsProvider;

    public FirebaseTree_Factory(Provider<Analytics> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public FirebaseTree get() {
        // Builds a new tree on every call and asks the Analytics provider each time; no instance
        // is cached here.
        return new FirebaseTree(analyticsProvider.get());
    }


    public static FirebaseTree_Factory create(Provider<Analytics> analyticsProvider) {
        return new FirebaseTree_Factory(analyticsProvider);
    }
}
