/*
 * Adds a job to the holder so that cancelAll will cancel it.
 */
package com.valvorix.common.common_utils.coroutines

import kotlinx.coroutines.Job

fun CoroutineScopeHolder.addJob(job: Job) {
    addJob(job)
}
