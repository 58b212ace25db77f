/*
 * Three suspending loads keyed by a player's id: injuries (loadCareerHistory), positions
 * (loadTransferHistory) and the club, national and coach career in a language (loadSeasonStats).
 */
package com.valvorix.features.tags.feature_tag_career.domain.repository;

import com.valvorix.common.common_models.domain.Result2;
import com.valvorix.common.common_models.domain.career.CareerDataModel;
import com.valvorix.common.common_models.domain.player.PlayerInjuryData;
import com.valvorix.common.common_models.domain.player.PlayerPositionsData;
import java.util.List;
import kotlin.coroutines.Continuation;

public interface CareerRepository {
    Object loadCareerHistory(String tagId, Continuation<? super Result2<List<PlayerInjuryData>>> continuation);
    Object loadTransferHistory(String tagId, Continuation<? super Result2<PlayerPositionsData>> continuation);
    Object loadSeasonStats(String tagId, String seasonId, Continuation<? super Result2<CareerDataModel>> continuation);
}
