package com.valvorix.core.core_ads.domain;

import kotlin.coroutines.Continuation;

/**
 * Suspend function: the Object return is the result or the coroutine-suspended marker.
 */
public interface AdSlotSource {

    Object loadSlot(String str, String str2, Continuation continuation);
}
