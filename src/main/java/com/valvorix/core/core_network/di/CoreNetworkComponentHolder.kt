/*
 * Keeps one NetworkComponent, built lazily from NetworkDependencies with double-checked locking so
 * concurrent first callers share a single instance.
 */
package com.valvorix.core.core_network.di

abstract class CoreNetworkComponentHolder : NetworkComponent {
    companion object {
        /**
         * Volatile makes the assigned component visible to other threads' unlocked null check.
         */
        @Volatile
        private var component: NetworkComponent? = null

        /**
         * Later calls ignore their dependencies argument and return the first-built component.
         */
        fun create(dependencies: NetworkDependencies): NetworkComponent {
            if (component == null) {
                synchronized(CoreNetworkComponentHolder::class.java) {
                    if (component == null) {
                        component = NetworkComponentBuilder.builder()
                            .networkDependencies(dependencies)
                            .build()
                    }
                }
            }
            return component!!
        }
    }
}
