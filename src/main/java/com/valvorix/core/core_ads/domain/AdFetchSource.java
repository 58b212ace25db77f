package com.valvorix.core.core_ads.domain;

import kotlin.coroutines.Continuation;

/**
 * Suspend function: fetchAll returns its result or the coroutine-suspended marker.
 */
public interface AdFetchSource {

    Object fetchAll(Continuation continuation);
}
