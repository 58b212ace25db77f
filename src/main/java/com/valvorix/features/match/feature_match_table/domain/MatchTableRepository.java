package com.valvorix.features.match.feature_match_table.domain;

import kotlin.coroutines.Continuation;

public interface MatchTableRepository {

    Object fetchMatchTable(String id, Continuation continuation);

    /**
     * Same suspend contract as fetchMatchTable, limited to one roundId.
     */
    Object fetchMatchTableByRound(String id, String roundId, Continuation continuation);
}
