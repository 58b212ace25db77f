/*
 * Keeps one FeatureChatComponent shared by all callers through a reference count. Each init() adds
 * a reference and builds the component on first use, get() returns it, and reset() removes a
 * reference and drops the component when the count reaches zero.
 */
package com.valvorix.feature_chat.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

object FeatureChatComponentHolder {

    private val refCount = AtomicInteger()
    private var component: FeatureChatComponent? = null

    fun init(dependencies: FeatureChatDependencies) {
        Logger.log("${FeatureChatComponentHolder::class.java} init()")
        refCount.incrementAndGet()
        // Later init() calls reuse the first component and ignore their dependencies argument.
        if (component == null) {
            synchronized(FeatureChatComponentHolder::class.java) {
                if (component == null) {
                    Logger.log("${FeatureChatComponentHolder::class.java} initAndGet()")
                    component = FeatureChatComponent.create(dependencies)
                }
            }
        }
    }

    fun get(): FeatureChatComponent {
        return component ?: throw IllegalStateException("${FeatureChatComponentHolder::class.java}  was not initialized!")
    }

    fun reset() {
        Logger.log("${FeatureChatComponentHolder::class.java} reset()")
        // Example: two init() calls and then one reset() leave the count at 1, so the component
        // stays; the second reset() clears it.
        if (refCount.decrementAndGet() <= 0) {
            component = null
        }
    }
}
