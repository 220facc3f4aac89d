/*
 * Creates threads for a thread pool. Each thread goes into one thread group and gets a sequential
 * name. Each instance keeps its own pool and thread counters, and only newThread advances the
 * thread counter.
 */
package com.elronor.wego_framework.thread

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class FixedThreadFactory private constructor() : ThreadFactory {

    companion object {
        @JvmStatic
        fun newInstance(): FixedThreadFactory = FixedThreadFactory()
    }

    /**
     * This is a fresh counter per instance and init reads it once, so every instance's prefix uses
     * pool number 1.
     */
    private val poolNumber: AtomicInteger = AtomicInteger(1)
    private val group: ThreadGroup
    private val threadNumber: AtomicInteger = AtomicInteger(1)
    private val namePrefix: String

    init {
        val s = System.getSecurityManager()
        group = if (s != null) s.threadGroup else Thread.currentThread().threadGroup
        namePrefix = "FixedThreadFactory-" + poolNumber.getAndIncrement() + "-thread-"
    }

    // Always creates non-daemon threads at normal priority
    override fun newThread(runnable: Runnable): Thread {
        // Names run FixedThreadFactory-1-thread-1, -2 and so on. getAndIncrement keeps numbers
        // unique when several threads call newThread at once.
        val thread = Thread(group, runnable, namePrefix + threadNumber.getAndIncrement(), -512L)
        if (thread.isDaemon) {
            thread.isDaemon = false
        }
        if (thread.priority != Thread.NORM_PRIORITY) {
            thread.priority = Thread.NORM_PRIORITY
        }
        return thread
    }
}
