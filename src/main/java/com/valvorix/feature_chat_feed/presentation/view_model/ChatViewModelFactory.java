/*
 * Builds ChatFeedViewModelFactory instances from twelve stored g handles. create and the
 * constructor only store the handles. Nothing is read until get runs; get hands the stored handles
 * to newInstance, which passes them unchanged into the ChatFeedViewModelFactory constructor. Every
 * get call therefore yields a new ChatFeedViewModelFactory built over the same handles.
 */
package com.valvorix.feature_chat_feed.presentation.view_model;

import dagger.internal.c;
import dagger.internal.g;

import javax.inject.a;

public final class ChatViewModelFactory implements c {
    private final g appTypeHolder;

    private final g analytics;

    private final g chatRepository;

    private final g dispatchers;

    private final g eventBus;

    /**
     * Filled from the constructor parameter named mapper and passed in the fourth slot, which
     * newInstance also calls mapper.
     */
    private final g feedMapper;

    private final g imageLoader;

    private final g messageMapper;

    private final g pagingSource;

    /**
     * Passed in the last slot, which newInstance names errorHandler.
     */
    private final g resultHandler;

    private final g settings;

    private final g userRepository;

    /**
     * Argument order differs from field declaration order. create, newInstance and get all rely on
     * this positional order, so a reorder here must be mirrored in all three, or handles of the
     * same type would be silently swapped.
     */
    public ChatViewModelFactory(g chatRepository, g userRepository, g pagingSource, g mapper, g messageMapper, g imageLoader, g eventBus, g analytics, g appTypeHolder, g settings, g dispatchers, g resultHandler) {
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

    public static ChatViewModelFactory create(g chatRepository, g userRepository, g pagingSource, g mapper, g messageMapper, g imageLoader, g eventBus, g analytics, g appTypeHolder, g settings, g dispatchers, g resultHandler) {
        return new ChatViewModelFactory(chatRepository, userRepository, pagingSource, mapper, messageMapper, imageLoader, eventBus, analytics, appTypeHolder, settings, dispatchers, resultHandler);
    }

    public static ChatFeedViewModelFactory newInstance(a chatRepository, a userRepository, a pagingSource, a mapper, a messageMapper, a imageLoader, a eventBus, a analytics, a appTypeHolder, a settings, a dispatchers, a errorHandler) {
        return new ChatFeedViewModelFactory(chatRepository, userRepository, pagingSource, mapper, messageMapper, imageLoader, eventBus, analytics, appTypeHolder, settings, dispatchers, errorHandler);
    }

    @Override
    public ChatFeedViewModelFactory get() {
        return ChatViewModelFactory.newInstance(this.chatRepository, this.userRepository, this.pagingSource, this.feedMapper, this.messageMapper, this.imageLoader, this.eventBus, this.analytics, this.appTypeHolder, this.settings, this.dispatchers, this.resultHandler);
    }
}
