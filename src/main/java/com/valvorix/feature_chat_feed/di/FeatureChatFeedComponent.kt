/*
 * A Dagger component that takes outside dependencies from FeatureChatFeedDependencies, adds the
 * bindings from FeatureChatFeedModule, and injects them into ChatFeedFragment.
 */
package com.valvorix.feature_chat_feed.di

import com.valvorix.feature_chat_feed.presentation.ChatFeedFragment

import dagger.Component

@Component(
    dependencies = [FeatureChatFeedDependencies::class],
    modules = [FeatureChatFeedModule::class],
)
internal abstract class FeatureChatFeedComponent {

    companion object {
        fun create(featureChatFeedDependencies: FeatureChatFeedDependencies): FeatureChatFeedComponent {
            // Goes through the generated builder, which needs the dependencies before build().
            return FeatureChatFeedComponentBuilder.builder()
                .dependencies(featureChatFeedDependencies)
                .build()
        }
    }

    abstract fun inject(chatFeedFragment: ChatFeedFragment)
}
