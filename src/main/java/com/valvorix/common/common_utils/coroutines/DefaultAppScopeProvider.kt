/*
 * Builds long-lived coroutine scopes on the background and app-thread dispatchers. Each scope has
 * its own SupervisorJob, so a failing child does not cancel its siblings.
 */
package com.valvorix.common.common_utils.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class DefaultAppScopeProvider(
    dispatcherProvider: CoroutineDispatchers,
) : MainDispatchers {
    private val ioScope = dispatcherProvider.background.let { CoroutineScope(SupervisorJob() + it) }

    private val defaultScope = dispatcherProvider.appThread.let { CoroutineScope(SupervisorJob() + it) }

    private val mainScope = dispatcherProvider.main.let { CoroutineScope(SupervisorJob() + it) }

    override fun getMain(): CoroutineScope = mainScope

    override fun getIo(): CoroutineScope = ioScope

    /**
     * Returns the same scope as getIo, so work launched here runs on the background dispatcher.
     */
    override fun getDefault(): CoroutineScope = getIo()
}
