/*
 * Builds ClubFeedContainerViewModel for the lifecycle ViewModelProvider. Each dependency is held
 * as a javax.inject Provider and resolved only inside create, not when the factory is built. The
 * framework passes the requested class to create, and the factory accepts only that one class. It
 * then hands the seven resolved dependencies to the view model's constructor by position.
 */
package com.valvorix.features.clubs.club_feed.presentation.container.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.clubs.club_feed.domain.interactor.ClubFeedInteractor
import javax.inject.Provider

class ClubFeedContainerViewModelFactory(
    private val navigator: Provider<NavigationRouter>,
    private val getUnreadDiscussionsCountInteractor: Provider<GetUnreadDiscussionsCountInteractor>,
    private val checkShouldShowTopBarSubscriptionButtonInteractor: Provider<CheckShouldShowTopBarSubscriptionButtonInteractor>,
    private val getCurrentUserIdInteractor: Provider<GetCurrentUserIdInteractor>,
    private val clubFeedAnalyticsTracker: Provider<ClubFeedInteractor>,
    private val eventMediator: Provider<EventMediator>,
    private val screensCounter: Provider<ScreensCounter>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Any other requested class fails here with IllegalArgumentException, which is what the
        // unchecked cast to T below depends on.
        require(modelClass == ClubFeedContainerViewModel::class.java)
        // The arguments are positional and ordered differently from the fields above, so this
        // order, not the field order, must match the constructor's parameters.
        return ClubFeedContainerViewModel(
            navigator.get(),
            eventMediator.get(),
            getUnreadDiscussionsCountInteractor.get(),
            checkShouldShowTopBarSubscriptionButtonInteractor.get(),
            clubFeedAnalyticsTracker.get(),
            getCurrentUserIdInteractor.get(),
            screensCounter.get(),
        ) as T
    }
}
