/*
 * Declares a suspending operation that runs runBlock with a time value in milliseconds; the time
 * defaults to 0.
 */
package com.valvorix.common.common_utils.result_handler

import com.valvorix.common.common_models.domain.Result2
import kotlinx.coroutines.CoroutineScope

interface ResultHandler {
    suspend fun <T> catchingResult(timeMillis: Long = 0, runBlock: suspend CoroutineScope.() -> T): Result2<T>
}
