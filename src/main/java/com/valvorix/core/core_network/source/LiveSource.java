package com.valvorix.core.core_network.source;

import com.valvorix.common.common_models.domain.ContentType;
import com.valvorix.common.common_models.domain.comments.SortType;

import kotlin.coroutines.Continuation;

/**
 * Suspending live calls; each Object result may be the suspension marker.
 */
public interface LiveSource {
    /**
     * value is a primitive long, so it can never be null.
     */
    Object loadLiveUpdates(String id, long value, Continuation continuation);

    Object loadLiveMatch(String id, Continuation continuation);

    Object loadLiveConfig(Continuation continuation);

    Object subscribeLive(String limit, String locale, String text, Continuation continuation);

    Object loadLiveByPage(int page, String locale, Continuation continuation);

    Object loadLiveFeed(String contentId, String id, ContentType contentType, SortType sortType, String text, int postId, String requestModel, Continuation continuation);
}
