/*
 * Builds the profile container ViewModel when the lifecycle framework asks for one, taking the
 * profile user id from the default-args bundle. Every dependency except the NavigatorHolder
 * arrives as a Provider and is resolved with get() inside create, so each ViewModel built calls
 * those Providers again. The NavigatorHolder is a single instance fixed when the factory is
 * constructed and handed to every ViewModel this factory creates.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.container.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.github.terrakok.cicerone.NavigatorHolder
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_navigation_api.inner.NavigationInnerApi
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.feature.feature_profile.domain.interactor.analytics.ProfileAnalyticsTracker
import javax.inject.Provider

class ProfileContainerViewModelFactory(
    private val userDataLocalSource: Provider<UserDataLocalSource>,
    private val authorizedStatusInteractor: Provider<AuthNotificationController>,
    private val getUnreadDiscussionsCountInteractor: Provider<GetUnreadDiscussionsCountInteractor>,
    private val checkShouldShowTopBarSubscriptionButtonInteractor: Provider<CheckShouldShowTopBarSubscriptionButtonInteractor>,
    private val complaintsInteractor: Provider<ComplaintsInteractor>,
    private val analyticsInteractor: Provider<ProfileAnalyticsTracker>,
    private val eventMediator: Provider<EventMediator>,
    private val dispatchersProvider: Provider<CoroutineDispatchers>,
    private val authInteractor: Provider<AuthInteractor>,
    private val profileTabNavigation: Provider<NavigationInnerApi>,
    private val appNavigator: Provider<NavigationRouter>,
    private val navigatorHolder: NavigatorHolder,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Only ProfileContainerViewModel is accepted. require throws IllegalArgumentException for
        // any other class, which keeps the unchecked cast to T below from ever seeing another
        // type.
        require(modelClass == ProfileContainerViewModel::class.java)
        val bundle = extras[DEFAULT_ARGS_KEY]
        // Uses the same argument key as the comments factory. A missing bundle or key yields an
        // empty string, so userId is never null.
        val userId = bundle?.getString("arg_profile_user_id").orEmpty()
        // Arguments are named and listed in a different order from the constructor fields, so they
        // match by name, not position. Two parameters, unreadDiscussionsCountInteractor and
        // checkShouldShowTopBarSubscriptionButton, have names that differ from the fields that
        // feed them.
        return ProfileContainerViewModel(
            userId = userId,
            authorizedStatusInteractor = authorizedStatusInteractor.get(),
            unreadDiscussionsCountInteractor = getUnreadDiscussionsCountInteractor.get(),
            authInteractor = authInteractor.get(),
            userDataLocalSource = userDataLocalSource.get(),
            dispatchersProvider = dispatchersProvider.get(),
            profileTabNavigation = profileTabNavigation.get(),
            analyticsInteractor = analyticsInteractor.get(),
            eventMediator = eventMediator.get(),
            complaintsInteractor = complaintsInteractor.get(),
            checkShouldShowTopBarSubscriptionButton = checkShouldShowTopBarSubscriptionButtonInteractor.get(),
            navigatorHolder = navigatorHolder,
            appNavigator = appNavigator.get()
        ) as T
    }
}
