/*
 * Builds the subscriptions interactors in Dagger's component style. A Builder collects a
 * SubscriptionsBlComponent, fills in a default SubscriptionsInteractorModule, and returns a
 * ComponentImpl. Each ComponentImpl getter pulls the upstream objects it needs from that component
 * at call time and rejects null ones. It then passes them, with the module, to a static factory
 * method that asks the module for the interactor. Only the module and the component are stored, so
 * the module alone decides whether repeated calls share an instance. setDependencies must be
 * called before build.
 */
package com.valvorix.common.common_bl.subscriptions.di;

import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.DisposeSubscriptionManagerInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionPaywallInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionProfileIdInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionRemoteConfigStatusInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionSettingsVariantInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionViewConfigurationInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.GetUserActiveSubscriptionPeriodsInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.GetUserCancelledSubscriptionInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.SendRealTrialSubscriptionEventInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.SubscriptionPurchasedInteractor;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager;

/**
 * The only entry point here is the static builder(); components are obtained through
 * Builder.build().
 */
public abstract class SubscriptionsComponents {

    /**
     * Returns a new Builder on every call, so what is set on one builder never affects another.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only the dependencies can be set from outside; the module has no setter and is always
     * created by build().
     */
    public static final class Builder {

        /**
         * Upstream source of the settings store, remote config, result handler, analytics and
         * subscriptions manager; build() refuses to run while this is null.
         */
        private SubscriptionsBlComponent dependencies;

        /**
         * Stays null until the first build() call creates a SubscriptionsInteractorModule.
         */
        private SubscriptionsInteractorModule subscriptionsModule;

        private Builder() {
        }

        public Builder setDependencies(SubscriptionsBlComponent subscriptionsBlComponent) {
            // Fails at once on a null argument rather than later in build(); the cast does not
            // change the value.
            this.dependencies = (SubscriptionsBlComponent) dagger.internal.Preconditions.checkNotNull(subscriptionsBlComponent);
            return this;
        }

        public SubscriptionsDomainHolder build() {
            // If build() is called twice on one builder, the second call reuses the module from
            // the first, so both components share that module.
            if (subscriptionsModule == null) {
                subscriptionsModule = new SubscriptionsInteractorModule();
            }
            // Throws IllegalStateException when setDependencies was never called, so no component
            // exists without its upstream source.
            dagger.internal.Preconditions.checkBuilderRequirement(dependencies, SubscriptionsBlComponent.class);
            return new ComponentImpl(subscriptionsModule, dependencies);
        }
    }

    /**
     * Holds only the module and the upstream component. Every getter goes through its factory
     * again on each call instead of caching the interactor.
     */
    private static final class ComponentImpl extends SubscriptionsDomainHolder {

        private final SubscriptionsInteractorModule subscriptionsModule;

        private final SubscriptionsBlComponent dependencies;

        private final ComponentImpl component = this;

        /**
         * The parameter named component is the upstream SubscriptionsBlComponent, stored as
         * dependencies, not this ComponentImpl.
         */
        private ComponentImpl(SubscriptionsInteractorModule subscriptionsModule, SubscriptionsBlComponent component) {
            this.subscriptionsModule = subscriptionsModule;
            this.dependencies = component;
        }

        @Override
        public GetSubscriptionProfileIdInteractor getGetSubscriptionProfileIdInteractor() {
            // Pattern shared by every getter. Each dependency is fetched now, and
            // checkNotNullFromComponent throws if the upstream returns null. The factory then
            // rejects a null interactor from the module.
            return SubscriptionsObserverFactory.provideSubscriptionsObserver(subscriptionsModule, (SubscriptionsManager) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionsCoreRepository()));
        }

        @Override
        public CheckShouldShowTopBarSubscriptionButtonInteractor getCheckShouldShowTopBarSubscriptionButtonInteractor() {
            return SubscriptionRepositoryFactory.provideSubscriptionRepository(subscriptionsModule, (SubscriptionsManager) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionsCoreRepository()));
        }

        @Override
        public SendRealTrialSubscriptionEventInteractor getSendRealTrialSubscriptionEventInteractor() {
            // The widest wiring: five upstream objects are passed positionally in the factory's
            // order of settings store, remote config, result handler, analytics and manager.
            // Because each has a distinct type, a misordering fails to compile.
            return SubscriptionsSyncUseCaseFactory.provideSubscriptionsSyncUseCase(subscriptionsModule, (SettingsLocalSource) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getMainSettingsStore()), (RemoteConfigSource) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getRemoteSettingsSource()), (ResultHandler) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getResultHandler()), (AnalyticsTracker) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsApi()), (SubscriptionsManager) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionsCoreRepository()));
        }

        @Override
        public GetUserActiveSubscriptionPeriodsInteractor getGetUserActiveSubscriptionPeriodsInteractor() {
            // The manager is fetched again on this call, not reused from an earlier getter.
            return SubscriptionsCacheFactory.provideSubscriptionsCache(subscriptionsModule, (SubscriptionsManager) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionsCoreRepository()));
        }

        @Override
        public DisposeSubscriptionManagerInteractor getDisposeSubscriptionManagerInteractor() {
            return SubscriptionStoreFactory.provideSubscriptionStore(subscriptionsModule, (SubscriptionsManager) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionsCoreRepository()));
        }

        @Override
        public GetSubscriptionSettingsVariantInteractor getGetSubscriptionSettingsVariantInteractor() {
            return SubscriptionsLoaderFactory.provideSubscriptionsLoader(subscriptionsModule, (SubscriptionsManager) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionsCoreRepository()));
        }

        @Override
        public SubscriptionPurchasedInteractor getSubscriptionPurchasedInteractor() {
            return SubscriptionsUpdaterFactory.provideSubscriptionsUpdater(subscriptionsModule, (SubscriptionsManager) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionsCoreRepository()));
        }

        @Override
        public HasUserActivePremiumInteractor getHasUserActivePremiumInteractor() {
            return SubscriptionsFilterFactory.provideSubscriptionsFilter(subscriptionsModule, (SubscriptionsManager) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionsCoreRepository()));
        }

        @Override
        public GetSubscriptionRemoteConfigStatusInteractor getGetSubscriptionRemoteConfigStatusInteractor() {
            // The only getter that needs no SubscriptionsManager; it is built from remote config
            // and the result handler alone.
            return SubscriptionsRemoteSourceFactory.provideSubscriptionsRemoteSource(subscriptionsModule, (RemoteConfigSource) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getRemoteSettingsSource()), (ResultHandler) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getResultHandler()));
        }

        @Override
        public GetUserCancelledSubscriptionInteractor getGetUserCancelledSubscriptionInteractor() {
            // The result handler comes after the manager, matching the factory's parameter order.
            return SubscriptionsResultHandlerFactory.provideSubscriptionsResultHandler(subscriptionsModule, (SubscriptionsManager) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionsCoreRepository()), (ResultHandler) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getResultHandler()));
        }

        @Override
        public GetSubscriptionViewConfigurationInteractor getGetSubscriptionViewConfigurationInteractor() {
            return SubscriptionsMapperFactory.provideSubscriptionsMapper(subscriptionsModule, (SubscriptionsManager) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionsCoreRepository()));
        }

        @Override
        public GetSubscriptionPaywallInteractor getGetSubscriptionPaywallInteractor() {
            // Needs the main settings store as well as the manager; the store is passed second, as
            // the factory signature requires.
            return SubscriptionsValidatorFactory.provideSubscriptionsValidator(subscriptionsModule, (SubscriptionsManager) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionsCoreRepository()), (SettingsLocalSource) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getMainSettingsStore()));
        }
    }
}
