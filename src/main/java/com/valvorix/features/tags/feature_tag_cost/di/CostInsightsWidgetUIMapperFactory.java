/*
 * Supplies a CostInsightsWidgetUIMapper to the component: get() resolves the ResourceManager
 * provider and hands the result to TagCostModule.provideCostInsightsWidgetUIMapper, with no
 * caching between calls.
 */
package com.valvorix.features.tags.feature_tag_cost.di;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.tags.feature_tag_cost.presentation.common.mapper.CostInsightsWidgetUIMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CostInsightsWidgetUIMapperFactory implements Factory<CostInsightsWidgetUIMapper> {
  private final TagCostModule module;

  private final Provider<ResourceManager> resourceManagerProvider;

  public CostInsightsWidgetUIMapperFactory(TagCostModule module,
      Provider<ResourceManager> resourceManagerProvider) {
    this.module = module;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  /**
   * The ResourceManager is resolved at call time, so each mapper receives whatever the provider
   * returns at that moment.
   */
  @Override
  public CostInsightsWidgetUIMapper get() {
    return provideCostInsightsWidgetUIMapper(module, resourceManagerProvider.get());
  }

  public static CostInsightsWidgetUIMapperFactory create(TagCostModule module,
      Provider<ResourceManager> resourceManagerProvider) {
    return new CostInsightsWidgetUIMapperFactory(module, resourceManagerProvider);
  }

  /**
   * Static so a caller that already holds a ResourceManager can skip the provider; throws
   * NullPointerException if the module method returns null.
   */
  public static CostInsightsWidgetUIMapper provideCostInsightsWidgetUIMapper(
      TagCostModule instance, ResourceManager resourceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideCostInsightsWidgetUIMapper(resourceManager));
  }
}
