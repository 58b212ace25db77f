/*
 * Single tournament lookup by id, in Kotlin coroutine Continuation-passing form returning Object.
 */
package com.valvorix.features.tags.feature_tag_table.domain.interactor.tournament;

import kotlin.coroutines.Continuation;

public interface GetTournamentSeasonsInteractor {
    Object getTournament(String id, Continuation continuation);
}
