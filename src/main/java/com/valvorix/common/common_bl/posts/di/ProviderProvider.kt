/*
 * builder() returns a Builder; postsDependencies must be called before build(), where checkNotNull
 * throws IllegalStateException with the given message if it is unset. A second call replaces the
 * first set of dependencies. build pairs a fresh PostsModule with those dependencies inside Impl.
 */
package com.valvorix.common.common_bl.posts.di

/** Builds the posts component through PostsModule; every interactor is made anew on each read. */
internal object ProviderProvider {

    fun builder() = Builder()

    class Builder internal constructor() {
        private var dependencies: PostsDependencies? = null

        fun postsDependencies(dependencies: PostsDependencies) = apply { this.dependencies = dependencies }

        fun build(): PostsComponentImpl = Impl(PostsModule(), checkNotNull(dependencies) { "PostsDependencies must be set" })
    }

    private class Impl(private val module: PostsModule, private val deps: PostsDependencies) : PostsComponentImpl() {
        /**
         * Runs on every interactor read, so each interactor gets its own repository built from the
         * dependency getters at that moment.
         */
        private fun repository() = module.providePostsRepository(
            deps.getPostsFeedNetworkSource(), deps.getSettingsLocalSource(), deps.getUserDataLocalSource(), deps.getResultHandler()
        )

        override val getTagPostsInteractor get() = module.provideTagPostsUseCase(repository())
        override val getTagPopularPostsInteractor get() = module.providePopularPostsUseCase(repository())
    }
}
