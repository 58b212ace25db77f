/*
 * Supplies a TagCostHistoryLoader: get() resolves the TagCostRepository provider and passes the
 * repository to TagCostModule.provideTagCostHistoryLoader, caching nothing between calls.
 */
package com.valvorix.features.tags.feature_tag_cost.di;

import com.valvorix.features.tags.feature_tag_cost.domain.TagCostHistoryLoader;
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TagCostDomainCFactory implements Factory<TagCostHistoryLoader> {
  private final TagCostModule module;

  private final Provider<TagCostRepository> tagCostRepositoryProvider;

  public TagCostDomainCFactory(TagCostModule module,
      Provider<TagCostRepository> tagCostRepositoryProvider) {
    this.module = module;
    this.tagCostRepositoryProvider = tagCostRepositoryProvider;
  }

  /**
   * Resolves the repository each time, so two calls build two loaders from whatever the provider
   * returns then.
   */
  @Override
  public TagCostHistoryLoader get() {
    return provideTagCostHistoryLoader(module, tagCostRepositoryProvider.get());
  }

  public static TagCostDomainCFactory create(TagCostModule module,
      Provider<TagCostRepository> tagCostRepositoryProvider) {
    return new TagCostDomainCFactory(module, tagCostRepositoryProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static TagCostHistoryLoader provideTagCostHistoryLoader(TagCostModule instance,
      TagCostRepository tagCostRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideTagCostHistoryLoader(tagCostRepository));
  }
}
