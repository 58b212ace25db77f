/*
 * Supplies a TagCostMarker: get() resolves the TagCostRepository provider and passes the
 * repository to TagCostModule.provideTagCostMarker, caching nothing between calls.
 */
package com.valvorix.features.tags.feature_tag_cost.di;

import com.valvorix.features.tags.feature_tag_cost.domain.TagCostMarker;
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TagCostDomainDFactory implements Factory<TagCostMarker> {
  private final TagCostModule module;

  private final Provider<TagCostRepository> tagCostRepositoryProvider;

  public TagCostDomainDFactory(TagCostModule module,
      Provider<TagCostRepository> tagCostRepositoryProvider) {
    this.module = module;
    this.tagCostRepositoryProvider = tagCostRepositoryProvider;
  }

  /**
   * Each call resolves the repository and asks the module again; no marker is kept between calls.
   */
  @Override
  public TagCostMarker get() {
    return provideTagCostMarker(module, tagCostRepositoryProvider.get());
  }

  public static TagCostDomainDFactory create(TagCostModule module,
      Provider<TagCostRepository> tagCostRepositoryProvider) {
    return new TagCostDomainDFactory(module, tagCostRepositoryProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static TagCostMarker provideTagCostMarker(TagCostModule instance,
      TagCostRepository tagCostRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideTagCostMarker(tagCostRepository));
  }
}
