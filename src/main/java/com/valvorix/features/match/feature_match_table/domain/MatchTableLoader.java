/*
 * Loads the table tab data for a match id in the Java form of a Kotlin suspend function, with the
 * result delivered through the Continuation.
 */
package com.valvorix.features.match.feature_match_table.domain;

import com.valvorix.common.common_models.domain.Result2;
import com.valvorix.common.common_models.domain.match_new.MatchTableTabData;
import kotlin.coroutines.Continuation;

public interface MatchTableLoader {

    Object execute(String matchId, Continuation<? super Result2<MatchTableTabData>> continuation);
}
