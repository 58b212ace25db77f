/*
 * Keeps one shared best-posts component, built by Dagger from a BestPostsBlComponent on the first
 * create call and returned on every later call.
 */
package com.valvorix.common.common_bl.best_posts.di

abstract class BestPostsComponentHolder : BestPostsComponent {
    companion object Companion {
        /**
         * Volatile so a thread passing the unlocked outer check sees an instance fully written by
         * another thread.
         */
        @Volatile
        private var instance: BestPostsComponentHolder? = null

        // Double-checked lazy creation of the shared component.
        fun create(dependencies: BestPostsBlComponent): BestPostsComponentHolder {
            if (BestPostsComponentHolder.instance == null) {
                synchronized(BestPostsComponentHolder::class.java) {
                    // A thread that waited on the lock re-checks here, so the component is built
                    // once and later dependencies arguments are ignored.
                    if (BestPostsComponentHolder.instance == null) {
                        BestPostsComponentHolder.instance =
                            DaggerBestPostsComponent.builder().dependencies(dependencies).build()
                    }
                }
            }

            return requireNotNull(BestPostsComponentHolder.instance)
        }
    }
}
