/*
 * Has the same load shape as PageShareLinkInteractor. The module builds that interactor on top of
 * one of these.
 */
package com.valvorix.common.common_bl.page.domen;

import com.valvorix.core.core_network.models.NetworkRequestModels;

import kotlin.coroutines.Continuation;

public interface PageLoader {
    Object load(NetworkRequestModels request, Continuation continuation);
}
