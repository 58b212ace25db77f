/*
 * Builds ProfileMainViewModel for the lifecycle library. The profiled user id is read from the
 * default arguments bundle in the creation extras. Every dependency is pulled from its injected
 * Provider at the moment create is called, not when the factory is built.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.main.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.feature.feature_profile.domain.interactor.analytics.ProfileAnalyticsTracker
import javax.inject.Provider

internal class ProfileMainViewModelFactory(
    private val appNavigatorProvider: Provider<NavigationRouter>,
    private val analyticsInteractorProvider: Provider<ProfileAnalyticsTracker>,
    private val userDataLocalSourceProvider: Provider<UserDataLocalSource>,
    private val screensCounterProvider: Provider<ScreensCounter>,
    private val eventMediatorProvider: Provider<EventMediator>,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras,
    ): T {
        // Any other class fails here with IllegalArgumentException, which is what lets the
        // unchecked cast to T below hold.
        require(modelClass == ProfileMainViewModel::class.java)
        val bundle = extras[DEFAULT_ARGS_KEY]
        // If the extras carry no bundle, or the bundle lacks this key, the id falls back to an
        // empty string instead of null.
        val userId = bundle?.getString("arg_profile_user_id") ?: ""
        return ProfileMainViewModel(
            userId = userId,
            analyticsInteractor = analyticsInteractorProvider.get(),
            userDataLocalSource = userDataLocalSourceProvider.get(),
            appNavigator = appNavigatorProvider.get(),
            screensCounter = screensCounterProvider.get(),
            eventMediator = eventMediatorProvider.get(),
        ) as T
    }
}
