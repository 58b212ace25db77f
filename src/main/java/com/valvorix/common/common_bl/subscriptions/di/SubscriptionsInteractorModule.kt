/*
 * Wires the subscription domain interfaces for Dagger. Eleven of the twelve providers pass the
 * injected SubscriptionsManager to their implementation under the name
 * premiumSubscriptionsManager. The remote config status provider skips the manager and reads
 * RemoteConfigSource instead. The trial event provider combines all five dependency types the
 * module uses, including AnalyticsTracker. Every provider is unscoped, so each injection receives
 * a newly constructed implementation object.
 */
package com.valvorix.common.common_bl.subscriptions.di

import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.subscriptions.domain.DisposeSubscriptionManagerInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionPaywallInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionProfileIdInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionRemoteConfigStatusInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionSettingsVariantInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionViewConfigurationInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetUserActiveSubscriptionPeriodsInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetUserCancelledSubscriptionInteractor
import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor
import com.valvorix.common.common_bl.subscriptions.domain.SendRealTrialSubscriptionEventInteractor
import com.valvorix.common.common_bl.subscriptions.domain.SubscriptionPurchasedInteractor
import com.valvorix.common.common_bl.subscriptions.domain.impl.CheckShouldShowTopBarSubscriptionButtonInteractorImpl
import com.valvorix.common.common_bl.subscriptions.domain.impl.DisposeSubscriptionsTaskImpl
import com.valvorix.common.common_bl.subscriptions.domain.impl.GetSubscriptionPaywallInteractorImpl
import com.valvorix.common.common_bl.subscriptions.domain.impl.GetSubscriptionProfileIdInteractorImpl
import com.valvorix.common.common_bl.subscriptions.domain.impl.GetSubscriptionRemoteConfigStatusInteractorImpl
import com.valvorix.common.common_bl.subscriptions.domain.impl.SubscriptionsRepositoryImpl
import com.valvorix.common.common_bl.subscriptions.domain.impl.GetSubscriptionViewConfigurationInteractorImpl
import com.valvorix.common.common_bl.subscriptions.domain.impl.GetUserCancelledSubscriptionInteractorImpl
import com.valvorix.common.common_bl.subscriptions.domain.impl.HasUserActivePremiumInteractorImpl
import com.valvorix.common.common_bl.subscriptions.domain.impl.SendRealTrialSubscriptionEventInteractorImpl
import com.valvorix.common.common_bl.subscriptions.domain.impl.SubscriptionStatusProviderImpl
import com.valvorix.common.common_bl.subscriptions.domain.impl.SubscriptionPurchaseConsumerImpl
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import dagger.Module
import dagger.Provides

/**
 * Only the interface types are bound here. Code that asks Dagger for an implementation class
 * itself gets nothing from this module.
 */
@Module
class SubscriptionsInteractorModule {

    /**
     * The top bar check receives only the manager from this module. It gets neither local settings
     * nor remote config.
     */
    @Provides
    fun provideCheckShouldShowTopBarSubscriptionButtonInteractor(
        premiumSubscriptionsManager: SubscriptionsManager,
    ): CheckShouldShowTopBarSubscriptionButtonInteractor {
        return CheckShouldShowTopBarSubscriptionButtonInteractorImpl(
            premiumSubscriptionsManager = premiumSubscriptionsManager,
        )
    }

    /**
     * Because this provider is unscoped, every class that injects the dispose interactor holds its
     * own disposer object. All of those disposers wrap the manager supplied by that manager's
     * binding.
     */
    @Provides
    fun provideDisposeSubscriptionManagerInteractor(
        premiumSubscriptionsManager: SubscriptionsManager,
    ): DisposeSubscriptionManagerInteractor {
        return DisposeSubscriptionsTaskImpl(
            premiumSubscriptionsManager = premiumSubscriptionsManager,
        )
    }

    @Provides
    fun provideGetSubscriptionProfileIdInteractor(
        premiumSubscriptionsManager: SubscriptionsManager,
    ): GetSubscriptionProfileIdInteractor {
        return GetSubscriptionProfileIdInteractorImpl(
            premiumSubscriptionsManager = premiumSubscriptionsManager,
        )
    }

