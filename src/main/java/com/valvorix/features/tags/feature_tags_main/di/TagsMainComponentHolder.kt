/*
 * Shares one TagsMainComponent among callers: init lazily builds it under a class lock,
 * getComponent returns it, and reset clears it once resets match inits.
 */
package com.valvorix.features.tags.feature_tags_main.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

object TagsMainComponentHolder {

    private var component: TagsMainComponent? = null
    private val refCount = AtomicInteger()

    fun init(dependencies: FeatureTagsMainDependencies) {
        Logger.log("${TagsMainComponentHolder::class.java} init()")
        // Counted on every call, so each init needs one reset even if the component already
        // exists.
        refCount.incrementAndGet()
        if (component == null) {
            synchronized (TagsMainComponentHolder::class.java) {
                if (component == null) {
                    Logger.log("${TagsMainComponentHolder::class.java} initAndGet()")
                    component = TagsMainComponent.create(
                        featureTagsMainDependencies = dependencies
                    )
                }
            }
        }
    }

    fun reset() {
        Logger.log("${TagsMainComponentHolder::class.java} reset()")
        // Two inits then one reset leave the count at 1, keeping the component; the next reset
        // clears it.
        if (refCount.decrementAndGet() <= 0) {
            component = null
        }
    }

    fun getComponent(): TagsMainComponent = checkNotNull(component) {
        "featureSubscriptionsComponent was not initialized!"
    }
}
