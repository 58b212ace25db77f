/*
 * Builds MatchCenterCountriesViewModel from seven injected Providers, taking a fresh instance from
 * each Provider every time create runs. Only that one ViewModel class is accepted, and a request
 * for any other class fails at once.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.countries.domain.CountriesInteractor
import com.valvorix.common.common_bl.countries.domain.GetCountriesInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.state.MatchCenterCountriesScreenStateUpdater

import javax.inject.Provider

/**
 * Suppresses the long-parameter-list warning that the seven Provider parameters would raise.
 */
@Suppress("LongParameterList")
class MatchCenterCountriesViewModelFactory(
    private val stateReducer: Provider<MatchCenterCountriesScreenStateUpdater>,
    private val appNavigator: Provider<NavigationRouter>,
    private val getHeaderBannerAdInteractor: Provider<GetHeaderBannerAdInteractor>,
    private val getFooterBannerAdInteractor: Provider<GetFooterBannerAdInteractor>,
    private val getMatchCenterRecommendedCountriesInteractor: Provider<CountriesInteractor>,
    private val getCountriesInteractor: Provider<GetCountriesInteractor>,
    private val eventMediator: Provider<EventMediator>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Throws IllegalArgumentException for any other ViewModel class; passing this check is
        // what lets the unchecked cast to T below hold.
        require(modelClass == MatchCenterCountriesViewModel::class.java)
        // Arguments are positional, so their order must follow the ViewModel constructor:
        // stateReducer is declared first here but passed sixth.
        return MatchCenterCountriesViewModel(
            appNavigator.get(),
            getHeaderBannerAdInteractor.get(),
            getFooterBannerAdInteractor.get(),
            getMatchCenterRecommendedCountriesInteractor.get(),
            getCountriesInteractor.get(),
            stateReducer.get(),
            eventMediator.get()
        ) as T
    }
}
