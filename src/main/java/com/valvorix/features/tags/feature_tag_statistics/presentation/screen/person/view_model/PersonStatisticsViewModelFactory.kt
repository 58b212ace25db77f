/*
 * Builds the person statistics view model for the AndroidX ViewModel machinery. It reads two id
 * strings from the default arguments in the creation extras and gets every dependency by calling
 * get on its javax.inject Provider inside create, not when the factory is built. Each create call
 * calls get once on each of the thirteen Providers. Any other requested view model class is
 * rejected.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.players.domain.CheckShouldShowPlayerStatsHintInteractor
import com.valvorix.common.common_bl.players.domain.DismissPlayerStatsHintInteractor
import com.valvorix.common.common_bl.players.domain.GetPlayerMatchStatsInfoInteractor
import com.valvorix.common.common_bl.players.domain.GetPlayerSeasonMatchesStatsInteractor
import com.valvorix.common.common_bl.players.domain.GetPlayerSeasonsForStatInteractor
import com.valvorix.common.common_bl.players.domain.GetPlayerStatsForSeasonInteractor
import com.valvorix.common.common_bl.players.domain.IncreasePlayerStatsHintShownCounterInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.tags.feature_tag_statistics.domain.interactor.analytics.TagStatisticsAnalyticsInteractor
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.state.PersonStatisticsReducer
import javax.inject.Provider

/**
 * The internal constructor limits construction to this module. The feedStateReducer Provider is
 * passed to the view model as stateReducer. The getPlayerSummaryMatchesStatsInteractor Provider,
 * which yields GetPlayerStatsForSeasonInteractor, is passed under that same name.
 */
class PersonStatisticsViewModelFactory internal constructor(
    private val analyticsInteractor: Provider<TagStatisticsAnalyticsInteractor>,
    private val feedStateReducer: Provider<PersonStatisticsReducer>,
    private val appNavigator: Provider<NavigationRouter>,
    private val eventMediator: Provider<EventMediator>,
    private val getPlayerSeasonsForStatInteractor: Provider<GetPlayerSeasonsForStatInteractor>,
    private val getPlayerSeasonMatchesStatsInteractor: Provider<GetPlayerSeasonMatchesStatsInteractor>,
    private val getFooterBannerAdInteractor: Provider<GetFooterBannerAdInteractor>,
    private val getHeaderBannerAdInteractor: Provider<GetHeaderBannerAdInteractor>,
    private val getPlayerMatchStatsInfoInteractor: Provider<GetPlayerMatchStatsInfoInteractor>,
    private val increasePlayerStatsHintShownCounterInteractor: Provider<IncreasePlayerStatsHintShownCounterInteractor>,
    private val dismissPlayerStatsHintInteractor: Provider<DismissPlayerStatsHintInteractor>,
    private val checkShouldShowPlayerStatsHintInteractor: Provider<CheckShouldShowPlayerStatsHintInteractor>,
    private val getPlayerSummaryMatchesStatsInteractor: Provider<GetPlayerStatsForSeasonInteractor>,
) : ViewModelProvider.Factory {

    /**
     * Generic erasure means the cast to T cannot be checked at runtime. The require check below is
     * what ensures T is PersonStatisticsViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // require throws IllegalArgumentException for any other class, so a wrong request fails
        // before any Provider's get is called.
        require(modelClass == PersonStatisticsViewModel::class.java)
        // The default arguments Bundle may be absent from the extras, so args is nullable and each
        // read below goes through a safe call.
        val args = extras[DEFAULT_ARGS_KEY]
        // Each id falls back to an empty string when the bundle or its key is missing, so the view
        // model never receives a null id. For example, with no bundle both tagId and tagObjectId
        // are "".
        return PersonStatisticsViewModel(
            tagId = args?.getString("arg_tag_id") ?: "",
            tagObjectId = args?.getString("arg_tag_object_id") ?: "",
            analyticsInteractor = analyticsInteractor.get(),
            appNavigator = appNavigator.get(),
            stateReducer = feedStateReducer.get(),
            eventMediator = eventMediator.get(),
            getFooterBannerAdInteractor = getFooterBannerAdInteractor.get(),
            getHeaderBannerAdInteractor = getHeaderBannerAdInteractor.get(),
            getPlayerSeasonsForStatInteractor = getPlayerSeasonsForStatInteractor.get(),
            getPlayerSeasonMatchesStatsInteractor = getPlayerSeasonMatchesStatsInteractor.get(),
            getPlayerMatchStatsInfoInteractor = getPlayerMatchStatsInfoInteractor.get(),
            increasePlayerStatsHintShownCounterInteractor = increasePlayerStatsHintShownCounterInteractor.get(),
            dismissPlayerStatsHintInteractor = dismissPlayerStatsHintInteractor.get(),
            checkShouldShowPlayerStatsHintInteractor = checkShouldShowPlayerStatsHintInteractor.get(),
            getPlayerSummaryMatchesStatsInteractor = getPlayerSummaryMatchesStatsInteractor.get(),
        ) as T
    }
}
