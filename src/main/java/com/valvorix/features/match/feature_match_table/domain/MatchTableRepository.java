package com.valvorix.features.match.feature_match_table.domain;

import com.valvorix.common.common_models.domain.Result2;
import com.valvorix.common.common_models.domain.match_new.MatchTableTabData;
import kotlin.coroutines.Continuation;

public interface MatchTableRepository {

    Object getMatchSeasonId(String matchId, Continuation<? super Result2<String>> continuation);

    /**
     * Same suspend contract as getMatchSeasonId, for the table of that season.
     */
    Object getMatchTableTabData(String matchId, String seasonId, Continuation<? super Result2<MatchTableTabData>> continuation);
}
