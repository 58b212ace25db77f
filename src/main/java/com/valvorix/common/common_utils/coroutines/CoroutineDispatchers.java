package com.valvorix.common.common_utils.coroutines;

import kotlinx.coroutines.I;

/**
 * Resolved first in the component, since most other providers capture it.
 */
public interface CoroutineDispatchers {

    I getAppThread();

    I getMain();

    I getBackground();
}
