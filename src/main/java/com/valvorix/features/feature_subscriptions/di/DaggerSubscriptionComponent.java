/*
 * Builds the subscription feature's graph and injects a view model factory into
 * SubscriptionFragment. The constructor wires the providers once. Some read straight from
 * SubscriptionDependencies, while others are module factories layered on them: the mapper on
 * resource manager and app type, the screen state on the mapper, and SubscriptionActions on
 * analytics. Nothing is scoped, so every get walks the chain again down to the dependencies. Each
 * inject call builds a fresh SubscriptionViewModelFactory that holds providers rather than values,
 * so injection itself fetches no dependency.
 */
package com.valvorix.features.feature_subscriptions.di;

import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionPaywallInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionViewConfigurationInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.GetUserActiveSubscriptionPeriodsInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.SubscriptionPurchasedInteractor;
import com.valvorix.common.common_ui.presentation.mapper.subscriptions.SubscriptionTitleMapper;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.features.feature_subscriptions.domain.SubscriptionActions;
import com.valvorix.features.feature_subscriptions.presentation.screen.SubscriptionFragment;
import com.valvorix.features.feature_subscriptions.presentation.screen.SubscriptionFragmentBinder;
import com.valvorix.features.feature_subscriptions.presentation.screen.view_model.SubscriptionViewModelFactory;
import com.valvorix.features.feature_subscriptions.presentation.state.SubscriptionScreenStateReducer;

import dagger.internal.Provider;

