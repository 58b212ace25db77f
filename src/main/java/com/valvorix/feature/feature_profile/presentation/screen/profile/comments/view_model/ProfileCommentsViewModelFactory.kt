/*
 * Builds the profile comments ViewModel when the lifecycle framework asks for one through
 * CreationExtras. It reads the profile user id from the default-args bundle and calls get() on
 * each injected Provider only inside create. No dependency is obtained until a ViewModel is
 * actually built, and every build calls each Provider again.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.comments.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.comments.domain.CommentsInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.feature.feature_profile.domain.interactor.analytics.ProfileAnalyticsTracker
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.state.ProfileCommentsStateReducer
import javax.inject.Provider

internal class ProfileCommentsViewModelFactory(
    private val getUserCommentsInteractor: Provider<CommentsInteractor>,
    private val stateReducer: Provider<ProfileCommentsStateReducer>,
    private val getCurrentUserIdInteractor: Provider<GetCurrentUserIdInteractor>,
    private val appNavigator: Provider<NavigationRouter>,
    private val screensCounter: Provider<ScreensCounter>,
    private val eventMediator: Provider<EventMediator>,
    private val analyticsInteractor: Provider<ProfileAnalyticsTracker>,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Guards the unchecked cast at the end: asking for any other ViewModel class makes require
        // throw IllegalArgumentException instead of returning a wrongly typed object.
        require(modelClass == ProfileCommentsViewModel::class.java)
        // DEFAULT_ARGS_KEY holds the default arguments Bundle supplied by the ViewModel's owner,
        // which may be absent, hence the safe call below.
        val bundle = extras[DEFAULT_ARGS_KEY]
        // A missing bundle or a missing key becomes an empty string, so userId is never null.
        val userId = bundle?.getString("arg_profile_user_id").orEmpty()
        return ProfileCommentsViewModel(
            userId = userId,
            stateReducer = stateReducer.get(),
            getCurrentUserIdInteractor = getCurrentUserIdInteractor.get(),
            navigator = appNavigator.get(),
            screensCounter = screensCounter.get(),
            getUserCommentsInteractor = getUserCommentsInteractor.get(),
            eventMediator = eventMediator.get(),
            analyticsInteractor = analyticsInteractor.get(),
        ) as T
    }
}
