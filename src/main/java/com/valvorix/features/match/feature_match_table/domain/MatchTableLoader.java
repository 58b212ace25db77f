package com.valvorix.features.match.feature_match_table.domain;

import kotlin.coroutines.Continuation;

public interface MatchTableLoader {

    /**
     * Kotlin suspend contract: returns the table, or COROUTINE_SUSPENDED and resumes continuation
     * later.
     */
    Object loadMatchTable(String id, Continuation continuation);
}
