/*
 * Declares a coroutine-style call that loads a person tag's teammates, with their key statistics,
 * in the player's team and season.
 */
package com.valvorix.feature_tags_main_feed.domain.interactor;

import com.valvorix.common.common_models.domain.Result2;
import com.valvorix.common.common_models.domain.player.PlayerWithKeyStatModel;
import java.util.List;
import kotlin.coroutines.Continuation;

public interface GetTeammatesInteractor {

    Object loadPersonStatistic(String tagObjectId, String teamId, String seasonName,
            Continuation<? super Result2<List<PlayerWithKeyStatModel>>> continuation);
}
