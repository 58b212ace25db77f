/*
 * Supplies a TagCostDetailsLoader: get() resolves the TagCostRepository provider and passes the
 * repository to TagCostModule.provideTagCostDetailsLoader, with no caching between calls.
 */
package com.valvorix.features.tags.feature_tag_cost.di;

import com.valvorix.features.tags.feature_tag_cost.domain.TagCostDetailsLoader;
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PlayerFragmentData implements Factory<TagCostDetailsLoader> {
  private final TagCostModule module;

  private final Provider<TagCostRepository> tagCostRepositoryProvider;

  public PlayerFragmentData(TagCostModule module,
      Provider<TagCostRepository> tagCostRepositoryProvider) {
    this.module = module;
    this.tagCostRepositoryProvider = tagCostRepositoryProvider;
  }

  /**
   * Resolves the repository on each call, so each loader gets the repository current at that
   * moment.
   */
  @Override
  public TagCostDetailsLoader get() {
    return provideTagCostDetailsLoader(module, tagCostRepositoryProvider.get());
  }

  public static PlayerFragmentData create(TagCostModule module,
      Provider<TagCostRepository> tagCostRepositoryProvider) {
    return new PlayerFragmentData(module, tagCostRepositoryProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static TagCostDetailsLoader provideTagCostDetailsLoader(TagCostModule instance,
      TagCostRepository tagCostRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideTagCostDetailsLoader(tagCostRepository));
  }
}
