/*
 * Suspending contract that loads best players for a tag, filtered by season and tournament.
 */
package com.valvorix.features.tags.feature_tag_squad.domain.interactor;

import kotlin.coroutines.Continuation;

public interface SquadLineUpInteractor {
    Object loadBestPlayers(String tagId, String seasonId, String tournamentId, Continuation continuation);
}
