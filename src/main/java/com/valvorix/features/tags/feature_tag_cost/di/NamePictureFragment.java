/*
 * Supplies a TagCostSummaryLoader: get() resolves the TagCostRepository provider and hands the
 * repository to TagCostModule.provideTagCostSummaryLoader, with no caching between calls.
 */
package com.valvorix.features.tags.feature_tag_cost.di;

import com.valvorix.features.tags.feature_tag_cost.domain.TagCostRepository;
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostSummaryLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NamePictureFragment implements Factory<TagCostSummaryLoader> {
  private final TagCostModule module;

  private final Provider<TagCostRepository> tagCostRepositoryProvider;

  public NamePictureFragment(TagCostModule module,
      Provider<TagCostRepository> tagCostRepositoryProvider) {
    this.module = module;
    this.tagCostRepositoryProvider = tagCostRepositoryProvider;
  }

  /**
   * The repository provider is resolved on every call, so each loader is built from the repository
   * returned at that moment.
   */
  @Override
  public TagCostSummaryLoader get() {
    return provideTagCostSummaryLoader(module, tagCostRepositoryProvider.get());
  }

  public static NamePictureFragment create(TagCostModule module,
      Provider<TagCostRepository> tagCostRepositoryProvider) {
    return new NamePictureFragment(module, tagCostRepositoryProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null, so callers never receive a null
   * loader.
   */
  public static TagCostSummaryLoader provideTagCostSummaryLoader(TagCostModule instance,
      TagCostRepository tagCostRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideTagCostSummaryLoader(tagCostRepository));
  }
}
