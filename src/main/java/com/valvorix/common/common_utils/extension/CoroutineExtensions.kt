@file:JvmName("CoroutineExtensionsKt")

package com.valvorix.common.common_utils.extension

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches [block] in the caller's coroutine context (so it is a child of the calling job), with
 * [context] added and [start] as given.
 */
suspend fun launchInScope(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit,
): Job = CoroutineScope(coroutineContext).launch(context, start, block)
