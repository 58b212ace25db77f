/*
 * Dagger component for the comments feature that takes its bindings from
 * FeatureCommentsDependencies and injects the comments screen and container fragments; create
 * builds it through the builder and is what FeatureCommentsHolder calls.
 */
package com.valvorix.features.feature_comments.di

import com.valvorix.features.feature_comments.presentation.screen.comments.CommentsScreenFragment
import com.valvorix.features.feature_comments.presentation.screen.comments_container.CommentsContainerFragment
import dagger.Component

@Component(dependencies = [FeatureCommentsDependencies::class])
internal abstract class FeatureCommentsComponent : FeatureCommentsComponentApi {

    abstract fun injectCommentsScreen(fragment: CommentsScreenFragment)

    abstract fun injectCommentsContainer(fragment: CommentsContainerFragment)

    companion object {
        fun create(featureCommentsDependencies: FeatureCommentsDependencies): FeatureCommentsComponent =
            FeatureCommentsComponentBuilder
                .builder()
                .dependencies(featureCommentsDependencies)
                .build()
    }
}
