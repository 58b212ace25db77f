/*
 * Passes the match id unchanged to the header loader and returns its result.
 */
package com.valvorix.features.match.feature_match_header.domain.interactor

internal class MatchHeaderInteractorImpl(
    private val repository: MatchHeaderLoaderInput,
) : GetMatchHeaderInteractor {

    override suspend fun invoke(matchId: String) =
        repository.loadMatchHeader(matchId)
}
