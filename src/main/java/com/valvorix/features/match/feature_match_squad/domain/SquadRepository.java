package com.valvorix.features.match.feature_match_squad.domain;

import kotlin.coroutines.Continuation;

public interface SquadRepository {
    /**
     * Suspend-style: the Object result may be the suspension marker, not data.
     */
    Object fetch(String matchId, Continuation continuation);
}