    /**
     * This is one of two providers that pass SettingsLocalSource alongside the manager; the other
     * is the trial event provider at the end of the class.
     */
    @Provides
    fun provideGetSubscriptionPaywallInteractor(
        premiumSubscriptionsManager: SubscriptionsManager,
        settingsLocalSource: SettingsLocalSource,
    ): GetSubscriptionPaywallInteractor {
        return GetSubscriptionPaywallInteractorImpl(
            premiumSubscriptionsManager = premiumSubscriptionsManager,
            settingsLocalSource = settingsLocalSource,
        )
    }

    @Provides
    fun provideGetSubscriptionViewConfigurationInteractor(
        premiumSubscriptionsManager: SubscriptionsManager,
    ): GetSubscriptionViewConfigurationInteractor {
        return GetSubscriptionViewConfigurationInteractorImpl(
            premiumSubscriptionsManager = premiumSubscriptionsManager,
        )
    }

    /**
     * This is the only provider here that takes no SubscriptionsManager. Its status comes from
     * RemoteConfigSource, with ResultHandler passed along with it.
     */
    @Provides
    fun provideGetSubscriptionRemoteConfigStatusInteractor(
        remoteConfigSource: RemoteConfigSource,
        resultHandler: ResultHandler,
    ): GetSubscriptionRemoteConfigStatusInteractor {
        return GetSubscriptionRemoteConfigStatusInteractorImpl(
            remoteConfigSource = remoteConfigSource,
            resultHandler = resultHandler,
        )
    }

    /**
     * The object is reachable only through GetSubscriptionSettingsVariantInteractor, since that
     * return type is the key Dagger registers.
     */
    @Provides
    fun provideGetSubscriptionSettingsVariantInteractor(
        premiumSubscriptionsManager: SubscriptionsManager,
    ): GetSubscriptionSettingsVariantInteractor {
        return SubscriptionsRepositoryImpl(
            premiumSubscriptionsManager = premiumSubscriptionsManager,
        )
    }

    @Provides
    fun provideGetUserActiveSubscriptionPeriodsInteractor(
        premiumSubscriptionsManager: SubscriptionsManager,
    ): GetUserActiveSubscriptionPeriodsInteractor {
        return SubscriptionStatusProviderImpl(
            premiumSubscriptionsManager = premiumSubscriptionsManager,
        )
    }

    /**
     * The cancellation lookup pairs the manager with ResultHandler. It is one of three providers
     * in this module that take that handler; the others are the remote config status provider and
     * the trial event provider.
     */
    @Provides
    fun provideGetUserCancelledSubscriptionInteractor(
        premiumSubscriptionsManager: SubscriptionsManager,
        resultHandler: ResultHandler,
    ): GetUserCancelledSubscriptionInteractor {
        return GetUserCancelledSubscriptionInteractorImpl(
            premiumSubscriptionsManager = premiumSubscriptionsManager,
            resultHandler = resultHandler,
        )
    }

    @Provides
    fun provideHasUserActivePremiumInteractor(
        premiumSubscriptionsManager: SubscriptionsManager,
    ): HasUserActivePremiumInteractor {
        return HasUserActivePremiumInteractorImpl(
            premiumSubscriptionsManager = premiumSubscriptionsManager,
        )
    }

    @Provides
    fun provideSubscriptionPurchasedInteractor(
        premiumSubscriptionsManager: SubscriptionsManager,
    ): SubscriptionPurchasedInteractor {
        return SubscriptionPurchaseConsumerImpl(
            premiumSubscriptionsManager = premiumSubscriptionsManager,
        )
    }

    /**
     * This provider needs every dependency type the module uses: local settings, remote config,
     * result handling, analytics and the subscription manager. Adding a constructor parameter to
     * the implementation requires a matching parameter here, and the component must be able to
     * supply that type.
     */
    @Provides
    fun provideSendRealTrialSubscriptionEventInteractor(
        settingsLocalSource: SettingsLocalSource,
        remoteConfigSource: RemoteConfigSource,
        resultHandler: ResultHandler,
        analytics: AnalyticsTracker,
        premiumSubscriptionsManager: SubscriptionsManager,
    ): SendRealTrialSubscriptionEventInteractor {
        return SendRealTrialSubscriptionEventInteractorImpl(
            settingsLocalSource = settingsLocalSource,
            remoteConfigSource = remoteConfigSource,
            resultHandler = resultHandler,
            analytics = analytics,
            premiumSubscriptionsManager = premiumSubscriptionsManager,
        )
    }
}
