/*
 * Builds the AllMatchesViewModel for the all-matches screen, handing it a match date read from the
 * screen's arguments plus about twenty domain interactors, the state updater, navigation, event
 * mediation and the date formatter. Each dependency is held as a javax.inject Provider and is
 * resolved only inside create, so no interactor is fetched until the framework asks for a view
 * model. create takes the requested class and CreationExtras from the ViewModel machinery, checks
 * the class, pulls the date from the default arguments bundle, then calls the view model's
 * constructor with positional arguments.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetTeaserAdInteractor
import com.valvorix.common.common_bl.matches.domain.CheckShouldShowFavoritesBannerMatchCenterAllInteractor
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.GetMatchesSavedToDeviceCalendarInteractor
import com.valvorix.common.common_bl.matches.domain.IncreaseMatchCenterAllSessionCountInteractor
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveMatchSavedToDeviceCalendarInteractor
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.features.matches.feature_match_center.domain.interactor.FavoriteMatchesInteractor
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.AllMatchesInteractor
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.AllScreenAnalyticsInteractor
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.analytics.AnalyticsInteractor
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesStateUpdater
import javax.inject.Provider

/**
 * Serves only AllMatchesViewModel. Each constructor field wraps one dependency in a Provider, and
 * the field names are used as they stand even where they differ from the type they carry.
 */
internal class AllMatchesViewModelFactory(
    private val getTournamentsWithMatchesInteractor: Provider<AllMatchesInteractor>,
    private val stateReducer: Provider<AllMatchesStateUpdater>,
    private val analyticsInteractor: Provider<AnalyticsInteractor>,
    private val appNavigator: Provider<NavigationRouter>,
    private val eventMediator: Provider<EventMediator>,
    private val getTeaserAdInteractor: Provider<GetTeaserAdInteractor>,
    private val getFavoriteMatchesInfoInteractor: Provider<GetFavoriteMatchesInfoInteractor>,
    private val saveFavoriteMatchesInfoInteractor: Provider<SaveFavoriteMatchesInfoInteractor>,
    private val removeFavoriteMatchesInfoInteractor: Provider<RemoveFavoriteMatchesInfoInteractor>,
    private val checkShouldShowSwipeMenuInteractor: Provider<AllScreenAnalyticsInteractor>,
    private val saveShownSwipeMenuPropertyInteractor: Provider<FavoriteMatchesInteractor>,
    private val contentSubscriptionManager: Provider<ContentSubscriptionManager>,
    private val getMatchesSavedToDeviceCalendarInteractor: 
        Provider<GetMatchesSavedToDeviceCalendarInteractor>,
    private val saveMatchSavedToDeviceCalendarInteractor: 
        Provider<SaveMatchSavedToDeviceCalendarInteractor>,
    private val getHeaderBannerAdInteractor: Provider<GetHeaderBannerAdInteractor>,
    private val getFooterBannerAdInteractor: Provider<GetFooterBannerAdInteractor>,
    private val getBannerAdInteractor: Provider<GetBannerAdInteractor>,
    private val increaseMatchCenterAllSessionCountInteractor: 
        Provider<IncreaseMatchCenterAllSessionCountInteractor>,
    private val checkShouldShowFavoritesBannerMatchCenterAllInteractor: 
        Provider<CheckShouldShowFavoritesBannerMatchCenterAllInteractor>,
) : ViewModelProvider.Factory {
    // The cast at the end is unchecked because Kotlin cannot link the generic T to the concrete
    // view model; the require check below is what makes it hold.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Any other requested class fails here with IllegalArgumentException before anything is
        // built, so the cast to T can only be reached with the matching class.
        require(modelClass == AllMatchesViewModel::class.java)
        // The date falls back to 0L in two cases: when the extras have no default arguments
        // bundle, handled by the elvis operator, and when the bundle lacks the key, since
        // Bundle.getLong returns 0 for a missing key. So a screen opened without arguments gets
        // date 0L, not a crash.
        val date = extras[DEFAULT_ARGS_KEY]?.getLong("arg_matches_for_date") ?: 0L
        // Arguments are positional, so they must follow AllMatchesViewModel's parameter order, not
        // this class's field order. The calendar save/get pair and the session, favorites-banner
        // and banner-ad interactors come in a different order here than in the fields above.
        // Reordering either list can silently swap same-typed arguments or fail to compile.
        // DateFormatter goes in directly as an object, without a Provider.
        return AllMatchesViewModel(
            date,
            getTournamentsWithMatchesInteractor.get(),
            stateReducer.get(),
            analyticsInteractor.get(),
            appNavigator.get(),
            eventMediator.get(),
            getTeaserAdInteractor.get(),
            getFavoriteMatchesInfoInteractor.get(),
            saveFavoriteMatchesInfoInteractor.get(),
            removeFavoriteMatchesInfoInteractor.get(),
            checkShouldShowSwipeMenuInteractor.get(),
            saveShownSwipeMenuPropertyInteractor.get(),
            contentSubscriptionManager.get(),
            saveMatchSavedToDeviceCalendarInteractor.get(),
            getMatchesSavedToDeviceCalendarInteractor.get(),
            increaseMatchCenterAllSessionCountInteractor.get(),
            checkShouldShowFavoritesBannerMatchCenterAllInteractor.get(),
            getHeaderBannerAdInteractor.get(),
            getFooterBannerAdInteractor.get(),
            getBannerAdInteractor.get(),
            DateFormatter,
        ) as T
    }
}
