/*
 * Creates the view model for the screen listing one country's matches, reading the country id from
 * the owner's default arguments and wiring in match, favorite, calendar, ad, discussion, user,
 * analytics and navigation dependencies. The factory holds `Provider` wrappers and calls `get()`
 * on them only inside `create`, so dependencies are resolved when the view model is built, not
 * when the factory is built. The lifecycle framework calls `create` with `CreationExtras`; those
 * extras must carry an arguments bundle that contains a country id string.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetTeaserAdInteractor
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.GetMatchesSavedToDeviceCalendarInteractor
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveMatchSavedToDeviceCalendarInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.analytics.AnalyticsInteractor
import com.valvorix.features.matches.feature_match_center.domain.interactor.country.CountryMatchesInteractor
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.state.MatchesByCountryStateReducer
import javax.inject.Provider

/**
 * Each constructor field is a `Provider` whose value goes to one `MatchesByCountryViewModel`
 * constructor argument; `appNavigator` is passed as `navigator`. `countryId` is the only argument
 * that does not come from a provider.
 */
internal class MatchesByCountryViewModelFactory(
    private val getMatchesByCountryInteractor: Provider<CountryMatchesInteractor>,
    private val stateReducer: Provider<MatchesByCountryStateReducer>,
    private val analyticsInteractor: Provider<AnalyticsInteractor>,
    private val appNavigator: Provider<NavigationRouter>,
    private val eventMediator: Provider<EventMediator>,
    private val getCurrentUserInfoInteractor: Provider<GetCurrentUserInfoInteractor>,
    private val getFavoriteMatchesInfoInteractor: Provider<GetFavoriteMatchesInfoInteractor>,
    private val saveFavoriteMatchesInfoInteractor: Provider<SaveFavoriteMatchesInfoInteractor>,
    private val removeFavoriteMatchesInfoInteractor: Provider<RemoveFavoriteMatchesInfoInteractor>,
    private val contentSubscriptionManager: Provider<ContentSubscriptionManager>,
    private val getMatchesSavedToDeviceCalendarInteractor: Provider<GetMatchesSavedToDeviceCalendarInteractor>,
    private val saveMatchSavedToDeviceCalendarInteractor: Provider<SaveMatchSavedToDeviceCalendarInteractor>,
    private val getHeaderBannerAdInteractor: Provider<GetHeaderBannerAdInteractor>,
    private val getFooterBannerAdInteractor: Provider<GetFooterBannerAdInteractor>,
    private val getBannerAdInteractor: Provider<GetBannerAdInteractor>,
    private val getTeaserAdInteractor: Provider<GetTeaserAdInteractor>,
    private val getUnreadDiscussionsCountInteractor: Provider<GetUnreadDiscussionsCountInteractor>,
    private val getCurrentUserIdInteractor: Provider<GetCurrentUserIdInteractor>,
    private val screensCounter: Provider<ScreensCounter>,
) : ViewModelProvider.Factory {

    // Handles the `CreationExtras` overload of `ViewModelProvider.Factory`, so the arguments come
    // from the extras rather than from fields. Each call builds a new view model and calls `get()`
    // on every provider once.
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Fails with `IllegalArgumentException` when asked for any other class, so this factory
        // serves only this view model. That check is also what makes the unchecked `as T` cast on
        // the return value hold.
        require(modelClass == MatchesByCountryViewModel::class.java)
        // `DEFAULT_ARGS_KEY` maps to the owner's default arguments `Bundle`; when the owner
        // supplies none, this is null.
        val args = extras[DEFAULT_ARGS_KEY]
        // The safe call gives null both when there is no bundle and when the bundle has no
        // `"country_id"` string. For example, a bundle holding `"country_id"` = `"42"` yields
        // `"42"`.
        val countryId = args?.getString("country_id")
        // A null id throws `IllegalArgumentException` with this message. After this line,
        // `countryId` is smart-cast to non-null `String`; an empty string still passes the check.
        requireNotNull(countryId) { "countryId is not provided" }

        // The `Provider.get()` calls happen here, in argument order, each time `create` runs.
        return MatchesByCountryViewModel(
            countryId = countryId,
            getMatchesByCountryInteractor = getMatchesByCountryInteractor.get(),
            stateReducer = stateReducer.get(),
            analyticsInteractor = analyticsInteractor.get(),
            navigator = appNavigator.get(),
            eventMediator = eventMediator.get(),
            getFavoriteMatchesInfoInteractor = getFavoriteMatchesInfoInteractor.get(),
            saveFavoriteMatchesInfoInteractor = saveFavoriteMatchesInfoInteractor.get(),
            removeFavoriteMatchesInfoInteractor = removeFavoriteMatchesInfoInteractor.get(),
            contentSubscriptionManager = contentSubscriptionManager.get(),
            getMatchesSavedToDeviceCalendarInteractor = getMatchesSavedToDeviceCalendarInteractor.get(),
            saveMatchSavedToDeviceCalendarInteractor = saveMatchSavedToDeviceCalendarInteractor.get(),
            getHeaderBannerAdInteractor = getHeaderBannerAdInteractor.get(),
            getFooterBannerAdInteractor = getFooterBannerAdInteractor.get(),
            getBannerAdInteractor = getBannerAdInteractor.get(),
            getTeaserAdInteractor = getTeaserAdInteractor.get(),
            getUnreadDiscussionsCountInteractor = getUnreadDiscussionsCountInteractor.get(),
            getCurrentUserIdInteractor = getCurrentUserIdInteractor.get(),
            getCurrentUserInfoInteractor = getCurrentUserInfoInteractor.get(),
            screensCounter = screensCounter.get()
        ) as T
    }
}
