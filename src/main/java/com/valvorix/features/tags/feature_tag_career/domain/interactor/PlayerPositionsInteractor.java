/*
 * One suspending operation keyed by a player's id: the player's positions.
 */
package com.valvorix.features.tags.feature_tag_career.domain.interactor;

import com.valvorix.common.common_models.domain.Result2;
import com.valvorix.common.common_models.domain.player.PlayerPositionsData;
import kotlin.coroutines.Continuation;

public interface PlayerPositionsInteractor {
    Object execute(String tagId, Continuation<? super Result2<PlayerPositionsData>> continuation);
}
