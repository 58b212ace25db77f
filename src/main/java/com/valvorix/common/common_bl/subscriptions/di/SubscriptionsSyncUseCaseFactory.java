/*
 * Wraps the module's trial-event provider, the widest here. It takes the settings store, remote
 * config, result handler, analytics tracker and subscriptions manager. ComponentImpl calls this
 * static method, and the module's result is null-checked before it is returned.
 */
package com.valvorix.common.common_bl.subscriptions.di;

import com.valvorix.common.common_bl.subscriptions.domain.SendRealTrialSubscriptionEventInteractor;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SubscriptionsSyncUseCaseFactory implements Factory {

    public SubscriptionsSyncUseCaseFactory() {
    }

    /**
     * All five arguments go to the module in the order received. Since their types differ, a
     * swapped pair fails to compile rather than miswiring, and a null interactor from the module
     * throws.
     */
    public static SendRealTrialSubscriptionEventInteractor provideSubscriptionsSyncUseCase(SubscriptionsInteractorModule module, SettingsLocalSource settingsStore, RemoteConfigSource remoteSettingsSource, ResultHandler resultHandler, AnalyticsTracker analyticsApi, SubscriptionsManager repository) {
        return (SendRealTrialSubscriptionEventInteractor) Preconditions.checkNotNullFromProvides(module.provideSendRealTrialSubscriptionEventInteractor(settingsStore, remoteSettingsSource, resultHandler, analyticsApi, repository));
    }
}
