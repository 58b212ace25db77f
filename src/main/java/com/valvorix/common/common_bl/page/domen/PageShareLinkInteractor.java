/*
 * Loads for a request. The Continuation parameter and Object result are how a Kotlin suspend
 * function appears from Java.
 */
package com.valvorix.common.common_bl.page.domen;

import com.valvorix.core.core_network.models.NetworkRequestModels;

import kotlin.coroutines.Continuation;

public interface PageShareLinkInteractor {
    Object load(NetworkRequestModels request, Continuation continuation);
}
