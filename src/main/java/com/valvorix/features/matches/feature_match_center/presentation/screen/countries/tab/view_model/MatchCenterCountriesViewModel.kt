/*
 * Drives the countries tab through an Orbit container. onCreate starts the banner loads, the
 * reselect listener and a first country load. The public handlers feed clicks, retry, refresh and
 * search input into the container. Every state change goes through
 * MatchCenterCountriesScreenStateUpdater inside reduce, so the updater decides how loading, lists,
 * errors and the search sheet combine. Navigation leaves through NavigationRouter, and a
 * reselected bottom tab returns to the screen as a side effect.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.countries.domain.CountriesInteractor
import com.valvorix.common.common_bl.countries.domain.GetCountriesInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.side_effect.TabSideEffect
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.state.MatchCenterCountriesScreenState
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.state.MatchCenterCountriesScreenStateUpdater
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.ui_model.CountryUIModel
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * The countries page of the match center: the recommended countries, all countries with a search
 * sheet, and the banners. A tap on a country opens its matches.
 */
class MatchCenterCountriesViewModel(
    private val appNavigator: NavigationRouter,
    private val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val getFooterBannerAdInteractor: GetFooterBannerAdInteractor,
    private val getMatchCenterRecommendedCountriesInteractor: CountriesInteractor,
    private val getCountriesInteractor: GetCountriesInteractor,
    private val stateReducer: MatchCenterCountriesScreenStateUpdater,
    private val eventMediator: EventMediator,
) : ViewModel(), ContainerHost<MatchCenterCountriesScreenState, TabSideEffect> {

    /**
     * Each of the three calls starts its own intent, so the endless collect in
     * subscribeOnBottomTabReselected does not hold up the loads. Only this first country load
     * switches to the loading state.
     */
    override val container = container<MatchCenterCountriesScreenState, TabSideEffect>(
        initialState = MatchCenterCountriesScreenState(),
        onCreate = {
            loadBanners()
            subscribeOnBottomTabReselected()
            loadCountries(withProgress = true)
        }
    )

    fun onRetryClick() = loadCountries(withProgress = true)

    /**
     * Reloads without withLoading, so the lists on screen stay until each new result is reduced
     * in. A failed full load still reduces into withError.
     */
    fun onRefresh() = loadCountries(withProgress = false)

    internal fun onCountryClick(country: CountryUIModel) = intent {
        appNavigator.showMatchesByCountryScreen(country.countryId)
    }

    fun onSearchButtonClick() = intent {
        reduce { stateReducer.withModalBottomSheetShown(state) }
    }

    fun onSearchTextChanged(text: String) = intent {
        reduce { stateReducer.withSearchText(state, text) }
    }

    /**
     * Dismissing the sheet clears the search text through the updater; nothing else in state is
     * reset here.
     */
    fun onBottomDialogDismiss() = intent {
        reduce { stateReducer.clearSearchText(state) }
    }

    /**
     * The recommended list is fetched and reduced before the full list is requested. A failed
     * recommended load is dropped and leaves the earlier list in state; only a failed full load
     * reaches withError.
     */
    private fun loadCountries(withProgress: Boolean) = intent {
        if (withProgress) {
            reduce { stateReducer.withLoading(state) }
        }
        getMatchCenterRecommendedCountriesInteractor.execute().onSuccessSuspend { countries ->
            reduce { stateReducer.withRecommendedCountries(state, countries) }
        }
        getCountriesInteractor.execute()
            .onSuccessSuspend { countries -> reduce { stateReducer.withAllCountries(state, countries) } }
            .onErrorSuspend { reduce { stateReducer.withError(state) } }
    }

    /**
     * Header and footer are requested one after the other. Either failure is dropped, and that
     * banner slot keeps whatever state held before.
     */
    private fun loadBanners() = intent {
        getHeaderBannerAdInteractor.execute().onSuccessSuspend { banner ->
            reduce { stateReducer.withAdsHeaderBanner(state, banner) }
        }
        getFooterBannerAdInteractor.execute().onSuccessSuspend { banner ->
            reduce { stateReducer.withAdsFooterBanner(state, banner) }
        }
    }

    /**
     * Collects as long as the container's scope lives and posts one BottomTabReselected side
     * effect per published event; the event's value is not read.
     */
    private fun subscribeOnBottomTabReselected() = intent {
        eventMediator.observe("bottom_tab_reselected").collect {
            postSideEffect(TabSideEffect.BottomTabReselected.INSTANCE)
        }
    }
}
