/*
 * Turns CommentsDependencies into a CommentsComponent: dependencies() must come before build(), or
 * checkNotNull throws. Impl keeps one CommentsModule.
 */
package com.valvorix.common.common_bl.comments.di

/** Builds the comments component through CommentsModule; every interactor is made anew on each read. */
internal object DaggerCommentsComponentBuilder {

    fun builder() = Builder()

    class Builder internal constructor() {
        private var dependencies: CommentsDependencies? = null

        fun dependencies(dependencies: CommentsDependencies) = apply { this.dependencies = dependencies }

        fun build(): CommentsComponent = Impl(CommentsModule(), checkNotNull(dependencies) { "CommentsDependencies must be set" })
    }

    private class Impl(private val module: CommentsModule, private val deps: CommentsDependencies) : CommentsComponent() {
        /**
         * Called on each read of either property, so every interactor gets its own call to
         * provideCommentsRepository.
         */
        private fun repository() = module.provideCommentsRepository(deps.getResultHandler(), deps.getCommentsNetworkSource())

        override val getCommentsFiltersInfoInteractor get() = module.provideGetCommentsFiltersInfoInteractor(repository())
        override val commentsInteractor get() = module.provideGetCommentsInteractor(repository())
    }
}
