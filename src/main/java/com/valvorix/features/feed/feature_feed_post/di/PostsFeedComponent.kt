/*
 * A Dagger component that joins FeedPostModule with the bindings exposed by FeedPostDeps and
 * injects the posts container and posts feed fragments. create() builds it through the generated
 * builder, which needs a FeedPostDeps instance before build().
 */
package com.valvorix.features.feed.feature_feed_post.di

import com.valvorix.features.feed.feature_feed_post.presentation.screen.container.PostsContainerFragment
import com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.PostsFeedFragment
import dagger.Component

@Component(
    dependencies = [FeedPostDeps::class],
    modules = [FeedPostModule::class],
)
abstract class PostsFeedComponent {

    abstract fun injectContainer(fragment: PostsContainerFragment)

    abstract fun injectFeed(fragment: PostsFeedFragment)

    companion object Factory {
        fun create(featureFeedPostsDependencies: FeedPostDeps): PostsFeedComponent =
            DaggerPostsFeedComponent.builder()
                .feedPostDeps(featureFeedPostsDependencies)
                .build()
    }
}
