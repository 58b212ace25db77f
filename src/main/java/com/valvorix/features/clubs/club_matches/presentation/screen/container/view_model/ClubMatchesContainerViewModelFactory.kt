/*
 * Builds ClubMatchesContainerViewModel for the lifecycle ViewModelProvider from injected providers
 * and the creation extras. The dependencies are resolved with get() only inside create, so each
 * new view model receives whatever each Provider returns at that moment. The object id is read
 * from the default arguments bundle carried in the extras.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.container.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.teams.domain.GetTeamIconInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.clubs.club_matches.domain.analytics.ClubMatchesAnalytics
import javax.inject.Provider

class ClubMatchesContainerViewModelFactory(
    private val appNavigator: Provider<NavigationRouter>,
    private val getCurrentUserIdInteractor: Provider<GetCurrentUserIdInteractor>,
    private val checkShouldShowTopBarSubscriptionButtonInteractor: Provider<CheckShouldShowTopBarSubscriptionButtonInteractor>,
    private val getTeamIconInteractor: Provider<GetTeamIconInteractor>,
    private val clubMatchesAnalyticsTracker: Provider<ClubMatchesAnalytics>,
    private val eventMediator: Provider<EventMediator>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Any other requested class fails here with IllegalArgumentException, which is what lets
        // the unchecked cast to T below hold.
        require(modelClass == ClubMatchesContainerViewModel::class.java)
        // A missing arguments bundle or a missing "arg_tag_object_id" key both give an empty
        // string, so the view model never receives a null id.
        val objectId = (extras[DEFAULT_ARGS_KEY]?.getString("arg_tag_object_id")).orEmpty()
        return ClubMatchesContainerViewModel(
            objectId = objectId,
            appNavigator = appNavigator.get(),
            currentUserIdInteractor = getCurrentUserIdInteractor.get(),
            getTeamIconInteractor = getTeamIconInteractor.get(),
            checkShouldShowTopBarSubscriptionButtonInteractor = checkShouldShowTopBarSubscriptionButtonInteractor.get(),
            clubMatchesAnalytics = clubMatchesAnalyticsTracker.get(),
            eventMediator = eventMediator.get()
        ) as T
    }
}
