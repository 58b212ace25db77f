/*
 * Collects jobs in a thread-safe set, where a duplicate add keeps one entry; cancelAll cancels
 * each job and empties the set.
 */
package com.valvorix.common.common_utils.coroutines

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job

class CoroutineScopeHolder {
    private val jobs = Collections.newSetFromMap(ConcurrentHashMap<Job, Boolean>())

    fun addJob(job: Job) {
        jobs.add(job)
    }

    fun cancelAll() {
        val iterator = jobs.iterator()
        while (iterator.hasNext()) {
            val job = iterator.next()
            iterator.remove()
            job.cancel()
        }
    }
}
