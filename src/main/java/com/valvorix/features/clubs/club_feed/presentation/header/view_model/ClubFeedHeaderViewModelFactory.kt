/*
 * Creates ClubFeedHeaderViewModel for the lifecycle library. It reads two tag arguments from the
 * default-args Bundle in CreationExtras and pulls each dependency from its Provider only when
 * create runs. Any other requested class fails the require check.
 */
package com.valvorix.features.clubs.club_feed.presentation.header.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.ads.domain.GetTeaserAdInteractor
import com.valvorix.common.common_bl.matches.domain.GetTeamShortTeaserMatchesInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.clubs.club_feed.domain.interactor.ClubFeedInteractor
import com.valvorix.features.clubs.club_feed.presentation.header.state.ClubFeedHeaderStateReducer
import javax.inject.Provider

/**
 * Dependencies are held as Providers, so nothing is resolved until create is called.
 */
class ClubFeedHeaderViewModelFactory(
    private val stateReducer: Provider<ClubFeedHeaderStateReducer>,
    private val appNavigator: Provider<NavigationRouter>,
    private val getTeamShortTeaserMatchesInteractor: Provider<GetTeamShortTeaserMatchesInteractor>,
    private val analyticsTracker: Provider<ClubFeedInteractor>,
    private val getTeaserAdInteractor: Provider<GetTeaserAdInteractor>,
    private val eventMediator: Provider<EventMediator>,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Throws IllegalArgumentException for any class other than ClubFeedHeaderViewModel, which
        // makes the unchecked cast below hold.
        require(modelClass == ClubFeedHeaderViewModel::class.java)

        // A missing Bundle or a missing key both give an empty string rather than null.
        val tagId = extras[DEFAULT_ARGS_KEY]?.getString("arg_tag_id").orEmpty()
        val clubTagId = extras[DEFAULT_ARGS_KEY]?.getString("arg_club_tag_id").orEmpty()

        // Every Provider is asked for its instance at this point, once per create call.
        return ClubFeedHeaderViewModel(
            tagId = tagId,
            clubTagId = clubTagId,
            stateReducer = stateReducer.get(),
            appNavigator = appNavigator.get(),
            getTeamShortTeaserMatchesInteractor = getTeamShortTeaserMatchesInteractor.get(),
            analyticsTracker = analyticsTracker.get(),
            getTeaserAdInteractor = getTeaserAdInteractor.get(),
            eventMediator = eventMediator.get(),
        ) as T
    }
}
