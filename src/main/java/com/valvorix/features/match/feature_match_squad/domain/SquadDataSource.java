/*
 * Declares a suspending load that takes a match id and produces a Result2 of MatchSquadInfoModel.
 */
package com.valvorix.features.match.feature_match_squad.domain;

import com.valvorix.common.common_models.domain.Result2;
import com.valvorix.common.common_models.domain.match_new.MatchSquadInfoModel;
import kotlin.coroutines.Continuation;

public interface SquadDataSource {
    Object load(String matchId, Continuation<? super Result2<MatchSquadInfoModel>> continuation);
}
