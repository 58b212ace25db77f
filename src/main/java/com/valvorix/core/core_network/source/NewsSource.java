package com.valvorix.core.core_network.source;

import android.util.Range;

import kotlin.coroutines.Continuation;

/**
 * Suspending news calls; each Object result may be the suspension marker.
 */
public interface NewsSource {
    Object loadNewsList(String requestModel, String requestHeader, Continuation continuation);

    Object loadNewsById(String id, Continuation continuation);

    Object loadNewsPage(String locale, String id, int limit, Continuation continuation);

    Object loadNewsArchive(String type, Continuation continuation);

    Object loadNewsByTag(String name, String locale, Continuation continuation);

    Object loadNewsDetails(String id, Continuation continuation);

    /**
     * limit is a String here and id an android.util.Range, not numbers.
     */
    Object loadNewsInRange(String limit, Range id, Continuation continuation);
}
