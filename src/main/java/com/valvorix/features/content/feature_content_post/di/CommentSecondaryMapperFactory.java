/*
 * Supplies CommentItemsMapper objects from ContentPostModule.provideCommentUIMapper, which needs
 * only an AppTypeHolder. The holder is read from its provider on each get, not at construction, so
 * create does no lookup.
 */
package com.valvorix.features.content.feature_content_post.di;

import com.valvorix.common.common_ui.presentation.mapper.comment.CommentItemsMapper;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommentSecondaryMapperFactory implements Factory<CommentItemsMapper> {

    private final ContentPostModule module;

    private final Provider<AppTypeHolder> appTypeHolderProvider;

    public CommentSecondaryMapperFactory(ContentPostModule module,
            Provider<AppTypeHolder> appTypeHolderProvider) {
        this.module = module;
        this.appTypeHolderProvider = appTypeHolderProvider;
    }

    /**
     * Static helper for callers that already hold a module and an AppTypeHolder.
     * checkNotNullFromProvides throws a NullPointerException if provideCommentUIMapper returns
     * null.
     */
    public static CommentItemsMapper provideCommentSecondaryMapper(ContentPostModule instance,
            AppTypeHolder appTypeHolder) {
        return Preconditions.checkNotNullFromProvides(instance.provideCommentUIMapper(appTypeHolder));
    }

    public static CommentSecondaryMapperFactory create(ContentPostModule module,
            Provider<AppTypeHolder> appTypeHolderProvider) {
        return new CommentSecondaryMapperFactory(module, appTypeHolderProvider);
    }

    @Override
    public CommentItemsMapper get() {
        return provideCommentSecondaryMapper(module, appTypeHolderProvider.get());
    }
}
