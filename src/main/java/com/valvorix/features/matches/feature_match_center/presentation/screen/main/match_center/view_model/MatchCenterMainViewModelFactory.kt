/*
 * Builds MatchCenterMainViewModel from lifecycle creation extras, taking the screen's date from
 * the navigation arguments and its collaborators from injected providers. The providers are
 * resolved inside create rather than when the factory is built, so each collaborator is fetched
 * only when a view model is actually requested. Any other requested class ends in an
 * IllegalArgumentException.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.analytics.AnalyticsInteractor
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.state.MatchCenterStateReducer
import javax.inject.Provider

@Suppress("LongParameterList")
internal class MatchCenterMainViewModelFactory(
    private val appNavigator: Provider<NavigationRouter>,
    private val matchCenterAnalyticsInteractor: Provider<AnalyticsInteractor>,
    private val getCurrentUserInfoInteractor: Provider<GetCurrentUserInfoInteractor>,
    private val userDataLocalSource: Provider<UserDataLocalSource>,
    private val eventMediator: Provider<EventMediator>,
    private val getUnreadDiscussionsCountInteractor: Provider<GetUnreadDiscussionsCountInteractor>,
    private val matchCenterMainScreenReducer: Provider<MatchCenterStateReducer>,
    private val getFavoriteMatchesInfoInteractor: Provider<*>,
    private val checkShouldShowTopBarSubscriptionButtonInteractor: Provider<CheckShouldShowTopBarSubscriptionButtonInteractor>,
) : ViewModelProvider.Factory {

    /**
     * modelClass is matched by exact equality, so a request for a subclass or a supertype falls
     * through to the exception at the end.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        if (modelClass == MatchCenterMainViewModel::class.java) {
            // DEFAULT_ARGS_KEY yields the arguments Bundle. The current-time fallback applies only
            // when that bundle itself is absent, so a screen opened with no arguments starts on
            // the moment of creation.
            val selectedDateMs = extras[DEFAULT_ARGS_KEY]?.getLong(
                "arg_matches_for_date",
            ) ?: System.currentTimeMillis()
            // The cast to T holds because modelClass was just compared equal to
            // MatchCenterMainViewModel's class.
            @Suppress("UNCHECKED_CAST")
            return MatchCenterMainViewModel(
                selectedDateMs = selectedDateMs,
                appNavigator = appNavigator.get(),
                eventMediator = eventMediator.get(),
                userDataLocalSource = userDataLocalSource.get(),
                getUnreadDiscussionsCountInteractor = getUnreadDiscussionsCountInteractor.get(),
                getCurrentUserInfoInteractor = getCurrentUserInfoInteractor.get(),
                matchCenterMainScreenReducer = matchCenterMainScreenReducer.get(),
                matchCenterAnalyticsInteractor = matchCenterAnalyticsInteractor.get(),
                checkShouldShowTopBarSubscriptionButtonInteractor = checkShouldShowTopBarSubscriptionButtonInteractor.get(),
            ) as T
        }
        // Reached for every class other than MatchCenterMainViewModel.
        throw IllegalArgumentException("Failed requirement.")
    }
}
