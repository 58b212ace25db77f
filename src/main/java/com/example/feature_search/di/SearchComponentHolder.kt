/*
 * Counts init and release calls so that one SearchComponent is shared by every screen that called
 * init.
 */
package com.example.feature_search.di

/** Keeps one search component while any SearchFragment is alive (init/release are counted). */
object SearchComponentHolder {
    private var count = 0
    private var component: SearchComponent? = null

    @Synchronized
    fun init(dependencies: SearchDependencies) {
        count++
        if (component == null) component = SearchComponent.create(dependencies)
    }

    fun get(): SearchComponent =
        component ?: throw IllegalStateException("${javaClass} was not initialized!")

    @Synchronized
    fun release() {
        // The count is floored at zero against extra releases; for example, init, init, release
        // keeps the component, and a second release drops it.
        if (--count <= 0) {
            count = 0
            component = null
        }
    }
}
