/*
 * Wraps the module's paywall provider, which needs both the subscriptions manager and the main
 * settings store. The result is null-checked before ComponentImpl receives it.
 */
package com.valvorix.common.common_bl.subscriptions.di;

import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionPaywallInteractor;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SubscriptionsValidatorFactory implements Factory {

    public SubscriptionsValidatorFactory() {
    }

    /**
     * Arguments reach the module in the same order they arrive; a null interactor from the module
     * causes a throw.
     */
    public static GetSubscriptionPaywallInteractor provideSubscriptionsValidator(SubscriptionsInteractorModule module, SubscriptionsManager repository, SettingsLocalSource settingsStore) {
        return (GetSubscriptionPaywallInteractor) Preconditions.checkNotNullFromProvides(module.provideGetSubscriptionPaywallInteractor(repository, settingsStore));
    }
}
