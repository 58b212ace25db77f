/*
 * Factory that builds the feed's ChatFeedStateUpdater by passing a ChatFeedUIMapper from
 * uiMapperProvider to FeatureChatFeedModule.provideChatFeedState.
 */
package com.valvorix.feature_chat_feed.di;

import com.valvorix.feature_chat_feed.presentation.mapper.ChatFeedUIMapper;
import com.valvorix.feature_chat_feed.presentation.state.ChatFeedStateUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeedStateFactory implements Factory {
    private final FeatureChatFeedModule module;
    /**
     * Raw Provider: get casts its result to ChatFeedUIMapper and throws ClassCastException on
     * anything else.
     */
    private final Provider uiMapperProvider;

    public FeedStateFactory(FeatureChatFeedModule featureChatFeedModule, Provider uiMapperProvider) {
        this.module = featureChatFeedModule;
        this.uiMapperProvider = uiMapperProvider;
    }

    /**
     * Throws NullPointerException through checkNotNullFromProvides if the module yields null.
     */
    public static ChatFeedStateUpdater provideFeedState(FeatureChatFeedModule featureChatFeedModule, ChatFeedUIMapper chatFeedUIMapper) {
        return Preconditions.checkNotNullFromProvides(featureChatFeedModule.provideChatFeedState(chatFeedUIMapper));
    }

    public static FeedStateFactory create(FeatureChatFeedModule featureChatFeedModule, Provider uiMapperProvider) {
        return new FeedStateFactory(featureChatFeedModule, uiMapperProvider);
    }

    @Override
    public ChatFeedStateUpdater get() {
        // Each call first gets a mapper, which in the component is built through
        // ChatFeedUIMapperFactory, and then makes a new module call; nothing is cached.
        return provideFeedState(this.module, (ChatFeedUIMapper) this.uiMapperProvider.get());
    }
}
