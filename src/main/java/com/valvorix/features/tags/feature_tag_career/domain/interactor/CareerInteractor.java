/*
 * One suspending operation keyed by a player's id: the player's career with an optional ad row.
 */
package com.valvorix.features.tags.feature_tag_career.domain.interactor;

import com.valvorix.common.common_models.domain.Result2;
import com.valvorix.features.tags.feature_tag_career.domain.models.PlayerCareer;
import kotlin.coroutines.Continuation;

public interface CareerInteractor {
    Object execute(String tagId, Continuation<? super Result2<PlayerCareer>> continuation);
}
