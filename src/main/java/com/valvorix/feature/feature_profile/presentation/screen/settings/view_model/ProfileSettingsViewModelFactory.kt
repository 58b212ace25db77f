/*
 * Builds ProfileSettingsViewModel for AndroidX's ViewModelProvider. The factory holds fifteen
 * javax.inject Providers. Only when create is called does it resolve each one with get() and pass
 * the results to the ViewModel constructor. No dependency is looked up while the factory itself is
 * constructed, so it stays cheap to build. Each dependency's lifetime is whatever its Provider
 * hands back at creation time.
 */
package com.valvorix.feature.feature_profile.presentation.screen.settings.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionRemoteConfigStatusInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionSettingsVariantInteractor
import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.language.LanguageRepository
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.feature.feature_profile.domain.interactor.analytics.ProfileAnalyticsTracker
import com.valvorix.feature.feature_profile.domain.interactor.settings.GetSettingsInteractor
import com.valvorix.feature.feature_profile.domain.interactor.settings.SettingsInteractor
import com.valvorix.feature.feature_profile.domain.interactor.user.GetCurrentUserInteractor
import com.valvorix.feature.feature_profile.presentation.screen.settings.state.SettingsStateUpdater
import javax.inject.Provider

/**
 * Providers are stored rather than resolved instances. Every create call therefore asks each
 * Provider again. Two ViewModels built by one factory get whatever the Providers return on each
 * call, not objects shared through this class.
 */
class ProfileSettingsViewModelFactory(
    private val settingsInteractor: Provider<SettingsInteractor>,
    private val analyticsInteractor: Provider<ProfileAnalyticsTracker>,
    private val appNavigator: Provider<NavigationRouter>,
    private val stateReducer: Provider<SettingsStateUpdater>,
    private val userDataLocalSource: Provider<UserDataLocalSource>,
    private val settingsLocalSource: Provider<SettingsLocalSource>,
    private val authorizedStatusInteractor: Provider<AuthNotificationController>,
    private val deleteAccountInteractor: Provider<GetCurrentUserInteractor>,
    private val authInteractor: Provider<AuthInteractor>,
    private val hasUserActivePremiumInteractor: Provider<HasUserActivePremiumInteractor>,
    private val getSubscriptionSettingsVariantInteractor: Provider<GetSubscriptionSettingsVariantInteractor>,
    private val getCurrentUserIdInteractor: Provider<GetCurrentUserIdInteractor>,
    private val languagesProvider: Provider<LanguageRepository>,
    private val getSupportEmailModelInteractor: Provider<GetSettingsInteractor>,
    private val getSubscriptionRemoteConfigStatusInteractor: Provider<GetSubscriptionRemoteConfigStatusInteractor>,
) : ViewModelProvider.Factory {
    /**
     * ViewModelProvider invokes this when it has no cached instance for the requested key. The
     * work done here runs once per new ViewModel, not on every screen lookup.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class other than ProfileSettingsViewModel fails with IllegalArgumentException before
        // any Provider is touched. This factory cannot serve other ViewModels, and a wrong request
        // resolves no dependencies.
        require(modelClass == ProfileSettingsViewModel::class.java)
        // The cast to T is unchecked; the require above makes T ProfileSettingsViewModel.
        // Arguments are matched by name, so the factory's parameter names (for example
        // deleteAccountInteractor, typed GetCurrentUserInteractor) decide the wiring, not their
        // order.
        return ProfileSettingsViewModel(
            settingsInteractor = settingsInteractor.get(),
            analyticsInteractor = analyticsInteractor.get(),
            appNavigator = appNavigator.get(),
            stateReducer = stateReducer.get(),
            userDataLocalSource = userDataLocalSource.get(),
            settingsLocalSource = settingsLocalSource.get(),
            authorizedStatusInteractor = authorizedStatusInteractor.get(),
            deleteAccountInteractor = deleteAccountInteractor.get(),
            authInteractor = authInteractor.get(),
            hasUserActivePremiumInteractor = hasUserActivePremiumInteractor.get(),
            getSubscriptionSettingsVariantInteractor = getSubscriptionSettingsVariantInteractor.get(),
            getCurrentUserIdInteractor = getCurrentUserIdInteractor.get(),
            languagesProvider = languagesProvider.get(),
            getSupportEmailModelInteractor = getSupportEmailModelInteractor.get(),
            getSubscriptionRemoteConfigStatusInteractor =
            getSubscriptionRemoteConfigStatusInteractor.get(),
        ) as T
    }
}
