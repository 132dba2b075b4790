/*
 * Binds each presenter interface to its implementation class so injection sites can ask for the
 * interface; both methods return the injected implementation unchanged.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.presenters.AccountLoginPresenter;
import com.torvodor.app.presenters.SensorUsagePresenter;
import com.torvodor.app.presenters.implementation.AccountLoginPresenterImpl;
import com.torvodor.app.presenters.implementation.SensorUsagePresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class PresentersModule {

    /**
     * Returns its argument as is, so AccountLoginPresenter resolves to whatever the graph supplies
     * for AccountLoginPresenterImpl.
     */
    @Provides
    AccountLoginPresenter provideAccountLoginPresenter(AccountLoginPresenterImpl implementation) {
        return implementation;
    }

    @Provides
    SensorUsagePresenter provideSensorUsagePresenter(SensorUsagePresenterImpl implementation) {
        return implementation;
    }

}
