package com.valvorix.feature_tag_custom_tab.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

internal object TagCustomTabComponentHolder {

    @Volatile
    private var component: TagCustomTabComponent? = null

    fun getComponent(): TagCustomTabComponent {
        return checkNotNull(component) {
            "${javaClass} was not initialized!"
        }
    }

    private val referenceCount = AtomicInteger()

    /**
     * Each init adds one reference. The component is built only on the first call, under the same
     * lock that release uses, so concurrent callers share one instance.
     */
    fun init(dependencies: TagCustomTabDependencies) {
        Logger.log("${TagCustomTabComponentHolder::class.java} init()")
        synchronized(TagCustomTabComponentHolder::class.java) {
            referenceCount.incrementAndGet()
            if (component == null) {
                Logger.log("$javaClass initAndGet()")
                component = TagCustomTabComponent.create(featureTagCustomTabDependencies = dependencies)
            }
        }
    }

    /**
     * Pairs with init. The component is dropped only when the count reaches zero, so the next init
     * builds a fresh one.
     */
    fun release() {
        Logger.log("${TagCustomTabComponentHolder::class.java} reset()")
        synchronized(TagCustomTabComponentHolder::class.java) {
            if (referenceCount.decrementAndGet() <= 0) {
                component = null
            }
        }
    }

}
