package com.valvorix.features.content.feature_content_news.di;

import com.valvorix.common.common_ui.presentation.mapper.comment.CommentTagsMapper;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a CommentTagsMapper through the module. Nothing is cached here, so each get() asks the
 * module for a mapper again.
 */
public final class CommentMapperFactory implements Factory<CommentTagsMapper> {

    private final NewsModule module;

    private final Provider<AppTypeHolder> appTypeHolderProvider2;

    private final Provider<ResourceManager> resourceManagerProvider2;

    public CommentMapperFactory(NewsModule newsModuleParam, Provider<AppTypeHolder> appTypeHolderProvider2Param, Provider<ResourceManager> resourceManagerProvider2Param) {
        this.module = newsModuleParam;
        this.appTypeHolderProvider2 = appTypeHolderProvider2Param;
        this.resourceManagerProvider2 = resourceManagerProvider2Param;
    }

    /**
     * Both providers are resolved on every call, before the module method runs.
     */
    @Override
    public CommentTagsMapper get() {
        return provideCommentMapper(this.module, this.appTypeHolderProvider2.get(), this.resourceManagerProvider2.get());
    }

    public static CommentTagsMapper provideCommentMapper(
        NewsModule newsModule,
        AppTypeHolder appTypeHolder,
        ResourceManager resourceManager
    ) {
        return Preconditions.checkNotNullFromProvides(newsModule.provideCommentFiltersUIMapper(appTypeHolder, resourceManager));
    }

    /**
     * The component calls this instead of the constructor. Arguments go module, app type holder,
     * resource manager, in the constructor's order.
     */
    public static CommentMapperFactory create(NewsModule newsModuleParam, Provider<AppTypeHolder> provider, Provider<ResourceManager> provider2) {
        return new CommentMapperFactory(newsModuleParam, provider, provider2);
    }
}
