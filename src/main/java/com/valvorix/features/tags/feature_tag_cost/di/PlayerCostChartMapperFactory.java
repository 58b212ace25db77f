/*
 * Supplies a PlayerCostChartWidgetUIMapper built from two inputs: get() resolves the
 * ResourceManager and DateUtils providers and passes both to
 * TagCostModule.providePlayerCostChartWidgetUIMapper, caching nothing between calls.
 */
package com.valvorix.features.tags.feature_tag_cost.di;

import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.tags.feature_tag_cost.presentation.common.mapper.PlayerCostChartWidgetUIMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PlayerCostChartMapperFactory implements Factory<PlayerCostChartWidgetUIMapper> {
  private final TagCostModule module;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  public PlayerCostChartMapperFactory(TagCostModule module,
      Provider<ResourceManager> resourceManagerProvider, Provider<DateUtils> dateUtilsProvider) {
    this.module = module;
    this.resourceManagerProvider = resourceManagerProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  /**
   * Java evaluates arguments left to right, so resourceManagerProvider.get() runs before
   * dateUtilsProvider.get(); if the first throws, the second is never asked.
   */
  @Override
  public PlayerCostChartWidgetUIMapper get() {
    return providePlayerCostChartWidgetUIMapper(module, resourceManagerProvider.get(), dateUtilsProvider.get());
  }

  public static PlayerCostChartMapperFactory create(TagCostModule module,
      Provider<ResourceManager> resourceManagerProvider, Provider<DateUtils> dateUtilsProvider) {
    return new PlayerCostChartMapperFactory(module, resourceManagerProvider, dateUtilsProvider);
  }

  /**
   * Static so callers holding both inputs can skip the providers; a null result from the module
   * throws NullPointerException.
   */
  public static PlayerCostChartWidgetUIMapper providePlayerCostChartWidgetUIMapper(
      TagCostModule instance, ResourceManager resourceManager, DateUtils dateUtils) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerCostChartWidgetUIMapper(resourceManager, dateUtils));
  }
}
