/*
 * Supplies CommentTagsMapper objects through ContentPostModule.provideCommentFiltersUIMapper,
 * passing it an AppTypeHolder and a ResourceManager. Both providers are only stored at
 * construction. They are queried, in that order, on every get, so each request does a fresh
 * lookup.
 */
package com.valvorix.features.content.feature_content_post.di;

import com.valvorix.common.common_ui.presentation.mapper.comment.CommentTagsMapper;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommentMapperFactory implements Factory<CommentTagsMapper> {

    private final ContentPostModule module;

    private final Provider<AppTypeHolder> appTypeHolderProvider;

    private final Provider<ResourceManager> resourceManagerProvider;

    public CommentMapperFactory(ContentPostModule module, Provider<AppTypeHolder> appTypeHolderProvider, Provider<ResourceManager> resourceManagerProvider) {
        this.module = module;
        this.appTypeHolderProvider = appTypeHolderProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    /**
     * Delegates to provideCommentFiltersUIMapper with AppTypeHolder first and ResourceManager
     * second, matching that method's parameter order. checkNotNullFromProvides turns a null result
     * into a NullPointerException instead of passing it on.
     */
    public static CommentTagsMapper provideCommentMapper(ContentPostModule instance,
            AppTypeHolder appTypeHolder, ResourceManager resourceManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideCommentFiltersUIMapper(appTypeHolder, resourceManager));
    }

    /**
     * Like the constructor, create only stores its arguments and calls neither provider.
     */
    public static CommentMapperFactory create(ContentPostModule module, Provider<AppTypeHolder> appTypeHolderProvider, Provider<ResourceManager> resourceManagerProvider) {
        return new CommentMapperFactory(module, appTypeHolderProvider, resourceManagerProvider);
    }

    @Override
    public CommentTagsMapper get() {
        return provideCommentMapper(module, appTypeHolderProvider.get(), resourceManagerProvider.get());
    }
}
