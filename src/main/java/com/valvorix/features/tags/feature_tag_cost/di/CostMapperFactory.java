/*
 * Builds the cost chart widget mapper on demand for dependency injection: get() pulls a
 * ResourceManager from its provider and hands it, with the stored module, to the static provide
 * method, which delegates to the module and rejects a null result.
 */
package com.valvorix.features.tags.feature_tag_cost.di;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.tags.feature_tag_cost.presentation.common.mapper.TeamCostChartWidgetUIMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the TeamCostChartWidgetUIMapper binding from a ResourceManager and keeps no instance between
 * calls.
 */
public final class CostMapperFactory implements Factory {
    private final TagCostModule module;
    private final Provider resourceManagerProvider;

    public CostMapperFactory(TagCostModule tagCostModule, Provider resourceManagerProvider) {
        this.module = tagCostModule;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static CostMapperFactory create(TagCostModule tagCostModule, Provider resourceManagerProvider) {
        return new CostMapperFactory(tagCostModule, resourceManagerProvider);
    }

    /**
     * Usable without a factory instance; Dagger's checkNotNullFromProvides throws a
     * NullPointerException if provideCostChartUIMapper returns null.
     */
    public static TeamCostChartWidgetUIMapper provideCostMapper(TagCostModule tagCostModule, ResourceManager resourceManager) {
        return Preconditions.checkNotNullFromProvides(tagCostModule.provideCostChartUIMapper(resourceManager));
    }

    @Override
    public TeamCostChartWidgetUIMapper get() {
        // The cast is needed because the Provider is raw, and resourceManagerProvider.get() runs
        // on every call.
        return provideCostMapper(this.module, (ResourceManager) this.resourceManagerProvider.get());
    }
}
