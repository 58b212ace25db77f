package com.valvorix.features.match.feature_match_squad.domain;

import kotlin.coroutines.Continuation;

public interface SquadDataSource {
    /**
     * Suspend-style: the Object result may be the coroutine suspension marker.
     */
    Object load(String matchId, Continuation continuation);
}
