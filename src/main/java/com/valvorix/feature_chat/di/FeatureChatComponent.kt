/*
 * Builds the chat feature's Dagger graph from FeatureChatModule plus an outside
 * FeatureChatDependencies, and offers member injection into ChatFragment.
 */
package com.valvorix.feature_chat.di

import com.valvorix.feature_chat.presentation.screen.chat.ChatFragment
import dagger.Component

@Component(
    modules = [FeatureChatModule::class],
    dependencies = [FeatureChatDependencies::class]
)
abstract class FeatureChatComponent {
    companion object {
        fun create(featureChatDependencies: FeatureChatDependencies): FeatureChatComponent {
            return DaggerFeatureChatComponent.builder()
                .featureChatDependencies(featureChatDependencies)
                .build()
        }
    }

    internal abstract fun inject(fragment: ChatFragment)

}
