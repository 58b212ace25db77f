package com.valvorix.core.core_ads.domain;

import kotlin.coroutines.Continuation;

/**
 * Suspend function: the caller supplies the Continuation; the return may be the suspension marker.
 */
public interface AdStatusSource {

    Object loadStatus(String str, String str2, Continuation continuation);
}
