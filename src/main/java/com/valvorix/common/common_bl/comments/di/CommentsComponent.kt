/*
 * Builds the comments Dagger component once, using double-checked locking on the class, and
 * returns that same instance on every later call.
 */
package com.valvorix.common.common_bl.comments.di

internal abstract class CommentsComponent : CommentsApi {

    companion object {
        @Volatile
        private var instance: CommentsComponent? = null

        fun create(dependencies: CommentsDependencies): CommentsComponent {
            // Once the instance is set, later calls skip building it and ignore the dependencies
            // they pass in.
            if (instance == null) {
                synchronized(CommentsComponent::class.java) {
                    if (instance == null) {
                        instance = DaggerCommentsComponentBuilder
                            .builder()
                            .dependencies(dependencies)
                            .build()
                    }
                }
            }
            return requireNotNull(instance)
        }
    }
}
