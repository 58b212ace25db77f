/*
 * Builds TournamentsMainViewModel for AndroidX's ViewModelProvider. Each dependency is resolved
 * through its Provider's get() only when create runs, so nothing is fetched until a view model is
 * actually built.
 */
package com.valvorix.features.feature_tournaments.presentation.screen.main.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.feature_tournaments.domain.TournamentsAnalyticsTracker
import javax.inject.Provider

/**
 * Holding Providers instead of instances lets this factory exist before any of its dependencies
 * are obtained.
 */
class TournamentsMainViewModelFactory(
    private val appNavigator: Provider<NavigationRouter>,
    private val userDataLocalSource: Provider<UserDataLocalSource>,
    private val getCurrentUserInfoInteractor: Provider<GetCurrentUserInfoInteractor>,
    private val tournamentsAnalyticsTracker: Provider<TournamentsAnalyticsTracker>,
    private val checkShouldShowTopBarSubscriptionButtonInteractor: Provider<CheckShouldShowTopBarSubscriptionButtonInteractor>,
) : ViewModelProvider.Factory {

    /**
     * The extras argument is never read, so no creation extras reach the view model.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Requesting any other class throws IllegalArgumentException, which limits this factory to
        // one view model type.
        require(modelClass == TournamentsMainViewModel::class.java)
        // The unchecked cast to T holds only because the require above pins T to
        // TournamentsMainViewModel.
        return TournamentsMainViewModel(
            navigator = appNavigator.get(),
            userDataLocalSource = userDataLocalSource.get(),
            getCurrentUserInfoInteractor = getCurrentUserInfoInteractor.get(),
            tournamentsAnalyticsTracker = tournamentsAnalyticsTracker.get(),
            checkShouldShowTopBarSubscriptionButtonInteractor = checkShouldShowTopBarSubscriptionButtonInteractor.get(),
        ) as T
    }
}
