/*
 * Builds the match statistics ViewModel for the lifecycle library. The match id comes from the
 * creation extras' default arguments bundle. The other dependencies are held as Providers and
 * resolved only when create runs, not when the factory is built. The factory accepts a request for
 * exactly one ViewModel class and fails fast on any other.
 */
package com.valvorix.features.match.feature_match_statistics.presentation.screen.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.match.feature_match_statistics.domain.StatisticsListener
import com.valvorix.features.match.feature_match_statistics.domain.StatisticsRepository
import com.valvorix.features.match.feature_match_statistics.presentation.state.MatchStatisticsScreenStateReducer
import javax.inject.Provider

/**
 * Each Provider's get() is called once per create call. Note that the
 * getMatchStatisticsTabDataInteractor provider supplies the ViewModel's statisticsRepository
 * argument.
 */
internal class MatchStatisticsViewModelFactory(
    private val appNavigator: Provider<NavigationRouter>,
    private val screenStateReducer: Provider<MatchStatisticsScreenStateReducer>,
    private val getMatchStatisticsTabDataInteractor: Provider<StatisticsRepository>,
    private val getBannerAdInteractor: Provider<GetBannerAdInteractor>,
    private val getFooterBannerAdInteractor: Provider<GetFooterBannerAdInteractor>,
    private val getHeaderBannerAdInteractor: Provider<GetHeaderBannerAdInteractor>,
    private val matchStatisticsAnalyticsTracker: Provider<StatisticsListener>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Throws IllegalArgumentException for any other class, which is also what makes the
        // unchecked cast to T below hold.
        require(modelClass == MatchStatisticsViewModel::class.java)
        // If the extras carry no default arguments bundle, or the bundle lacks the "arg_match_id"
        // key, the id falls back to an empty string instead of failing.
        val id = extras[DEFAULT_ARGS_KEY]
            ?.getString("arg_match_id")
            ?: ""

        // Safe from ClassCastException only because the require above has already pinned T to
        // MatchStatisticsViewModel.
        return MatchStatisticsViewModel(
            matchId = id,
            screenStateReducer = screenStateReducer.get(),
            appNavigator = appNavigator.get(),
            statisticsRepository = getMatchStatisticsTabDataInteractor.get(),
            getBannerAdInteractor = getBannerAdInteractor.get(),
            getHeaderBannerAdInteractor = getHeaderBannerAdInteractor.get(),
            getFooterBannerAdInteractor = getFooterBannerAdInteractor.get(),
            matchStatisticsAnalyticsTracker = matchStatisticsAnalyticsTracker.get()
        ) as T
    }
}
