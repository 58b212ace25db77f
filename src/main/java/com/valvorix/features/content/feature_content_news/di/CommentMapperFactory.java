/*
 * Supplies the comment tags mapper to the news component by handing an app type holder and a
 * resource manager to NewsModule.provideCommentFiltersUIMapper. The component makes the factory
 * through create and reads the mapper through get. The static provideCommentMapper does the same
 * work from plain arguments instead of providers.
 */
package com.valvorix.features.content.feature_content_news.di;

import com.valvorix.common.common_ui.presentation.mapper.comment.CommentTagsMapper;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommentMapperFactory implements Factory<CommentTagsMapper> {

    /**
     * The module instance whose provideCommentFiltersUIMapper builds each mapper.
     */
    private final NewsModule module;

    private final Provider<AppTypeHolder> appTypeHolderProvider;

    private final Provider<ResourceManager> resourceManagerProvider;

    public CommentMapperFactory(NewsModule newsModuleParam, Provider<AppTypeHolder> appTypeHolderProviderParam, Provider<ResourceManager> resourceManagerProviderParam) {
        this.module = newsModuleParam;
        this.appTypeHolderProvider = appTypeHolderProviderParam;
        this.resourceManagerProvider = resourceManagerProviderParam;
    }

    @Override
    public CommentTagsMapper get() {
        // Nothing is cached here: each get asks both providers again and calls the module again.
        return provideCommentMapper(this.module, this.appTypeHolderProvider.get(), this.resourceManagerProvider.get());
    }

    public static CommentTagsMapper provideCommentMapper(
        NewsModule newsModule,
        AppTypeHolder appTypeHolder,
        ResourceManager resourceManager
    ) {
        // Throws NullPointerException if the module method returns null, so callers never receive
        // null from this factory.
        return Preconditions.checkNotNullFromProvides(newsModule.provideCommentFiltersUIMapper(appTypeHolder, resourceManager));
    }

    public static CommentMapperFactory create(NewsModule newsModuleParam, Provider<AppTypeHolder> appTypeHolderProvider, Provider<ResourceManager> resourceManagerProvider) {
        return new CommentMapperFactory(newsModuleParam, appTypeHolderProvider, resourceManagerProvider);
    }
}
