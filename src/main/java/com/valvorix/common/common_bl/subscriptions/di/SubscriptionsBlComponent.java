/*
 * Declares the five upstream objects that the subscriptions interactors are built from.
 * ComponentImpl calls these getters anew for every interactor it provides and throws if any
 * returns null.
 */
package com.valvorix.common.common_bl.subscriptions.di;

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.module_injector.ModuleInjector;

public interface SubscriptionsBlComponent extends ModuleInjector {
    public abstract RemoteConfigSource getRemoteSettingsSource();
    /**
     * Used by every ComponentImpl getter except the remote-config one.
     */
    public abstract SubscriptionsManager getSubscriptionsCoreRepository();
    public abstract ResultHandler getResultHandler();
    public abstract AnalyticsTracker getAnalyticsApi();
    public abstract SettingsLocalSource getMainSettingsStore();
}
