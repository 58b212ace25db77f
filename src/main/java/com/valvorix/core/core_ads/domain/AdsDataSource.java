package com.valvorix.core.core_ads.domain;

import kotlin.coroutines.Continuation;

/**
 * Both methods suspend and return the result or the coroutine-suspended marker.
 */
public interface AdsDataSource {

    Object fetchAdList(Continuation continuation);

    Object fetchAdById(String str, Continuation continuation);
}
