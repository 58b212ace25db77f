/*
 * Builds the onboarding object graph and injects OnboardingFragment. Builder requires an
 * OnboardingDependencies parent and always supplies a default OnboardingModule. build creates
 * OnboardingComponentImpl, whose initialize sets up one provider per dependency. Thin adapters
 * read each dependency from the parent on every get, and module-backed factories derive the UI
 * mapper, state reducer and onboarding navigator from those adapters. Everything feeds
 * OnboardingViewModelFactory_Factory.create. inject then gives the fragment a DoubleCheck lazy over that
 * provider, plus the two authenticators fetched straight from the parent.
 */
package com.valvorix.features.onboarding.di;

import com.valvorix.common.common_bl.settings.domain.CheckShouldShowFacebookAuthInteractor;
import com.valvorix.common.common_bl.settings.domain.GetPushSettingsInteractor;
import com.valvorix.common.common_bl.settings.domain.SaveOnboardingIsShownInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionPaywallInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionRemoteConfigStatusInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionViewConfigurationInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.SubscriptionPurchasedInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.features.onboarding.domain.OnboardingAnalytics;
import com.valvorix.features.onboarding.presentation.mapper.OnboardingCommonUIMapper;
import com.valvorix.features.onboarding.presentation.screen.OnboardingFragment;
import com.valvorix.features.onboarding.presentation.screen.OnboardingFragmentInjector;
import com.valvorix.features.onboarding.presentation.screen.state.OnboardingStateReducer;
import com.valvorix.features.onboarding.presentation.screen.view_model.OnboardingViewModelFactory_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DaggerOnboardingComponent {
   public static Builder builder() {
      return new Builder();
   }

   /**
    * Each build call returns a new, independent component. If one Builder is reused, the module
    * created on the first build is kept and shared by later components.
    */
   public static final class Builder {
      private OnboardingModule module;
      private OnboardingDependencies parentComponent;

      private Builder() {
      }

      public OnboardingComponent build() {
         // Builder has no setter for the module, so the first build always creates a default
         // OnboardingModule here.
         if (this.module == null) {
            this.module = new OnboardingModule();
         }

         // Throws when setParentComponent was never called. Every adapter provider, and the
         // authenticator lookups in inject, read from this parent.
         Preconditions.checkBuilderRequirement(this.parentComponent, OnboardingDependencies.class);
         return new DaggerOnboardingComponent.OnboardingComponentImpl(this.module, this.parentComponent);
      }

      public Builder setParentComponent(OnboardingDependencies parentComponent) {
         // A null parent is rejected immediately, so the error points at the caller rather than at
         // a later get inside the graph.
         this.parentComponent = Preconditions.checkNotNull(parentComponent);
         return this;
      }
   }

   /**
    * Holds one provider per dependency, all created once in initialize and reused for every
    * injection. Apart from the per-fragment DoubleCheck lazy, nothing shown here caches a value,
    * so each get goes back to the parent or the module.
    */
   private static final class OnboardingComponentImpl extends OnboardingComponent {
      private final DaggerOnboardingComponent.OnboardingComponentImpl self;
      private Provider<AnalyticsTracker> analyticsProvider;
      private Provider<GetCurrentUserIdInteractor> currentUserProvider;
      private Provider<EventMediator> eventMediatorProvider;
      private Provider<AuthInteractor> getAuthInteractorProvider;
      /**
       * Despite the field name, holds the GetSubscriptionRemoteConfigStatusInteractor provider,
       * which reads the parent's subscriptionPurchase().
       */
      private Provider<GetSubscriptionRemoteConfigStatusInteractor> getSubscriptionPurchaseRepository;
      /**
       * Holds the GetSubscriptionViewConfigurationInteractor provider, which reads the parent's
       * subscriptionRepository().
       */
      private Provider<GetSubscriptionViewConfigurationInteractor> getSubscriptionRepositoryProvider;
      private final OnboardingDependencies parentComponent;
      private Provider<OnboardingAnalytics> providerOnboardingInteractorProvider;
      private Provider<AppTypeHolder> appTypeHolderProvider;
      private Provider<NavigationRouter> navigationRouterProvider;
      private Provider<ResourceManager> resourceManagerProvider;
      private Provider<OnboardingCommonUIMapper> mapperProvider;
      private Provider<OnboardingStateReducer> stateReducerProvider;
      private Provider<GetPushSettingsInteractor> settingsGetPushSettingsUseCaseProvider;
      private Provider<CheckShouldShowFacebookAuthInteractor> settingsInteractorProvider;
      private Provider<SaveOnboardingIsShownInteractor> settingsUseCaseProvider;
      /**
       * Holds the GetSubscriptionPaywallInteractor provider, which reads the parent's
       * subscriptionInteractor().
       */
      private Provider<GetSubscriptionPaywallInteractor> subscriptionDependenciesInteractor;
      /**
       * Holds the SubscriptionPurchasedInteractor provider, which reads the parent's
       * subscriptionUseCase().
       */
      private Provider<SubscriptionPurchasedInteractor> subscriptionDependenciesUseClass;
      private Provider<HasUserActivePremiumInteractor> subscriptionStatusProvider;
      /**
       * Raw provider returned by OnboardingViewModelFactory_Factory.create. Each injection wraps it in
       * its own DoubleCheck lazy.
       */
      private Provider viewModelFactoryProvider;

      /**
       * The parent is stored before initialize runs. Apart from initialize, which receives it as
       * an argument, only injectOnboardingFragment reads it, to fetch the two authenticators.
       */
      private OnboardingComponentImpl(OnboardingModule module, OnboardingDependencies parentComponent) {
         this.self = this;
         this.parentComponent = parentComponent;
         this.initialize(module, parentComponent);
      }

      /**
       * Order matters wherever a factory receives an earlier field. The mapper needs the app type
       * holder and resource manager providers, the state reducer needs the mapper, the navigator
       * needs analytics, and the view model factory needs all fourteen. Reading a field before it
       * is assigned would pass null. The parent adapters only capture the parent reference and
       * call nothing until get.
       */
      private void initialize(OnboardingModule module, OnboardingDependencies parentComponent) {
         this.navigationRouterProvider = new DaggerOnboardingComponent.OnboardingComponentImpl.NavigationProvider(parentComponent);
         this.eventMediatorProvider = new DaggerOnboardingComponent.OnboardingComponentImpl.EventMediatorProvider(parentComponent);
         this.appTypeHolderProvider = new DaggerOnboardingComponent.OnboardingComponentImpl.AppTypeHolderProvider(parentComponent);
         this.resourceManagerProvider = new DaggerOnboardingComponent.OnboardingComponentImpl.ResourceManagerProvider(
            parentComponent
         );
         // The mapper is built by the module from the parent's app type holder and resource
         // manager. PresentationMapperFactory calls the module again on every get.
         this.mapperProvider = PresentationMapperFactory.create(module, this.appTypeHolderProvider, this.resourceManagerProvider);
         // Each reducer request first pulls a mapper from mapperProvider, so one reducer get
         // triggers a fresh mapper call into the module.
         this.stateReducerProvider = ScreenStateFactory.create(module, this.mapperProvider);
         this.currentUserProvider = new DaggerOnboardingComponent.OnboardingComponentImpl.CurrentUserProvider(parentComponent);
         // The SubscriptionPurchasedInteractor adapter is stored under the field named
         // subscriptionDependenciesUseClass.
         this.subscriptionDependenciesUseClass = new DaggerOnboardingComponent.OnboardingComponentImpl.SubscriptionStatusUseCaseProvider(
            parentComponent
         );
         this.subscriptionStatusProvider = new DaggerOnboardingComponent.OnboardingComponentImpl.SubscriptionStatusProvider(
            parentComponent
         );
         // The GetPushSettingsInteractor adapter reads the parent accessor named
         // settingsRepository().
         this.settingsGetPushSettingsUseCaseProvider = new DaggerOnboardingComponent.OnboardingComponentImpl.SettingsProvider(
            parentComponent
         );
         this.settingsUseCaseProvider = new DaggerOnboardingComponent.OnboardingComponentImpl.SettingsUseCaseProvider(parentComponent);
         this.getAuthInteractorProvider = new DaggerOnboardingComponent.OnboardingComponentImpl.AuthInteractorProvider(parentComponent);
         this.analyticsProvider = new DaggerOnboardingComponent.OnboardingComponentImpl.AnalyticsProvider(parentComponent);
         // The navigator is produced by the module from the parent's analytics tracker, which is
         // resolved on each get.
         this.providerOnboardingInteractorProvider = OnboardingInteractorFactory.create(module, this.analyticsProvider);
         this.subscriptionDependenciesInteractor = new DaggerOnboardingComponent.OnboardingComponentImpl.SubscriptionInteractorProvider(
            parentComponent
         );
         this.getSubscriptionRepositoryProvider = new DaggerOnboardingComponent.OnboardingComponentImpl.SubscriptionRepositoryProvider(
            parentComponent
         );
         this.getSubscriptionPurchaseRepository = new DaggerOnboardingComponent.OnboardingComponentImpl.SubscriptionPurchaseProvider(
            parentComponent
         );
         this.settingsInteractorProvider = new DaggerOnboardingComponent.OnboardingComponentImpl.SettingsInteractorProvider(
            parentComponent
         );
         // The fourteen providers are passed positionally, so their order must match the parameter
         // order of OnboardingViewModelFactory_Factory.create when a dependency is added or moved.
         this.viewModelFactoryProvider = OnboardingViewModelFactory_Factory.create(
            this.navigationRouterProvider,
            this.eventMediatorProvider,
            this.stateReducerProvider,
            this.currentUserProvider,
            this.subscriptionDependenciesUseClass,
            this.subscriptionStatusProvider,
            this.settingsGetPushSettingsUseCaseProvider,
            this.settingsUseCaseProvider,
            this.getAuthInteractorProvider,
            this.providerOnboardingInteractorProvider,
            this.subscriptionDependenciesInteractor,
            this.getSubscriptionRepositoryProvider,
            this.getSubscriptionPurchaseRepository,
            this.settingsInteractorProvider
         );
      }

      /**
       * The three setters do not depend on one another. A new DoubleCheck lazy is made on every
       * call, so each fragment instance gets its own view model factory, created at most once and
       * only when first requested.
       */
      private OnboardingFragment injectOnboardingFragment(OnboardingFragment fragment) {
         OnboardingFragmentInjector.injectViewModelFactory(fragment, DoubleCheck.lazy(this.viewModelFactoryProvider));
         // Unlike the view model factory, the authenticators are fetched eagerly at injection time
         // and not through a provider. A null result from the parent throws a NullPointerException
         // here.
         OnboardingFragmentInjector.injectGoogleAuth(fragment, Preconditions.checkNotNullFromComponent(this.parentComponent.googleAuthenticator()));
         OnboardingFragmentInjector.injectFacebookAuth(fragment, Preconditions.checkNotNullFromComponent(this.parentComponent.facebookAuthenticator()));
         return fragment;
      }

      @Override
      public void inject(OnboardingFragment fragment) {
         // Public entry point. It discards the returned fragment, which is the same object that
         // was passed in.
         this.injectOnboardingFragment(fragment);
      }

      /**
       * This and each adapter below hold only the parent and call one matching accessor on every
       * get, without caching. checkNotNullFromComponent throws a NullPointerException if that
       * accessor returns null.
       */
      private static final class AnalyticsProvider implements Provider<AnalyticsTracker> {
         private final OnboardingDependencies component;

         AnalyticsProvider(OnboardingDependencies component) {
            this.component = component;
         }

         @Override
         public AnalyticsTracker get() {
            return Preconditions.checkNotNullFromComponent(this.component.analyticsTracker());
         }
      }

      private static final class AppTypeHolderProvider implements Provider<AppTypeHolder> {
         private final OnboardingDependencies component;

         AppTypeHolderProvider(OnboardingDependencies component) {
            this.component = component;
         }

         @Override
         public AppTypeHolder get() {
            return Preconditions.checkNotNullFromComponent(this.component.appTypeHolder());
         }
      }

      private static final class AuthInteractorProvider implements Provider<AuthInteractor> {
         private final OnboardingDependencies component;

         AuthInteractorProvider(OnboardingDependencies component) {
            this.component = component;
         }

         @Override
         public AuthInteractor get() {
            return Preconditions.checkNotNullFromComponent(this.component.authInteractor());
         }
      }

      private static final class CurrentUserProvider implements Provider<GetCurrentUserIdInteractor> {
         private final OnboardingDependencies component;

         CurrentUserProvider(OnboardingDependencies component) {
            this.component = component;
         }

         @Override
         public GetCurrentUserIdInteractor get() {
            return Preconditions.checkNotNullFromComponent(this.component.currentUser());
         }
      }

      private static final class EventMediatorProvider implements Provider<EventMediator> {
         private final OnboardingDependencies component;

         EventMediatorProvider(OnboardingDependencies component) {
            this.component = component;
         }

         @Override
         public EventMediator get() {
            return Preconditions.checkNotNullFromComponent(this.component.eventMediator());
         }
      }

      private static final class NavigationProvider implements Provider<NavigationRouter> {
         private final OnboardingDependencies component;

         NavigationProvider(OnboardingDependencies component) {
            this.component = component;
         }

         @Override
         public NavigationRouter get() {
            return Preconditions.checkNotNullFromComponent(this.component.navigationRouter());
         }
      }

      private static final class ResourceManagerProvider implements Provider<ResourceManager> {
         private final OnboardingDependencies component;

         ResourceManagerProvider(OnboardingDependencies component) {
            this.component = component;
         }

         @Override
         public ResourceManager get() {
            return Preconditions.checkNotNullFromComponent(this.component.resourceManager());
         }
      }

      /**
       * Supplies CheckShouldShowFacebookAuthInteractor from the parent's settingsInteractor().
       */
      private static final class SettingsInteractorProvider implements Provider<CheckShouldShowFacebookAuthInteractor> {
         private final OnboardingDependencies component;

         SettingsInteractorProvider(OnboardingDependencies component) {
            this.component = component;
         }

         @Override
         public CheckShouldShowFacebookAuthInteractor get() {
            return Preconditions.checkNotNullFromComponent(this.component.settingsInteractor());
         }
      }

      /**
       * Supplies GetPushSettingsInteractor from the parent's settingsRepository(), despite the
       * adapter's name.
       */
      private static final class SettingsProvider implements Provider<GetPushSettingsInteractor> {
         private final OnboardingDependencies component;

         SettingsProvider(OnboardingDependencies component) {
            this.component = component;
         }

         @Override
         public GetPushSettingsInteractor get() {
            return Preconditions.checkNotNullFromComponent(this.component.settingsRepository());
         }
      }

      /**
       * Supplies SaveOnboardingIsShownInteractor from the parent's settingsUseCase().
       */
      private static final class SettingsUseCaseProvider implements Provider<SaveOnboardingIsShownInteractor> {
         private final OnboardingDependencies component;

         SettingsUseCaseProvider(OnboardingDependencies component) {
            this.component = component;
         }

         @Override
         public SaveOnboardingIsShownInteractor get() {
            return Preconditions.checkNotNullFromComponent(this.component.settingsUseCase());
         }
      }

      /**
       * Supplies GetSubscriptionPaywallInteractor from the parent's subscriptionInteractor().
       */
      private static final class SubscriptionInteractorProvider implements Provider<GetSubscriptionPaywallInteractor> {
         private final OnboardingDependencies component;

         SubscriptionInteractorProvider(OnboardingDependencies component) {
            this.component = component;
         }

         @Override
         public GetSubscriptionPaywallInteractor get() {
            return Preconditions.checkNotNullFromComponent(this.component.subscriptionInteractor());
         }
      }

      /**
       * Supplies GetSubscriptionRemoteConfigStatusInteractor from the parent's
       * subscriptionPurchase(), despite the adapter's name.
       */
      private static final class SubscriptionPurchaseProvider implements Provider<GetSubscriptionRemoteConfigStatusInteractor> {
         private final OnboardingDependencies component;

         SubscriptionPurchaseProvider(OnboardingDependencies component) {
            this.component = component;
         }

         @Override
         public GetSubscriptionRemoteConfigStatusInteractor get() {
            return Preconditions.checkNotNullFromComponent(this.component.subscriptionPurchase());
         }
      }

      /**
       * Supplies GetSubscriptionViewConfigurationInteractor from the parent's
       * subscriptionRepository().
       */
      private static final class SubscriptionRepositoryProvider implements Provider<GetSubscriptionViewConfigurationInteractor> {
         private final OnboardingDependencies component;

         SubscriptionRepositoryProvider(OnboardingDependencies component) {
            this.component = component;
         }

         @Override
         public GetSubscriptionViewConfigurationInteractor get() {
            return Preconditions.checkNotNullFromComponent(this.component.subscriptionRepository());
         }
      }

      /**
       * Supplies HasUserActivePremiumInteractor from the parent's subscriptionStatus().
       */
      private static final class SubscriptionStatusProvider implements Provider<HasUserActivePremiumInteractor> {
         private final OnboardingDependencies component;

         SubscriptionStatusProvider(OnboardingDependencies component) {
            this.component = component;
         }

         @Override
         public HasUserActivePremiumInteractor get() {
            return Preconditions.checkNotNullFromComponent(this.component.subscriptionStatus());
         }
      }

      /**
       * Supplies SubscriptionPurchasedInteractor from the parent's subscriptionUseCase(). It is
       * stored in the field named subscriptionDependenciesUseClass.
       */
      private static final class SubscriptionStatusUseCaseProvider implements Provider<SubscriptionPurchasedInteractor> {
         private final OnboardingDependencies component;

         SubscriptionStatusUseCaseProvider(OnboardingDependencies component) {
            this.component = component;
         }

         @Override
         public SubscriptionPurchasedInteractor get() {
            return Preconditions.checkNotNullFromComponent(this.component.subscriptionUseCase());
         }
      }
   }
}
