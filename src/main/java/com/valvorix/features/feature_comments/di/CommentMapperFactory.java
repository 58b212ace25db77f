/*
 * Builds a CommentTagsMapper from the module's provideCommentFiltersUIMapper, fed by an app type
 * holder and a resource manager. The component keeps one instance made through create; it stores
 * providers rather than values and caches nothing, so each get reads both providers and calls the
 * module again.
 */
package com.valvorix.features.feature_comments.di;

import com.valvorix.common.common_ui.presentation.mapper.comment.CommentTagsMapper;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommentMapperFactory implements Factory<CommentTagsMapper> {
  private final FeatureCommentsModule module;

  private final Provider<AppTypeHolder> appTypeHolderProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public CommentMapperFactory(
      FeatureCommentsModule module,
      Provider<AppTypeHolder> appTypeHolderProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.module = module;
    this.appTypeHolderProvider = appTypeHolderProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  /**
   * Static path for callers that already hold both values; throws NullPointerException if the
   * module returns null.
   */
  public static CommentTagsMapper provideCommentMapper(FeatureCommentsModule instance,
      AppTypeHolder appTypeHolder, ResourceManager resourceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommentFiltersUIMapper(appTypeHolder, resourceManager));
  }

  public static CommentMapperFactory create(FeatureCommentsModule module,
      Provider<AppTypeHolder> appTypeHolderProvider, Provider<ResourceManager> resourceManagerProvider) {
    return new CommentMapperFactory(module, appTypeHolderProvider, resourceManagerProvider);
  }

  /**
   * Example: three gets mean three reads of each provider and three module calls, each returning
   * whatever the module gives at that moment.
   */
  @Override
  public CommentTagsMapper get() {
    return provideCommentMapper(module, appTypeHolderProvider.get(), resourceManagerProvider.get());
  }
}
