/*
 * Declares four dispatcher getters; the implementation below backs getBackground and getIo with
 * the same dispatcher.
 */
package com.valvorix.common.common_utils.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

public interface CoroutineDispatchers {

    CoroutineDispatcher getAppThread();

    CoroutineDispatcher getMain();

    CoroutineDispatcher getBackground();

    CoroutineDispatcher getIo();
}
