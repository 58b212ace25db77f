/*
 * Declares three CoroutineScope getters, one each for default, io and main work.
 */
package com.valvorix.common.common_utils.coroutines;

import kotlinx.coroutines.CoroutineScope;

public interface MainDispatchers {
    CoroutineScope getDefault();

    CoroutineScope getIo();

    CoroutineScope getMain();
}
