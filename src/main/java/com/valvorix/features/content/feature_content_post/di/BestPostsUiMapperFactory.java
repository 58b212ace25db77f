/*
 * Supplies BestPostsUIMapper objects by calling ContentPostModule.provideBestPostsUIMapper with a
 * ResourceManager taken from a provider. The constructor and create only store the module and the
 * provider. The ResourceManager is fetched later, once per get call.
 */
package com.valvorix.features.content.feature_content_post.di;

import com.valvorix.common.common_ui.presentation.mapper.best_posts.BestPostsUIMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BestPostsUiMapperFactory implements Factory<BestPostsUIMapper> {

    private final ContentPostModule module;

    private final Provider<ResourceManager> resourceManagerProvider;

    public BestPostsUiMapperFactory(ContentPostModule module, Provider<ResourceManager> resourceManagerProvider) {
        this.module = module;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    /**
     * Static path for callers that already hold a module and a ResourceManager.
     * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
     * callers never receive null.
     */
    public static BestPostsUIMapper provideBestPostsUiMapper(ContentPostModule instance,
            ResourceManager resourceManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideBestPostsUIMapper(resourceManager));
    }

    public static BestPostsUiMapperFactory create(ContentPostModule module, Provider<ResourceManager> resourceManagerProvider) {
        return new BestPostsUiMapperFactory(module, resourceManagerProvider);
    }

    @Override
    public BestPostsUIMapper get() {
        return provideBestPostsUiMapper(module, resourceManagerProvider.get());
    }
}
