package com.valvorix.core.core_ads.domain;

import kotlin.coroutines.Continuation;

/**
 * Kotlin suspend function seen from Java: returns the result or the suspension marker.
 */
public interface AdConfigSource {

    Object loadConfig(String str, String str2, Continuation continuation);
}
