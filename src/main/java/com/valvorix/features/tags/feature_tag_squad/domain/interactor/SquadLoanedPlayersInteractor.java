/*
 * Suspending contract that loads the line-up for a tag in one season.
 */
package com.valvorix.features.tags.feature_tag_squad.domain.interactor;

import kotlin.coroutines.Continuation;

public interface SquadLoanedPlayersInteractor {
    Object loadLineUp(String tagId, String seasonId, Continuation continuation);
}
