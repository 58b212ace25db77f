/*
 * Adds a job to the holder so that cancelAll will cancel it.
 */
package com.valvorix.common.common_utils.coroutines

import kotlinx.coroutines.Job

fun CoroutineScopeHolder.registerJob(job: Job) {
    addJob(job)
}
