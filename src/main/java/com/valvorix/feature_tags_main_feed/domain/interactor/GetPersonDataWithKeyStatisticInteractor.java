/*
 * Declares one coroutine-style call that loads a person tag's player and key statistic by the
 * tag's object id.
 */
package com.valvorix.feature_tags_main_feed.domain.interactor;

import com.valvorix.common.common_models.domain.Result2;
import com.valvorix.core.core_network.models.PlayerWithStatistic;
import kotlin.coroutines.Continuation;

public interface GetPersonDataWithKeyStatisticInteractor {

    Object execute(String tagObjectId, Continuation<? super Result2<PlayerWithStatistic>> continuation);
}
