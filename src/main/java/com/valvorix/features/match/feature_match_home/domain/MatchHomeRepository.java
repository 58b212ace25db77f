/*
 * Repository contract with two suspending lookups: one by match id that yields Result2 of a
 * String, and one that also takes a tournament id and yields Result2 of MatchData.
 */
package com.valvorix.features.match.feature_match_home.domain;

import com.valvorix.common.common_models.domain.Result2;
import com.valvorix.common.common_models.domain.match_new.MatchData;
import kotlin.coroutines.Continuation;

public interface MatchHomeRepository {
    Object fetchMatch(String matchId, Continuation<? super Result2<String>> continuation);

    Object fetchMatchByTournament(String matchId, String tournamentId, Continuation<? super Result2<MatchData>> continuation);
}