public abstract class DaggerSubscriptionComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Has no setter, so build always creates a new SubscriptionModule2 for each component.
     */
    private SubscriptionModule2 subscriptionModule2;

    private SubscriptionDependencies subscriptionDependencies;

    private Builder() {
    }

    public Builder subscriptionDependencies(SubscriptionDependencies subscriptionDependencies) {
      // Null is rejected here with a NullPointerException.
      this.subscriptionDependencies = dagger.internal.Preconditions.checkNotNull(subscriptionDependencies);
      return this;
    }

    public SubscriptionComponent build() {
      if (subscriptionModule2 == null) {
        this.subscriptionModule2 = new SubscriptionModule2();
      }
      // Throws IllegalStateException when subscriptionDependencies was never supplied, since it
      // has no default.
      dagger.internal.Preconditions.checkBuilderRequirement(subscriptionDependencies, SubscriptionDependencies.class);
      return new SubscriptionComponentImpl(subscriptionModule2, subscriptionDependencies);
    }
  }

  private static final class SubscriptionComponentImpl extends SubscriptionComponent {
    private final SubscriptionComponentImpl subscriptionComponentImpl = this;

    private Provider<SubscriptionPurchasedInteractor> subscriptionRepositoryProvider;

    private Provider<ResourceManager> resourceManagerProvider;

    private Provider<AppTypeHolder> appTypeHolderProvider;

    private Provider<SubscriptionTitleMapper> subscriptionMapperProvider;

    private Provider<SubscriptionScreenStateReducer> subscriptionStateProvider;

    private Provider<NavigationRouter> navigationProvider;

    private Provider<GetSubscriptionPaywallInteractor> subscriptionCheckerProvider;

    private Provider<GetSubscriptionViewConfigurationInteractor> subscriptionUseCaseProvider;

    /**
     * Holds the GetUserActiveSubscriptionPeriodsInteractor that comes from getRouter.
     */
    private Provider<GetUserActiveSubscriptionPeriodsInteractor> routerProvider;

    private Provider<AnalyticsTracker> analyticsProvider;

    /**
     * Yields SubscriptionActions built by the module from the analytics tracker, not a value taken
     * from the dependencies.
     */
    private Provider<SubscriptionActions> subscriptionFeatureProvider;

    private Provider<EventMediator> eventMediatorProvider;

    private SubscriptionComponentImpl(SubscriptionModule2 subscriptionModule2,
        SubscriptionDependencies subscriptionDependenciesParam) {
      initialize(subscriptionModule2, subscriptionDependenciesParam);
    }

    /**
     * The statements run in dependency order because each create call copies the provider fields
     * it is given at that moment. The resource manager and app type providers must exist before
     * the mapper factory, the mapper before the state factory, and analytics before
     * subscriptionFeatureProvider. Moving one of those create calls earlier would pass it null,
     * and it would fail on its first get.
     */
    private void initialize(final SubscriptionModule2 subscriptionModule2,
        final SubscriptionDependencies subscriptionDependenciesParam) {
      this.subscriptionRepositoryProvider = new SubscriptionRepositoryProvider(subscriptionDependenciesParam);
      this.resourceManagerProvider = new ResourceManagerProvider(subscriptionDependenciesParam);
      this.appTypeHolderProvider = new AppTypeHolderProvider(subscriptionDependenciesParam);
      // Example: one subscriptionStateProvider.get calls this factory's get. That calls
      // getResourceManager and getAppTypeHolder on the dependencies, then
      // provideSubscriptionProductsUIMapper, and finally provideSubscriptionState.
      this.subscriptionMapperProvider = SubscriptionMapperFactory.create(subscriptionModule2, resourceManagerProvider, appTypeHolderProvider);
      this.subscriptionStateProvider = SubscriptionStateFactory.create(subscriptionModule2, subscriptionMapperProvider);
      this.navigationProvider = new NavigationProvider(subscriptionDependenciesParam);
      this.subscriptionCheckerProvider = new SubscriptionCheckerProvider(subscriptionDependenciesParam);
      this.subscriptionUseCaseProvider = new SubscriptionUseCaseProvider(subscriptionDependenciesParam);
      this.routerProvider = new RouterProvider(subscriptionDependenciesParam);
      this.analyticsProvider = new AnalyticsProviderImpl(subscriptionDependenciesParam);
      this.subscriptionFeatureProvider = SubscriptionAnalyticsFactory.create(subscriptionModule2, analyticsProvider);
      this.eventMediatorProvider = new EventMediatorProvider(subscriptionDependenciesParam);
    }

    @Override
    public void inject(SubscriptionFragment fragment) {
      injectSubscriptionFragment(fragment);
    }

    /**
     * inject does not use the returned instance; only the binder call's effect on the fragment
     * matters.
     */
    private SubscriptionFragment injectSubscriptionFragment(SubscriptionFragment instance) {
      SubscriptionFragmentBinder.bindViewModel(instance, createFactoryOfSubscriptionViewModel());
      return instance;
    }

    /**
     * Passes eight providers; the resource manager, app type holder, mapper and analytics reach
     * the view model only through the state and actions providers. A new factory is made for each
     * injection.
     */
    private SubscriptionViewModelFactory createFactoryOfSubscriptionViewModel() {
      return new SubscriptionViewModelFactory(subscriptionRepositoryProvider, subscriptionStateProvider, navigationProvider, subscriptionCheckerProvider, subscriptionUseCaseProvider, routerProvider, subscriptionFeatureProvider, eventMediatorProvider);
    }

    /**
     * Like each provider class below, this one keeps the dependencies reference and calls its
     * getter on every get with no caching, so the dependencies' own getters decide whether
     * instances are reused.
     */
    private static final class SubscriptionRepositoryProvider implements Provider<SubscriptionPurchasedInteractor> {
      private final SubscriptionDependencies subscriptionDependencies;

      SubscriptionRepositoryProvider(SubscriptionDependencies subscriptionDependencies) {
        this.subscriptionDependencies = subscriptionDependencies;
      }

      @Override
      public SubscriptionPurchasedInteractor get() {
        // A null return from the dependencies throws NullPointerException here, at the point of
        // use, rather than at build time.
        return dagger.internal.Preconditions.checkNotNullFromComponent(subscriptionDependencies.getSubscriptionRepository());
      }
    }

    private static final class ResourceManagerProvider implements Provider<ResourceManager> {
      private final SubscriptionDependencies subscriptionDependencies;

      ResourceManagerProvider(SubscriptionDependencies subscriptionDependencies) {
        this.subscriptionDependencies = subscriptionDependencies;
      }

      @Override
      public ResourceManager get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(subscriptionDependencies.getResourceManager());
      }
    }

    private static final class AppTypeHolderProvider implements Provider<AppTypeHolder> {
      private final SubscriptionDependencies subscriptionDependencies;

      AppTypeHolderProvider(SubscriptionDependencies subscriptionDependencies) {
        this.subscriptionDependencies = subscriptionDependencies;
      }

      @Override
      public AppTypeHolder get() {
        // Read only by SubscriptionMapperFactory and never passed to the view model factory
        // directly.
        return dagger.internal.Preconditions.checkNotNullFromComponent(subscriptionDependencies.getAppTypeHolder());
      }
    }

    private static final class NavigationProvider implements Provider<NavigationRouter> {
      private final SubscriptionDependencies subscriptionDependencies;

      NavigationProvider(SubscriptionDependencies subscriptionDependencies) {
        this.subscriptionDependencies = subscriptionDependencies;
      }

      @Override
      public NavigationRouter get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(subscriptionDependencies.getNavigation());
      }
    }

    private static final class SubscriptionCheckerProvider implements Provider<GetSubscriptionPaywallInteractor> {
      private final SubscriptionDependencies subscriptionDependencies;

      SubscriptionCheckerProvider(SubscriptionDependencies subscriptionDependencies) {
        this.subscriptionDependencies = subscriptionDependencies;
      }

      @Override
      public GetSubscriptionPaywallInteractor get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(subscriptionDependencies.getSubscriptionChecker());
      }
    }

    private static final class SubscriptionUseCaseProvider implements Provider<GetSubscriptionViewConfigurationInteractor> {
      private final SubscriptionDependencies subscriptionDependencies;

      SubscriptionUseCaseProvider(SubscriptionDependencies subscriptionDependencies) {
        this.subscriptionDependencies = subscriptionDependencies;
      }

      @Override
      public GetSubscriptionViewConfigurationInteractor get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(subscriptionDependencies.getUseCase());
      }
    }

    private static final class RouterProvider implements Provider<GetUserActiveSubscriptionPeriodsInteractor> {
      private final SubscriptionDependencies subscriptionDependencies;

      RouterProvider(SubscriptionDependencies subscriptionDependencies) {
        this.subscriptionDependencies = subscriptionDependencies;
      }

      @Override
      public GetUserActiveSubscriptionPeriodsInteractor get() {
        // Calls getRouter, which is typed to return GetUserActiveSubscriptionPeriodsInteractor.
        return dagger.internal.Preconditions.checkNotNullFromComponent(subscriptionDependencies.getRouter());
      }
    }

    private static final class AnalyticsProviderImpl implements Provider<AnalyticsTracker> {
      private final SubscriptionDependencies subscriptionDependencies;

      AnalyticsProviderImpl(SubscriptionDependencies subscriptionDependencies) {
        this.subscriptionDependencies = subscriptionDependencies;
      }

      @Override
      public AnalyticsTracker get() {
        // Consumed only through SubscriptionAnalyticsFactory, which turns the tracker into
        // SubscriptionActions.
        return dagger.internal.Preconditions.checkNotNullFromComponent(subscriptionDependencies.getAnalytics());
      }
    }

    private static final class EventMediatorProvider implements Provider<EventMediator> {
      private final SubscriptionDependencies subscriptionDependencies;

      EventMediatorProvider(SubscriptionDependencies subscriptionDependencies) {
        this.subscriptionDependencies = subscriptionDependencies;
      }

      @Override
      public EventMediator get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(subscriptionDependencies.getEventMediator());
      }
    }
  }
}
