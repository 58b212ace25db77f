/*
 * Factory that builds the feed's ChatFeedUIMapper from a ResourceManager through
 * FeatureChatFeedModule.provideChatFeedUIMapper; FeedStateFactory sits on top of it.
 */
package com.valvorix.feature_chat_feed.di;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.feature_chat_feed.presentation.mapper.ChatFeedUIMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChatFeedUIMapperFactory implements Factory {
    private final FeatureChatFeedModule module;
    /**
     * Raw Provider whose result get casts to ResourceManager.
     */
    private final Provider resourceManagerProvider;

    public ChatFeedUIMapperFactory(FeatureChatFeedModule featureChatFeedModule, Provider resourceManagerProvider) {
        this.module = featureChatFeedModule;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static ChatFeedUIMapper provideUiMapper(FeatureChatFeedModule featureChatFeedModule, ResourceManager resourceManager) {
        // checkNotNullFromProvides rejects a null mapper from the module with a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(featureChatFeedModule.provideChatFeedUIMapper(resourceManager));
    }

    public static ChatFeedUIMapperFactory create(FeatureChatFeedModule featureChatFeedModule, Provider resourceManagerProvider) {
        return new ChatFeedUIMapperFactory(featureChatFeedModule, resourceManagerProvider);
    }

    @Override
    public ChatFeedUIMapper get() {
        // Fetches a ResourceManager and calls the module on every get; no result is kept, so each
        // caller receives whatever the module returns at that time.
        return provideUiMapper(this.module, (ResourceManager) this.resourceManagerProvider.get());
    }
}
