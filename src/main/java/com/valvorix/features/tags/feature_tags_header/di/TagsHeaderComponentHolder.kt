/*
 * Reference-counts the users of one lazily built header component. Each init adds a user and
 * builds the component on first use. Each release removes a user and clears the component at zero.
 * get fails until init has run.
 */
package com.valvorix.features.tags.feature_tags_header.di

import java.util.concurrent.atomic.AtomicInteger

/** One TagsHeaderComponent shared by the header fragments on screen; the last release drops it. */
object TagsHeaderComponentHolder {

    private var component: TagsHeaderComponentBase? = null

    private val referenceCount = AtomicInteger()

    fun get(): TagsHeaderComponentBase = checkNotNull(component) { "${javaClass} was not initialized!" }

    fun init(dependencies: TagsHeaderDependencies) {
        referenceCount.incrementAndGet()
        if (component == null) {
            synchronized(TagsHeaderComponentHolder::class.java) {
                // Checked again inside the lock so that two concurrent first inits do not both
                // build a component.
                if (component == null) {
                    component = TagsHeaderComponent.builder().dependencies(dependencies).build()
                }
            }
        }
    }

    fun release() {
        if (referenceCount.decrementAndGet() <= 0) {
            component = null
        }
    }
}
