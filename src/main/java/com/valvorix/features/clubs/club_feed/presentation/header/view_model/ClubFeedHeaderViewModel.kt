/*
 * Drives the club home's header through an Orbit container in which every state change is built by
 * the injected reducer. loadData is the single load path. It marks loading, fetches the short
 * teaser matches for tagId and then the teaser ad, reducing each result into the current state.
 * Creation, the refresh event, the retry click and a stale resume all lead into it. The show-all
 * and match clicks navigate, and the match click tracks the id first.
 */
package com.valvorix.features.clubs.club_feed.presentation.header.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.GetTeaserAdInteractor
import com.valvorix.common.common_bl.matches.domain.GetTeamShortTeaserMatchesInteractor
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.clubs.club_feed.domain.interactor.ClubFeedInteractor
import com.valvorix.features.clubs.club_feed.presentation.header.state.ClubFeedHeaderScreenState
import com.valvorix.features.clubs.club_feed.presentation.header.state.ClubFeedHeaderStateReducer
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * The club home's header: the club's short match teasers (with the teaser ad among them). It loads
 * on creation, again when the main feed is pulled to refresh ("club_app_main_feed_refresh") and on
 * resume once the last load is older than [RELOAD_INTERVAL_MS].
 */
class ClubFeedHeaderViewModel(
    private val tagId: String,
    private val clubTagId: String,
    private val stateReducer: ClubFeedHeaderStateReducer,
    private val appNavigator: NavigationRouter,
    private val getTeamShortTeaserMatchesInteractor: GetTeamShortTeaserMatchesInteractor,
    private val analyticsTracker: ClubFeedInteractor,
    private val getTeaserAdInteractor: GetTeaserAdInteractor,
    private val eventMediator: EventMediator,
) : ViewModel(), ContainerHost<ClubFeedHeaderScreenState, Nothing> {

    /**
     * Starts the refresh subscription and the first load as two separate intents.
     */
    override val container = container<ClubFeedHeaderScreenState, Nothing>(
        initialState = ClubFeedHeaderScreenState(),
        onCreate = {
            subscribeToFeedRefresh()
            loadData()
        },
    )

    /**
     * Each event launches a new loadData intent, while this collect keeps running for as long as
     * the observed flow stays open.
     */
    private fun subscribeToFeedRefresh() = intent {
        eventMediator.observe("club_app_main_feed_refresh").collect { loadData() }
    }

    private fun loadData() = intent {
        // startLoading receives no current state, so the state it returns is built without the
        // earlier matches or ad.
        reduce { stateReducer.startLoading() }
        // Success passes the current state and the matches to withData; failure replaces the state
        // with withError, which also gets no earlier state.
        getTeamShortTeaserMatchesInteractor.execute(tagId).onSuccessSuspend { matches ->
            reduce { stateReducer.withData(state, matches) }
        }.onErrorSuspend { error ->
            reduce { stateReducer.withError(error) }
        }
        // Runs after the matches request whether it succeeded or failed, and merges the ad into
        // the resulting state; an ad failure changes nothing.
        getTeaserAdInteractor.execute().onSuccessSuspend { ad ->
            reduce { stateReducer.withTeaserAd(state, ad) }
        }
    }

    fun onResume() = intent {
        // The check is strict. With the 60 000 ms interval, a reloadTimeMs 61 000 ms in the past
        // reloads, while one 30 000 ms or exactly 60 000 ms in the past does not.
        if (System.currentTimeMillis() - state.reloadTimeMs > RELOAD_INTERVAL_MS) loadData()
    }

    /** The header (with its retry button) shows only after a failed load. */
    fun onHeaderClick() = loadData()

    /**
     * Opens the matches list for clubTagId as an ID-type tag, not for the tagId the header loads
     * its teasers with.
     */
    fun onShowAllClick() = intent {
        appNavigator.showTagMatchesScreen(TagIdModel(clubTagId, TagIdModel.Type.ID))
    }

    /**
     * The match id is tracked before the match screen opens.
     */
    fun openMatch(matchId: String) = intent {
        analyticsTracker.trackEvent(matchId)
        appNavigator.showMatchScreen(matchId)
    }

    /**
     * Only forwards the flag to the analytics interactor; the header state is left unchanged.
     */
    fun onScrollChanged(fullyScrolled: Boolean) = intent {
        analyticsTracker.setLoading(fullyScrolled)
    }

    private companion object {
        /**
         * Minimum age, in milliseconds, of the last load before onResume loads again.
         */
        const val RELOAD_INTERVAL_MS = 60_000L
    }
}
