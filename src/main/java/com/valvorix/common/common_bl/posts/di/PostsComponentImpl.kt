/*
 * Holds one process-wide posts component, built lazily from the dependencies given to the first
 * getOrCreate call.
 */
package com.valvorix.common.common_bl.posts.di

abstract class PostsComponentImpl : PostsComponent {
    companion object {
        @Volatile
        private var instance: PostsComponentImpl? = null

        fun getInstance() = instance

        private fun setInstance(component: PostsComponentImpl) {
            instance = component
        }

        /**
         * This uses double-checked locking: the second null check inside the lock stops two
         * threads from each building a component. Dependencies passed after an instance exists are
         * ignored.
         */
        fun getOrCreate(dependencies: PostsDependencies): PostsComponentImpl {
            if (getInstance() == null) {
                synchronized(PostsComponentImpl::class.java) {
                    if (getInstance() == null) {
                        setInstance(ProviderProvider.builder().postsDependencies(dependencies).build())
                    }
                }
            }
            return requireNotNull(getInstance())
        }
    }
}
