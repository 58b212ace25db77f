/*
 * Supplies a NewsContentStateReducer by resolving a CommentItemsMapper and a CommentTagsMapper from two
 * providers and passing them to NewsModule.provideNewsContentStateReducer; every get builds a new one
 * because nothing is cached.
 */
package com.valvorix.features.content.feature_content_news.di;

import com.valvorix.common.common_ui.presentation.mapper.comment.CommentTagsMapper;
import com.valvorix.common.common_ui.presentation.mapper.comment.CommentItemsMapper;
import com.valvorix.features.content.feature_content_news.presentation.screen.NewsContentStateReducer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewsContentStateReducerFactory implements Factory {
    private final NewsModule module;
    private final Provider commentItemsMapper;
    private final Provider commentTagsMapper;

    public NewsContentStateReducerFactory(NewsModule module, Provider commentItemsMapper, Provider commentTagsMapper) {
        this.module = module;
        this.commentItemsMapper = commentItemsMapper;
        this.commentTagsMapper = commentTagsMapper;
    }

    public static NewsContentStateReducerFactory create(NewsModule module, Provider commentItemsMapper, Provider commentTagsMapper) {
        return new NewsContentStateReducerFactory(module, commentItemsMapper, commentTagsMapper);
    }

    /**
     * Returns the reducer from provideNewsContentStateReducer, passing the result through
     * Preconditions.checkNotNullFromProvides before the cast.
     */
    public static NewsContentStateReducer provideNewsContentStateReducer(NewsModule module, CommentItemsMapper commentItemsMapper,
            CommentTagsMapper commentTagsMapper) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNewsContentStateReducer(commentItemsMapper, commentTagsMapper));
    }

    @Override
    public NewsContentStateReducer get() {
        return provideNewsContentStateReducer(module, (CommentItemsMapper) commentItemsMapper.get(),
                (CommentTagsMapper) commentTagsMapper.get());
    }
}
