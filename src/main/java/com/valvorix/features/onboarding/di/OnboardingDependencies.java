/*
 * Contract that the parent graph must fulfil for the onboarding component, with one accessor per
 * dependency. The onboarding component reads most accessors through adapter providers on every
 * get. It reads the two authenticators directly, once per fragment injection. Any accessor that
 * returns null makes the component throw at the moment that dependency is requested. It extends
 * ModuleInjector.
 */
package com.valvorix.features.onboarding.di;

import com.valvorix.common.common_bl.settings.domain.GetPushSettingsInteractor;
import com.valvorix.common.common_bl.settings.domain.SaveOnboardingIsShownInteractor;
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowFacebookAuthInteractor;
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
import com.valvorix.core.core_auth.data.facebook.FacebookAuthSource;
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor;
import com.valvorix.core.core_auth.presentation.google.GoogleSignInHandler;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.module_injector.ModuleInjector;

public interface OnboardingDependencies extends ModuleInjector {
   AnalyticsTracker analyticsTracker();

   AppTypeHolder appTypeHolder();

   /**
    * Read directly during fragment injection, with no provider in between, so it must already be
    * available when inject runs.
    */
   GoogleSignInHandler googleAuthenticator();

   FacebookAuthSource facebookAuthenticator();

   NavigationRouter navigationRouter();

   ResourceManager resourceManager();

   GetCurrentUserIdInteractor currentUser();

   SubscriptionPurchasedInteractor subscriptionUseCase();

   HasUserActivePremiumInteractor subscriptionStatus();

   /**
    * The component binds this purely by return type, as the paywall interactor, whatever the
    * accessor name suggests.
    */
   GetSubscriptionPaywallInteractor subscriptionInteractor();

   /**
    * Returns the view configuration interactor. The component wires it by type, not by the
    * repository-style name.
    */
   GetSubscriptionViewConfigurationInteractor subscriptionRepository();

   /**
    * Typed as GetPushSettingsInteractor despite the repository-style name. The component's
    * SettingsProvider reads it.
    */
   GetPushSettingsInteractor settingsRepository();

   SaveOnboardingIsShownInteractor settingsUseCase();

   AuthInteractor authInteractor();

   CheckShouldShowFacebookAuthInteractor settingsInteractor();

   /**
    * Returns the remote config status interactor. The component's SubscriptionPurchaseProvider
    * reads it under this name.
    */
   GetSubscriptionRemoteConfigStatusInteractor subscriptionPurchase();

   EventMediator eventMediator();
}
