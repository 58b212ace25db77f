/*
 * One suspending operation keyed by a player's id: the player's injuries.
 */
package com.valvorix.features.tags.feature_tag_career.domain.interactor;

import com.valvorix.common.common_models.domain.Result2;
import com.valvorix.common.common_models.domain.player.PlayerInjuryData;
import java.util.List;
import kotlin.coroutines.Continuation;

public interface PlayerInjuriesInteractor {
    Object execute(String tagId, Continuation<? super Result2<List<PlayerInjuryData>>> continuation);
}
