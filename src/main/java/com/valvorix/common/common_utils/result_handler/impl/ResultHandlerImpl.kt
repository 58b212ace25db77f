package com.valvorix.common.common_utils.result_handler.impl

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.result_api.runWithResultSuspend
import com.valvorix.common.common_utils.result_handler.ResultHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Runs each block on the background dispatcher; a thrown error or an expired time limit (when
 * [catchingResult]'s time is above 0) comes back as Result2.Error.
 */
class ResultHandlerImpl(
    private val dispatchers: CoroutineDispatchers,
) : ResultHandler {
    override suspend fun <T> catchingResult(timeMillis: Long, runBlock: suspend CoroutineScope.() -> T): Result2<T> =
        runWithResultSuspend(timeMillis, dispatchers.background) { coroutineScope { runBlock() } }
}
