/*
 * Builds ClubAppTeamViewModel for ViewModelProvider, taking each of its seven collaborators from
 * an injected Provider. The factory holds only Providers, so no collaborator is resolved until
 * create runs, and every create call asks each Provider again. It serves this one ViewModel class
 * only.
 */
package com.valvorix.features.clubs.club_app_team.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.clubs.club_app_team.domain.ClubAppTeamAction
import javax.inject.Provider

class ClubAppTeamViewModelFactory(
    private val getUnreadDiscussionsCountInteractor: Provider<GetUnreadDiscussionsCountInteractor>,
    private val getCurrentUserIdInteractor: Provider<GetCurrentUserIdInteractor>,
    private val checkShouldShowTopBarSubscriptionButtonInteractor: Provider<CheckShouldShowTopBarSubscriptionButtonInteractor>,
    private val clubAppTeamAnalyticsTracker: Provider<ClubAppTeamAction>,
    private val eventMediator: Provider<EventMediator>,
    private val appNavigator: Provider<NavigationRouter>,
    private val screensCounter: Provider<ScreensCounter>,
) : ViewModelProvider.Factory {
    /**
     * Any class other than ClubAppTeamViewModel fails require with an IllegalArgumentException, so
     * a mismatched request stops here rather than at the cast.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        require(modelClass == ClubAppTeamViewModel::class.java)
        // The unchecked cast to T holds because require has already fixed T to
        // ClubAppTeamViewModel. Each argument is a fresh get() on its Provider.
        return ClubAppTeamViewModel(
            currentUserIdInteractor = getCurrentUserIdInteractor.get(),
            unreadDiscussionsCountInteractor = getUnreadDiscussionsCountInteractor.get(),
            shouldShowTopBarSubscriptionButtonInteractor = checkShouldShowTopBarSubscriptionButtonInteractor.get(),
            clubAppTeamAnalyticsTracker = clubAppTeamAnalyticsTracker.get(),
            eventMediator = eventMediator.get(),
            appNavigator = appNavigator.get(),
            screensCounter = screensCounter.get(),
        ) as T
    }
}
