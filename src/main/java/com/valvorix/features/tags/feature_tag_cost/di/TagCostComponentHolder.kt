package com.valvorix.features.tags.feature_tag_cost.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

object TagCostComponentHolder {
    @Volatile
    private var component: TagCostComponent? = null
    private val initCount = AtomicInteger()

    fun getComponent(): TagCostComponent =
        component ?: error("${this::class.java} was not initialized!")

    /**
     * Only the first call's dependencies are used. Later calls ignore their argument and only
     * raise the count that reset() has to match.
     */
    fun init(dependencies: TagCostDependencies) {
        Logger.log("${TagCostComponentHolder::class.java} init()")

        synchronized(TagCostComponentHolder::class.java) {
            initCount.incrementAndGet()
            // Checked under the lock so two concurrent first calls cannot both create a component.
            if (component == null) {
                Logger.log("${this::class.java} initAndGet()")
                component = TagCostComponent.create(dependencies)
            }
        }
    }

    fun reset() {
        Logger.log("${TagCostComponentHolder::class.java} reset()")
        // The component is released only after every init() has been balanced by a reset()
        synchronized(TagCostComponentHolder::class.java) {
            if (initCount.decrementAndGet() <= 0) {
                component = null
            }
        }
    }
}
