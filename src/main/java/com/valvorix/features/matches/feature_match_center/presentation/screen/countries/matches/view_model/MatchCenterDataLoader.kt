/*
 * Applies match center data to the screen state, then requests a teaser ad and, on success, passes
 * it to AdsReducer. The matches are already in state before the ad request starts.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.view_model

import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_network.models.match_center.MatchCenterItem
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.state.MatchesByCountryScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Reduces the match center data, then loads a teaser ad and reduces it on success.
 */
internal class MatchCenterDataLoader(
    private val intent: SimpleSyntax<MatchesByCountryScreenState, *>,
    private val model: MatchesByCountryViewModel,
) {

    suspend operator fun invoke(data: MatchCenterItem) {
        intent.reduce { model.stateReducer.updateMatches(state, data) }
        // teaserAdInteractor is called as a function on every load. The ad fetch waits until after
        // the matches are reduced, so a slow ad request cannot hold them back.
        val adsResult = model.teaserAdInteractor().execute()
        adsResult.onSuccessSuspend { ads ->
            AdsReducer(
                intent = intent,
                model = model,
            )(ads)
        }
    }
}
