/*
 * Builds PostsContainerViewModel for the lifecycle library's ViewModelProvider. Each dependency
 * comes from an injected Provider and is fetched only when create runs. The starting sport id is
 * read from the default-arguments Bundle carried in the creation extras.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.container.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_utils.coroutines.MainDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.feed.feature_feed_post.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.features.feed.feature_feed_post.domain.interactor.container.PostsContainerInteractor
import com.valvorix.features.feed.feature_feed_post.presentation.screen.container.PostsContainerReducer
import javax.inject.Provider

/**
 * Every parameter is a javax.inject Provider, so nothing is resolved when the factory is built.
 * The appScopeProvider value is passed on as mainDispatchers, and appNavigator is passed on as
 * navigator.
 */
internal class PostsContainerViewModelFactory(
    private val postsContainerInteractor: Provider<PostsContainerInteractor>,
    private val postsContainerReducer: Provider<PostsContainerReducer>,
    private val analyticsInteractor: Provider<AnalyticsInteractor>,
    private val getUnreadDiscussionsCountInteractor: Provider<GetUnreadDiscussionsCountInteractor>,
    private val getCurrentUserInfoInteractor: Provider<GetCurrentUserInfoInteractor>,
    private val checkShouldShowTopBarSubscriptionButtonInteractor: Provider<CheckShouldShowTopBarSubscriptionButtonInteractor>,
    private val userDataLocalSource: Provider<UserDataLocalSource>,
    private val eventMediator: Provider<EventMediator>,
    private val appScopeProvider: Provider<MainDispatchers>,
    private val appNavigator: Provider<NavigationRouter>,
) : ViewModelProvider.Factory {
    /**
     * Generic T is erased at runtime, so the cast on the return value can only be unchecked. The
     * require below limits which class reaches that cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Asking for any other ViewModel class throws IllegalArgumentException, so this factory
        // builds only PostsContainerViewModel.
        require(modelClass == PostsContainerViewModel::class.java)
        // initialSportId is null when the extras hold no default-arguments Bundle.
        // Bundle.getString also returns null when the Bundle has no "arg_sport_id" entry, so the
        // view model must accept a missing sport id.
        return PostsContainerViewModel(
            initialSportId = extras[DEFAULT_ARGS_KEY]?.getString(
                "arg_sport_id",
            ),
            postsContainerInteractor = postsContainerInteractor.get(),
            mainDispatchers = appScopeProvider.get(),
            postsContainerReducer = postsContainerReducer.get(),
            getUnreadDiscussionsCountInteractor = getUnreadDiscussionsCountInteractor.get(),
            checkShouldShowTopBarSubscriptionButtonInteractor =
            checkShouldShowTopBarSubscriptionButtonInteractor.get(),
            getCurrentUserInfoInteractor = getCurrentUserInfoInteractor.get(),
            analyticsInteractor = analyticsInteractor.get(),
            eventMediator = eventMediator.get(),
            userDataLocalSource = userDataLocalSource.get(),
            navigator = appNavigator.get(),
        ) as T
    }
}
