/*
 * Keeps one shared FeedNewsComponent alive across several users by counting them. Each initialize
 * call raises a counter and builds the component only if none exists. Each reset lowers the
 * counter. getComponent throws until initialize has run.
 */
package com.valvorix.features.feed.feature_feed_news.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

internal object FeedNewsComponentHolder {

    @Volatile
    private var component: FeedNewsComponent? = null

    private val initCount: AtomicInteger = AtomicInteger()

    @Synchronized
    fun initialize(dependencies: FeedNewsDependencies) {
        Logger.log("${FeedNewsComponentHolder::class.java} init()")
        initCount.incrementAndGet()
        if (component == null) {
            synchronized(FeedNewsComponentHolder::class.java) {
                if (component == null) {
                    Logger.log("${javaClass} initAndGet()")
                    component = FeedNewsComponent.create(dependencies)
                }
            }
        }
    }

    fun getComponent(): FeedNewsComponent {
        return this.component
            ?: throw IllegalStateException("${FeedNewsComponentHolder::class.java} was not initialized!")
    }

    @Synchronized
    fun reset() {
        Logger.log("${FeedNewsComponentHolder::class.java} reset()")
        // With two initialize calls and then one reset, the count is 1 and the component survives;
        // the second reset brings the count to 0 and clears it.
        if (initCount.decrementAndGet() <= 0) {
            component = null
        }
    }
}
