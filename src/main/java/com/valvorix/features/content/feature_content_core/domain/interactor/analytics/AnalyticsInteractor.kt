/*
 * Reports match widget events inside content, each keyed by the match id; a player click also
 * carries the player's id.
 */
package com.valvorix.features.content.feature_content_core.domain.interactor.analytics

/** Analytics of the match widget inside content. */
interface AnalyticsInteractor {
    fun trackMatchOpened(matchId: String)

    fun trackMatchFirstView(matchId: String)

    fun trackMatchShare(matchId: String)

    fun trackPlayerClick(matchId: String, playerId: String)

    fun trackMatchDetails(matchId: String)
}
