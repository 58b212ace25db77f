/*
 * Builds MatchViewModel instances for the AndroidX ViewModel machinery and takes the screen's
 * match id from the default arguments bundle in the creation extras. Every dependency arrives as a
 * javax.inject Provider and is resolved with get() inside create. Each created view model
 * therefore gets whatever instance its provider returns at that moment, not one captured when the
 * factory was built. The factory accepts exactly one view model class and rejects any other.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetBettingOddsAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowSuspendedHintInteractor
import com.valvorix.common.common_bl.settings.domain.SetSettingsPendingInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.match.feature_match_home.domain.MatchHomeErrorHandler
import com.valvorix.features.match.feature_match_home.domain.MatchHomeLoader
import com.valvorix.features.match.feature_match_home.presentation.state.MatchHomeStateReducer
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import javax.inject.Provider

/**
 * The constructor parameters are forwarded to MatchViewModel by name, and some names differ from
 * their types: matchHomeAnalyticsTracker is a MatchHomeErrorHandler and authorizedStatusInteractor
 * is an AuthNotificationController. Renaming one here means matching the view model's parameter
 * names.
 */
class MatchViewModelFactory(
    private val appNavigator: Provider<NavigationRouter>,
    private val screenStateReducer: Provider<MatchHomeStateReducer>,
    private val getMatchHomeTabDataInteractor: Provider<MatchHomeLoader>,
    private val eventMediator: Provider<EventMediator>,
    private val getBannerAdInteractor: Provider<GetBannerAdInteractor>,
    private val getBettingOddsAdInteractor: Provider<GetBettingOddsAdInteractor>,
    private val getHeaderBannerAdInteractor: Provider<GetHeaderBannerAdInteractor>,
    private val getFooterBannerAdInteractor: Provider<GetFooterBannerAdInteractor>,
    private val addReactionsToContentInteractor: Provider<AddReactionsToContentInteractor>,
    private val temporaryBanUserInteractor: Provider<TemporaryBanUserInteractor>,
    private val permanentlyBanUserInteractor: Provider<PermanentlyBanUserInteractor>,
    private val deleteUserPostInteractor: Provider<DeleteUserPostInteractor>,
    private val complaintsInteractor: Provider<ComplaintsInteractor>,
    private val getCurrentUserInfoInteractor: Provider<GetCurrentUserInfoInteractor>,
    private val authorizedStatusInteractor: Provider<AuthNotificationController>,
    private val matchHomeAnalyticsTracker: Provider<MatchHomeErrorHandler>,
    private val setSuspendedHintDismissedInteractor: Provider<SetSettingsPendingInteractor>,
    private val checkShouldShowSuspendedHintInteractor: Provider<CheckShouldShowSuspendedHintInteractor>
) : ViewModelProvider.Factory {
    /**
     * This is the CreationExtras overload, so the arguments bundle is read through
     * DEFAULT_ARGS_KEY, which the lifecycle library fills from the owner's default arguments.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Any other class fails here with IllegalArgumentException. This check is also what the
        // unchecked cast of the returned instance relies on.
        require(modelClass == MatchViewModel::class.java)
        // Falls back to an empty string when there is no arguments bundle or no arg_match_id
        // entry. In that case the view model is built with a blank id instead of the factory
        // throwing.
        val matchId = extras[DEFAULT_ARGS_KEY]?.getString("arg_match_id") ?: ""
        // Every Provider.get() below runs once per create call, so two created view models may
        // receive different instances if a provider is not scoped.
        return MatchViewModel(
            matchId = matchId,
            screenStateReducer = screenStateReducer.get(),
            appNavigator = appNavigator.get(),
            getMatchHomeTabDataInteractor = getMatchHomeTabDataInteractor.get(),
            eventMediator = eventMediator.get(),
            getBannerAdInteractor = getBannerAdInteractor.get(),
            getBettingOddsAdInteractor = getBettingOddsAdInteractor.get(),
            getHeaderBannerAdInteractor = getHeaderBannerAdInteractor.get(),
            getFooterBannerAdInteractor = getFooterBannerAdInteractor.get(),
            addReactionsToContentInteractor = addReactionsToContentInteractor.get(),
            temporaryBanUserInteractor = temporaryBanUserInteractor.get(),
            permanentlyBanUserInteractor = permanentlyBanUserInteractor.get(),
            deleteUserPostInteractor = deleteUserPostInteractor.get(),
            complaintsInteractor = complaintsInteractor.get(),
            authorizedStatusInteractor = authorizedStatusInteractor.get(),
            getCurrentUserInfoInteractor = getCurrentUserInfoInteractor.get(),
            setSuspendedHintDismissedInteractor = setSuspendedHintDismissedInteractor.get(),
            checkShouldShowSuspendedHintInteractor = checkShouldShowSuspendedHintInteractor.get(),
            matchHomeAnalyticsTracker = matchHomeAnalyticsTracker.get()
        ) as T
    }
}
