/*
 * Builds the profile notifications view model for the lifecycle framework from injected providers,
 * so each dependency is fetched only when the framework asks for an instance.
 */
package com.valvorix.feature.feature_profile.presentation.screen.notifications.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.feature.feature_profile.domain.interactor.analytics.ProfileAnalyticsTracker
import com.valvorix.feature.feature_profile.domain.interactor.discussions.DeleteDiscussionInteractor
import com.valvorix.feature.feature_profile.domain.interactor.discussions.GetDiscussionsInteractor
import com.valvorix.feature.feature_profile.presentation.screen.notifications.state.reducer.NotificationsReducer
import javax.inject.Provider

internal class NotificationsViewModelFactory(
    private val getCurrentUserDiscussionsInteractor: Provider<GetDiscussionsInteractor>,
    private val getDiscussionUnreadCountInteractor: Provider<DeleteDiscussionInteractor>,
    private val notificationsStateReducer: Provider<NotificationsReducer>,
    private val analyticsInteractor: Provider<ProfileAnalyticsTracker>,
    private val eventMediator: Provider<EventMediator>,
    private val appNavigator: Provider<NavigationRouter>,
) : ViewModelProvider.Factory {
    /**
     * The unchecked cast below holds because the require check admits only the one view model
     * class this factory builds.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // A request for any other class fails here with IllegalArgumentException, so this factory
        // serves exactly one view model type.
        require(modelClass == ProfileNotificationsViewModel::class.java)
        // The providers are read on every call, and the constructor arguments take the property
        // names as they stand, so each provider feeds the parameter it is paired with here.
        return ProfileNotificationsViewModel(
            currentUserDiscussionsInteractor = getCurrentUserDiscussionsInteractor.get(),
            discussionUnreadCountInteractor = getDiscussionUnreadCountInteractor.get(),
            notificationsReducer = notificationsStateReducer.get(),
            analyticsInteractor = analyticsInteractor.get(),
            appNavigator = appNavigator.get(),
            eventMediator = eventMediator.get(),
        ) as T
    }
}
