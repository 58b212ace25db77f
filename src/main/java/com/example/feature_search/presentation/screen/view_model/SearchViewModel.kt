/*
 * Drives a search screen through an Orbit MVI container that starts from an empty
 * SearchScreenState. When the container is created, it loads a footer banner ad and
 * recommendations and starts two lasting subscriptions to EventMediator keys. The UI calls the
 * public methods. Each runs as an intent that navigates through NavigationRouter, records
 * analytics, or replaces state with a copy built by SearchScreenStateUpdater. Queries go through
 * searchTag, which keeps at most one running search in searchJob. The unread-discussions flag
 * makes a round trip: a count is published as an event and returns into state through the
 * subscription.
 */
package com.example.feature_search.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.feature_search.presentation.screen.state.SearchScreenState
import com.example.feature_search.presentation.screen.state.SearchScreenStateUpdater
import com.example.feature_search.presentation.screen.state.SearchSideEffect
import com.example.feature_search.presentation.screen.state.model.SearchTagItem
import com.example.feature_search_api.interactor.analytics.SearchAnalyticsInteractor
import com.example.feature_search_api.interactor.search.PagedSearchInteractor
import com.example.feature_search_api.interactor.search.SearchInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.mapError
import com.valvorix.common.common_utils.result_api.mapSuspend
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class SearchViewModel(
    private val searchInteractor: PagedSearchInteractor,
    private val getSearchRecommendationsInteractor: SearchInteractor,
    private val getFooterBannerAdInteractor: GetFooterBannerAdInteractor,
    private val userDataLocalSource: UserDataLocalSource,
    private val getUnreadDiscussionsCountInteractor: GetUnreadDiscussionsCountInteractor,
    private val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor,
    private val analytics: SearchAnalyticsInteractor,
    private val appNavigator: NavigationRouter,
    private val stateReducer: SearchScreenStateUpdater,
    private val screensCounter: ScreensCounter,
    private val eventMediator: EventMediator,
) : ViewModel(), ContainerHost<SearchScreenState, SearchSideEffect> {
    /**
     * The onCreate block runs these four intents when the container is first used. The two
     * subscriptions never finish collecting, so they are started once here rather than on each
     * call.
     */
    override val container =
        container<SearchScreenState, SearchSideEffect>(SearchScreenState(), onCreate = {
            loadFooterBannerAd()
            loadRecommendations()
            subscribeOnBottomTabReselected()
            subscribeToUnreadDiscussions()
        })

    /**
     * Handle to the current search coroutine. searchTag cancels it before starting another, so a
     * slow earlier query cannot overwrite the results of a newer one.
     */
    private var searchJob: Job? = null

    /**
     * Reports state.searchValue as stored when this runs, not the query passed to searchTag,
     * together with whether any items came back.
     */
    private fun searchFieldInputEvent(resultsFound: Boolean) = intent {
        analytics.trackSearchFieldInput(state.searchValue, resultsFound)
    }

    private fun subscribeOnBottomTabReselected() = intent {
        eventMediator
            .observe("bottom_tab_reselected")
            .collect { event ->
                if (event is BooleanEvent && event.value == BottomTabs.SEARCH)
                    // Only events whose value equals BottomTabs.SEARCH reach here, so reselecting
                    // another tab leaves this screen's scroll position alone.
                    postSideEffect(SearchSideEffect.ScrollToTop)
            }
    }

    private fun subscribeToUnreadDiscussions() = intent {
        eventMediator
            .observe("unread_discussions")
            .collect { event ->
                if (event is BooleanEvent) {
                    // A value that is not an Int counts as 0, so an unexpected payload clears the
                    // flag instead of throwing.
                    reduce { state.copy(unreadDiscussions = (event.value as? Int ?: 0) > 0) }
                }
            }
    }

    /**
     * Started from onViewCreated rather than onCreate. A failed lookup leaves the profile icon
     * unchanged.
     */
    private suspend fun loadCurrentUser() = intent {
        getCurrentUserInfoInteractor.execute().onSuccessSuspend { user ->
            reduce { stateReducer.withProfileIcon(state, user.image) }
        }
    }

    private fun loadFooterBannerAd() = intent {
        // Failures are ignored, so the screen simply shows no banner.
        getFooterBannerAdInteractor.execute().onSuccessSuspend { ad ->
            reduce { stateReducer.withAdsFooterBanner(state, ad) }
        }
    }

    private fun loadRecommendations() = intent {
        getSearchRecommendationsInteractor
            .getRecommendations()
            .onSuccessSuspend { items ->
                reduce {
                    stateReducer.withRecommendations(state, items)
                }
            }
            .onErrorSuspend { error ->
                reduce {
                    // The error is kept in state. reloadData repeats this request while both the
                    // query and the recommendation list are empty.
                    state.copy(error = error)
                }
            }
    }

    fun openProfileNotifications() = intent {
        // An empty stored user id is treated as signed out, and the sign-in screen opens without
        // keeping this screen on the back stack.
        if (userDataLocalSource.getUserId().isEmpty()) {
            appNavigator.showProfileSignInScreen()
        } else {
            appNavigator.showNotificationsScreen()
        }
    }

    fun openTag(model: SearchTagItem) = intent {
        // The click is tracked only when tagsType is present. Navigation happens either way,
        // always with an ID-type TagIdModel.
        model.tagsType?.let {
            analytics.trackTagClick(it, model.source)
        }
        appNavigator.showTagNewsScreen(
            TagIdModel(
                tag = model.tagId,
                type = TagIdModel.Type.ID
            ),
            model.tagType?.name,
            model.title,
            model.imageUrl,
            model.source
        )
    }

    fun reloadData() = intent {
        // Example: with searchValue "" and no recommendations, these are fetched again. With
        // "abc", that query is rerun. With "" but recommendations present, searchTag("") only
        // stores the empty value.
        if (state.searchValue.isEmpty() && state.recommendations.items.isEmpty()) {
            loadRecommendations()
        } else {
            searchTag(state.searchValue)
        }
    }

    fun searchScreenShown() = intent {
        screensCounter.screenShown()
        analytics.trackSearchScreenShown()
    }

    fun searchTag(value: String) = intent {
        // Cancelling comes before the empty check, so clearing the field also stops a pending
        // search.
        searchJob?.cancel()
        if (value.isNotEmpty()) {
            searchJob = viewModelScope.launch {
                reduce { state.copy(loading = true) }
                // The new state is built from the state current when the response arrives, with
                // value passed so the reducer can record which query produced it.
                searchInteractor
                    .search(value)
                    .mapSuspend { data ->
                        stateReducer.withSearchData(state, data, value)
                    }
                    .mapError { error ->
                        stateReducer.withSearchError(state, value, error)
                    }
                    .onSuccessSuspend { newState ->
                        if (newState.searchValue.isNotEmpty()) {
                            searchFieldInputEvent(newState.data.items.isNotEmpty())
                        }
                        reduce {
                            newState
                        }
                    }
            }
        } else {
            // An empty query sends no request; only the stored search value changes.
            reduce { stateReducer.withSearchValue(state, value) }
        }
    }

    fun goBack() = intent { appNavigator.goBack() }

    fun loadUnreadDiscussionsCount() = intent {
        // Publishes instead of reducing directly; subscribeToUnreadDiscussions applies the value
        // to state. A count of 3 gives true, and 0 gives false.
        getUnreadDiscussionsCountInteractor.execute().onSuccessSuspend { count ->
            eventMediator.publish(
                BooleanEvent(
                    key = "unread_discussions",
                    value = count
                )
            )
        }
    }

    fun onViewCreated() = intent {
        loadCurrentUser()
    }

    fun openProfile() = intent {
        // Read at call time and passed on unchanged, including when it is empty.
        val userId = userDataLocalSource.getUserId()
        appNavigator.showProfileScreen(userId)
    }
}
