package com.valvorix.common.common_utils.coroutines;

import kotlinx.coroutines.M;

/**
 * Built by the module from a CoroutineDispatchers instance in the component.
 */
public interface MainDispatchers {
    M getDefault();

    M getIo();

    M getMain();
}
