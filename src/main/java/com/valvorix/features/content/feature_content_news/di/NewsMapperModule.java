/*
 * Supplies a NewsContentStateReducer by resolving a CommentItemsMapper and a CommentTagsMapper from two
 * providers and passing them to NewsModule.provideNewsViewModel; every get builds a new one
 * because nothing is cached.
 */
package com.valvorix.features.content.feature_content_news.di;

import com.valvorix.common.common_ui.presentation.mapper.comment.CommentTagsMapper;
import com.valvorix.common.common_ui.presentation.mapper.comment.CommentItemsMapper;
import com.valvorix.features.content.feature_content_news.presentation.screen.NewsContentStateReducer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewsMapperModule implements Factory {
    private final NewsModule module;
    private final Provider commentMapper;
    /**
     * Despite its name, this provider is cast to CommentTagsMapper in get, while commentMapper
     * supplies the CommentItemsMapper.
     */
    private final Provider commentItemMapper;

    public NewsMapperModule(NewsModule module, Provider commentMapper, Provider commentItemMapper) {
        this.module = module;
        this.commentMapper = commentMapper;
        this.commentItemMapper = commentItemMapper;
    }

    public static NewsMapperModule create(NewsModule module, Provider commentMapper, Provider commentItemMapper) {
        return new NewsMapperModule(module, commentMapper, commentItemMapper);
    }

    /**
     * Named providePresenter but returns the view model from provideNewsViewModel, passing the
     * result through Preconditions.checkNotNullFromProvides before the cast.
     */
    public static NewsContentStateReducer providePresenter(NewsModule module, CommentItemsMapper commentItemsMapper,
            CommentTagsMapper commentTagsMapper) {
        return (NewsContentStateReducer) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNewsViewModel(commentItemsMapper, commentTagsMapper));
    }

    @Override
    public NewsContentStateReducer get() {
        return providePresenter(module, (CommentItemsMapper) commentMapper.get(),
                (CommentTagsMapper) commentItemMapper.get());
    }
}
