/*
 * Builds the match header view model for the lifecycle ViewModelProvider, reading the match id
 * from the creation extras' default arguments. Each dependency is pulled from its injected
 * Provider at creation time rather than held as an instance, so nothing is resolved until create
 * runs. Each call to create asks every Provider again.
 */
package com.valvorix.features.match.feature_match_header.presentation.screen.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.matches.domain.CheckMatchFavoriteStatusInteractor
import com.valvorix.common.common_bl.matches.domain.CheckMatchSavedToDeviceCalendarInteractor
import com.valvorix.common.common_bl.matches.domain.GetMatchPollInteractor
import com.valvorix.common.common_bl.matches.domain.MatchPollVoteUseCase
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveMatchSavedToDeviceCalendarInteractor
import com.valvorix.common.common_bl.page.domen.PageShareLinkInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.match.feature_match_header.domain.interactor.GetMatchHeaderInteractor
import com.valvorix.features.match.feature_match_header.presentation.state.MatchHeaderStateReducer
import javax.inject.Inject
import javax.inject.Provider

/**
 * Thirteen Providers are held, and their get results are handed to the view model constructor by
 * name. Adding a view model dependency therefore means adding a field here and a matching named
 * argument in create.
 */
class MatchHeaderViewModelFactory @Inject constructor(
    private val appNavigator: Provider<NavigationRouter>,
    private val getMatchHeaderInteractor: Provider<GetMatchHeaderInteractor>,
    private val getPageShareLinkInteractor: Provider<PageShareLinkInteractor>,
    private val stateReducer: Provider<MatchHeaderStateReducer>,
    private val contentSubscriptionManager: Provider<ContentSubscriptionManager>,
    private val checkMatchFavoriteStatusInteractor: Provider<CheckMatchFavoriteStatusInteractor>,
    private val saveFavoriteMatchesInfoInteractor: Provider<SaveFavoriteMatchesInfoInteractor>,
    private val removeFavoriteMatchesInfoInteractor: Provider<RemoveFavoriteMatchesInfoInteractor>,
    private val eventMediator: Provider<EventMediator>,
    private val getMatchPollInteractor: Provider<GetMatchPollInteractor>,
    private val voteMatchPollInteractor: Provider<MatchPollVoteUseCase>,
    private val saveMatchSavedToDeviceCalendarInteractor: Provider<SaveMatchSavedToDeviceCalendarInteractor>,
    private val checkMatchSavedToDeviceCalendarInteractor: Provider<CheckMatchSavedToDeviceCalendarInteractor>,
) : ViewModelProvider.Factory {
    /**
     * This two-argument overload receives the CreationExtras, which is the only place
     * DEFAULT_ARGS_KEY can be read from here.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Any other class makes require throw IllegalArgumentException, so this factory serves
        // only MatchHeaderViewModel and the unchecked cast below never meets a different type.
        require(modelClass == MatchHeaderViewModel::class.java)
        // The id is the "arg_match_id" string in the default-arguments bundle. If the bundle is
        // absent or the key is missing, orEmpty turns the null into an empty string instead of
        // failing.
        return MatchHeaderViewModel(
            matchId = extras[DEFAULT_ARGS_KEY]?.getString("arg_match_id").orEmpty(),
            appNavigator = appNavigator.get(),
            stateReducer = stateReducer.get(),
            getMatchHeaderInteractor = getMatchHeaderInteractor.get(),
            getPageShareLinkInteractor = getPageShareLinkInteractor.get(),
            contentSubscriptionManager = contentSubscriptionManager.get(),
            checkMatchFavoriteStatusInteractor = checkMatchFavoriteStatusInteractor.get(),
            saveFavoriteMatchesInfoInteractor = saveFavoriteMatchesInfoInteractor.get(),
            removeFavoriteMatchesInfoInteractor = removeFavoriteMatchesInfoInteractor.get(),
            eventMediator = eventMediator.get(),
            getMatchPollInteractor = getMatchPollInteractor.get(),
            voteMatchPollInteractor = voteMatchPollInteractor.get(),
            saveMatchSavedToDeviceCalendarInteractor = saveMatchSavedToDeviceCalendarInteractor.get(),
            checkMatchSavedToDeviceCalendarInteractor = checkMatchSavedToDeviceCalendarInteractor.get(),
        ) as T
    }
}
