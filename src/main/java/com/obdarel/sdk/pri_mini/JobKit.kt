package com.obdarel.sdk.pri_mini

import jobs.JobRegistry
import kotlinx.coroutines.Job

/**
 * Keeps [this] receiver job in [jobs], so that the owner's `jobs.cancelAll()` stops it.
 */
fun Job.addTo(jobs: JobRegistry): Job {
    @Suppress("UNCHECKED_CAST")
    (jobs.jobs as java.util.LinkedList<Any?>).add(this)
    return this
}
