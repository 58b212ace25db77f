/*
 * Builds TagTournamentCostViewModel from Android creation extras. Each dependency is held as a
 * Provider and resolved with get() only inside create, when the view model is actually built, not
 * when the factory is constructed. The tournament object id comes from the default arguments
 * bundle under the key arg_stat_object_id.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostCallback
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostSummaryLoader
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.state.TagTournamentCostStateReducer
import javax.inject.Provider

internal class TagTournamentCostViewModelFactory(
    private val appNavigator: Provider<NavigationRouter>,
    private val screenStateReducer: Provider<TagTournamentCostStateReducer>,
    private val getTournamentCostTabDataInteractor: Provider<TagCostSummaryLoader>,
    private val checkHasUserActivePremiumInteractor: Provider<HasUserActivePremiumInteractor>,
    private val getHeaderBannerAdInteractor: Provider<GetHeaderBannerAdInteractor>,
    private val getFooterBannerAdInteractor: Provider<GetFooterBannerAdInteractor>,
    private val analyticsTracker: Provider<TagCostCallback>,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras,
    ): T {
        // Any other requested class fails here with IllegalArgumentException, so the unchecked
        // cast to T below only happens for the class this factory builds.
        require(modelClass == TagTournamentCostViewModel::class.java)
        return TagTournamentCostViewModel(
            objectId = extras[DEFAULT_ARGS_KEY]?.getString("arg_stat_object_id") ?: "",
            screenStateReducer = screenStateReducer.get(),
            appNavigator = appNavigator.get(),
            checkHasUserActivePremiumInteractor = checkHasUserActivePremiumInteractor.get(),
            getTournamentCostTabDataInteractor = getTournamentCostTabDataInteractor.get(),
            getFooterBannerAdInteractor = getFooterBannerAdInteractor.get(),
            getHeaderBannerAdInteractor = getHeaderBannerAdInteractor.get(),
            analyticsTracker = analyticsTracker.get(),
        ) as T
    }
}
