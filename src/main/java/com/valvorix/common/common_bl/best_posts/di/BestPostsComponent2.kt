package com.valvorix.common.common_bl.best_posts.di

abstract class BestPostsComponent2 : BestPostsComponent {
    companion object Companion {
        /**
         * Volatile so a component written under the lock is visible to threads doing the unlocked
         * first check.
         */
        @Volatile
        private var instance: BestPostsComponent2? = null

        // Double-checked lazy creation of the shared component.
        fun create(dependencies: BestPostsBlComponent): BestPostsComponent2 {
            if (BestPostsComponent2.instance == null) {
                synchronized(BestPostsComponent2::class.java) {
                    // Rechecked under the lock because another thread may have built it meanwhile.
                    // Later calls ignore their dependencies argument.
                    if (BestPostsComponent2.instance == null) {
                        BestPostsComponent2.instance =
                            DaggerBestPostsComponent.builder().dependencies(dependencies).build()
                    }
                }
            }

            return requireNotNull(BestPostsComponent2.instance)
        }
    }
}
