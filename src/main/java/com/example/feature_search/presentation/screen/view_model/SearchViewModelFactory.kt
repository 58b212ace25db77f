/*
 * Turns eleven untyped providers into a ViewModelProvider.Factory that can build only
 * SearchViewModel. Each create call pulls one value from every provider, casts it to the type of
 * the matching constructor parameter, and passes it by name. The casts are checked only at that
 * moment, so a provider bound to the wrong type fails with ClassCastException inside create, not
 * when the component is built.
 */
package com.example.feature_search.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.feature_search.presentation.screen.state.SearchScreenStateUpdater
import com.example.feature_search_api.interactor.analytics.SearchAnalyticsInteractor
import com.example.feature_search_api.interactor.search.PagedSearchInteractor
import com.example.feature_search_api.interactor.search.SearchInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import dagger.internal.Factory
import javax.inject.Provider

/** Supplies the ViewModelProvider.Factory that builds SearchViewModel from the component's providers. */
class SearchViewModelFactory(
    private val pagedSearch: Provider<*>,
    private val analytics: Provider<*>,
    private val userSettings: Provider<*>,
    private val search: Provider<*>,
    private val discussions: Provider<*>,
    private val userInfo: Provider<*>,
    private val ads: Provider<*>,
    private val navigation: Provider<*>,
    private val state: Provider<*>,
    private val screensCounter: Provider<*>,
    private val eventMediator: Provider<*>,
) : Factory<ViewModelProvider.Factory> {

    /**
     * Each get returns a new anonymous factory; the providers are read only when create runs, not
     * here.
     */
    override fun get(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other ViewModel class throws IllegalArgumentException instead of building the
            // wrong object.
            require(modelClass == SearchViewModel::class.java)
            // Provider names differ from parameter names: pagedSearch feeds searchInteractor and
            // search feeds getSearchRecommendationsInteractor. Swapping those two providers would
            // fail at the casts unless one object implements both types.
            return SearchViewModel(
                searchInteractor = pagedSearch.get() as PagedSearchInteractor,
                getSearchRecommendationsInteractor = search.get() as SearchInteractor,
                getFooterBannerAdInteractor = ads.get() as GetFooterBannerAdInteractor,
                userDataLocalSource = userSettings.get() as UserDataLocalSource,
                getUnreadDiscussionsCountInteractor = discussions.get() as GetUnreadDiscussionsCountInteractor,
                getCurrentUserInfoInteractor = userInfo.get() as GetCurrentUserInfoInteractor,
                analytics = analytics.get() as SearchAnalyticsInteractor,
                appNavigator = navigation.get() as NavigationRouter,
                stateReducer = state.get() as SearchScreenStateUpdater,
                screensCounter = screensCounter.get() as ScreensCounter,
                eventMediator = eventMediator.get() as EventMediator,
            ) as T
        }
    }

    companion object {
        /**
         * Callers must follow the positional order here, starting pagedSearch, analytics,
         * userSettings, search. All parameters share the type Provider<*>, so a mix-up is caught
         * only by the casts in create.
         */
        @JvmStatic
        fun create(
            pagedSearch: Provider<*>, analytics: Provider<*>, userSettings: Provider<*>, search: Provider<*>,
            discussions: Provider<*>, userInfo: Provider<*>, ads: Provider<*>, navigation: Provider<*>,
            state: Provider<*>, screensCounter: Provider<*>, eventMediator: Provider<*>,
        ) = SearchViewModelFactory(
            pagedSearch, analytics, userSettings, search, discussions, userInfo, ads, navigation,
            state, screensCounter, eventMediator,
        )
    }
}
