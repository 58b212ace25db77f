/*
 * Declares a coroutine-style call that loads the latest transfers of one team or tournament tag,
 * taking a trailing Continuation.
 */
package com.valvorix.feature_tags_main_feed.domain.interactor;

import com.valvorix.common.common_models.domain.tags.TagCategory;

import com.valvorix.common.common_models.domain.Result2;
import com.valvorix.common.common_models.domain.transfers.TournamentTransfers;
import kotlin.coroutines.Continuation;

public interface GetLatestTransfersInteractor {

    Object execute(String tagId, TagCategory category,
            Continuation<? super Result2<TournamentTransfers>> continuation);
}
