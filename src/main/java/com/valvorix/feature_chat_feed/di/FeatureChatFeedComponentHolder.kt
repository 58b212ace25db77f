/*
 * Shares one chat feed component among callers by counting init and reset calls. init builds the
 * component on first use under a class-level lock, and getComponent throws until that has
 * happened.
 */
package com.valvorix.feature_chat_feed.di

import com.valvorix.common.common_utils.logger.Logger

import java.util.concurrent.atomic.AtomicInteger

internal object FeatureChatFeedComponentHolder {
    private val referenceCount = AtomicInteger()
    private var component: FeatureChatFeedComponent? = null

    fun init(dependencies: FeatureChatFeedDependencies) {
        Logger.log("${javaClass} init()")
        referenceCount.incrementAndGet()
        // Once a component exists, the dependencies passed to later init calls are ignored.
        if (component == null) {
            synchronized(FeatureChatFeedComponentHolder::class.java) {
                if (component == null) {
                    Logger.log("${javaClass} initAndGet()")
                    component = FeatureChatFeedComponent.create(dependencies)
                }
            }
        }
    }

    internal fun getComponent(): FeatureChatFeedComponent {
        return component ?: throw IllegalStateException("${this::class.java}  was not initialized!")
    }

    // The component is released once every init() has been matched by a reset().
    fun reset() {
        Logger.log("${javaClass} reset()")
        val count = referenceCount.decrementAndGet()
        // A count below zero, from more resets than inits, also clears the component.
        if (count <= 0) {
            component = null
        }
    }
}
