/*
 * Shares one PostsFeedComponent between callers by reference counting. Each init() increments the
 * count and builds the component only if none exists. Each reset() decrements the count and drops
 * the component once it reaches zero or below. Reading getComponent before init() or after that
 * last reset() throws IllegalStateException.
 */
package com.valvorix.features.feed.feature_feed_post.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

object FeedPostComponentHolder {

    // Number of init() calls not yet balanced by reset()
    private val referenceCount = AtomicInteger()

    @Volatile
    private var component: PostsFeedComponent? = null

    val getComponent: PostsFeedComponent
        get() = component
            ?: error("${this.javaClass} was not initialized!")

    @Synchronized
    fun init(dependencies: FeedPostDeps) {
        Logger.log("${FeedPostComponentHolder::class.java} init()")
        referenceCount.incrementAndGet()
        // Dependencies passed to a later init() are ignored while a component already exists.
        if (component == null) {
            synchronized(this::class.java) {
                if (component == null) {
                    Logger.log("${this.javaClass} initAndGet()")
                    component = PostsFeedComponent.create(dependencies)
                }
            }
        }
    }

    @Synchronized
    fun reset() {
        Logger.log("${FeedPostComponentHolder::class.java} reset()")
        if (referenceCount.decrementAndGet() <= 0) {
            component = null
        }
    }
}
