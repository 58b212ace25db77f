/*
 * Builds ChatFeedViewModelFactory instances from twelve stored g handles. create and the
 * constructor only store the handles. Nothing is read until get runs; get hands the stored handles
 * to newInstance, which passes them unchanged into the ChatFeedViewModelFactory constructor. Every
 * get call therefore yields a new ChatFeedViewModelFactory built over the same handles.
 */
package com.valvorix.feature_chat_feed.presentation.view_model;

import dagger.internal.Factory;
import dagger.internal.Provider;


public final class ChatViewModelFactory implements Factory {
    private final Provider appTypeHolder;

    private final Provider analytics;

    private final Provider chatRepository;

    private final Provider dispatchers;

    private final Provider eventBus;

    /**
     * Filled from the constructor parameter named mapper and passed in the fourth slot, which
     * newInstance also calls mapper.
     */
    private final Provider feedMapper;

    private final Provider imageLoader;

    private final Provider messageMapper;

    private final Provider pagingSource;

    /**
     * Passed in the last slot, which newInstance names errorHandler.
     */
    private final Provider resultHandler;

    private final Provider settings;

    private final Provider userRepository;

    /**
     * Argument order differs from field declaration order. create, newInstance and get all rely on
     * this positional order, so a reorder here must be mirrored in all three, or handles of the
     * same type would be silently swapped.
     */
    public ChatViewModelFactory(Provider chatRepository, Provider userRepository, Provider pagingSource, Provider mapper, Provider messageMapper, Provider imageLoader, Provider eventBus, Provider analytics, Provider appTypeHolder, Provider settings, Provider dispatchers, Provider resultHandler) {
        this.chatRepository = chatRepository;
        this.userRepository = userRepository;
        this.pagingSource = pagingSource;
        this.feedMapper = mapper;
        this.messageMapper = messageMapper;
        this.imageLoader = imageLoader;
        this.eventBus = eventBus;
        this.analytics = analytics;
        this.appTypeHolder = appTypeHolder;
        this.settings = settings;
        this.dispatchers = dispatchers;
        this.resultHandler = resultHandler;
    }

    public static ChatViewModelFactory create(Provider chatRepository, Provider userRepository, Provider pagingSource, Provider mapper, Provider messageMapper, Provider imageLoader, Provider eventBus, Provider analytics, Provider appTypeHolder, Provider settings, Provider dispatchers, Provider resultHandler) {
        return new ChatViewModelFactory(chatRepository, userRepository, pagingSource, mapper, messageMapper, imageLoader, eventBus, analytics, appTypeHolder, settings, dispatchers, resultHandler);
    }

    public static ChatFeedViewModelFactory newInstance(Provider chatRepository, Provider userRepository, Provider pagingSource, Provider mapper, Provider messageMapper, Provider imageLoader, Provider eventBus, Provider analytics, Provider appTypeHolder, Provider settings, Provider dispatchers, Provider errorHandler) {
        return new ChatFeedViewModelFactory(chatRepository, userRepository, pagingSource, mapper, messageMapper, imageLoader, eventBus, analytics, appTypeHolder, settings, dispatchers, errorHandler);
    }

    @Override
    public ChatFeedViewModelFactory get() {
        return ChatViewModelFactory.newInstance(this.chatRepository, this.userRepository, this.pagingSource, this.feedMapper, this.messageMapper, this.imageLoader, this.eventBus, this.analytics, this.appTypeHolder, this.settings, this.dispatchers, this.resultHandler);
    }
}
