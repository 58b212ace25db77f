/*
 * Creates TournamentsPageViewModel for the lifecycle ViewModelProvider and reads the page type
 * from the default-arguments Bundle in CreationExtras. Dependencies are held as Providers and
 * resolved with get() only inside create, once per created view model. Any other requested class
 * is rejected.
 */
package com.valvorix.features.feature_tournaments.presentation.screen.page.view_model

import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.countries.domain.GetCountriesInteractor
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.feature_tournaments.domain.GetRecommendedInteractor
import com.valvorix.features.feature_tournaments.domain.TournamentsAnalyticsTracker
import com.valvorix.features.feature_tournaments.domain.data_holder.TournamentsDataHolder
import com.valvorix.features.feature_tournaments.presentation.model.TournamentsPageType
import com.valvorix.features.feature_tournaments.presentation.screen.page.state.TournamentsPageStateReducer
import javax.inject.Provider

class TournamentsPageViewModelFactory(
    private val appNavigator: Provider<NavigationRouter>,
    private val reducer: Provider<TournamentsPageStateReducer>,
    private val tournamentsAnalyticsTracker: Provider<TournamentsAnalyticsTracker>,
    private val getRecommendedInteractor: Provider<GetRecommendedInteractor>,
    private val getCountriesInteractor: Provider<GetCountriesInteractor>,
    private val tournamentsDataHolder: Provider<TournamentsDataHolder>,
    private val getHeaderAdBannerAdInteractor: Provider<GetHeaderBannerAdInteractor>,
    private val getFooterBannerAdInteractor: Provider<GetFooterBannerAdInteractor>,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Any other class fails with IllegalArgumentException, so this factory must be registered
        // only for TournamentsPageViewModel.
        require(modelClass == TournamentsPageViewModel::class.java)
        // If the caller passed no argument Bundle, requireNotNull throws IllegalArgumentException
        // before anything is built.
        val selectedTournamentsPageArg = requireNotNull(extras[DEFAULT_ARGS_KEY])
        val selectedTournamentsPageType = selectedTournamentsPageArg.tournamentsPageTypeFromBundle
        // The unchecked cast holds because the require above guarantees that T is
        // TournamentsPageViewModel.
        return TournamentsPageViewModel(
            pageType = selectedTournamentsPageType,
            navigator = appNavigator.get(),
            reducer = reducer.get(),
            tournamentsAnalyticsTracker = tournamentsAnalyticsTracker.get(),
            getCountriesInteractor = getCountriesInteractor.get(),
            getRecommendedInteractor = getRecommendedInteractor.get(),
            tournamentsDataHolder = tournamentsDataHolder.get(),
            getHeaderBannerAdInteractor = getHeaderAdBannerAdInteractor.get(),
            getFooterBannerAdInteractor = getFooterBannerAdInteractor.get(),
        ) as T
    }

    /**
     * A missing key still reaches valueOf, which throws IllegalArgumentException for any string
     * that is not an exact constant name, so the Bundle must carry a valid TournamentsPageType
     * name.
     */
    private val Bundle.tournamentsPageTypeFromBundle: TournamentsPageType
        get() = TournamentsPageType.valueOf(
            value = getString("key_tournaments_page_type").orEmpty(),
        )
}
