package com.valvorix.core.core_network.source;

import com.valvorix.core.core_network.models.NetworkRequestModels;

import kotlin.coroutines.Continuation;

/**
 * Suspending call taking a NetworkRequestModels object and a locale string.
 */
public interface ItemDetailsSource {
    Object loadItemDetails(NetworkRequestModels requestModels, String locale, Continuation continuation);
}
