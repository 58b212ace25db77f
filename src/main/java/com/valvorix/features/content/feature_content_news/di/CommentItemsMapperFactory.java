/*
 * Builds a CommentItemsMapper for injection by passing an AppTypeHolder, read from the stored
 * provider, to NewsModule.provideCommentUIMapper; the static helper serves callers that already
 * hold both values.
 */
package com.valvorix.features.content.feature_content_news.di;

import com.valvorix.common.common_ui.presentation.mapper.comment.CommentItemsMapper;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CommentItemsMapperFactory implements Factory {
    private final NewsModule module;
    private final Provider provider;

    public CommentItemsMapperFactory(NewsModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CommentItemsMapper provideCommentMapper(NewsModule module, AppTypeHolder appTypeHolder) {
        // The module's result goes through Preconditions.checkNotNullFromProvides before the cast, so callers receive
        // whatever that call returns.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCommentUIMapper(appTypeHolder));
    }

    public static CommentItemsMapperFactory create(NewsModule module, Provider provider) {
        return new CommentItemsMapperFactory(module, provider);
    }

    @Override
    public CommentItemsMapper get() {
        return provideCommentMapper(this.module, (AppTypeHolder) this.provider.get());
    }
}
