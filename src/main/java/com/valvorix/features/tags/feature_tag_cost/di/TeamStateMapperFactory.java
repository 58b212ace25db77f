/*
 * Supplies the TeamFinancialComparisonWidgetUIMapper binding from a ResourceManager. get() fetches
 * the manager, and the static provideTeamStateMapper passes it to the module's
 * provideTeamFinanceComparisonUIMapper, throwing a NullPointerException if that returns null.
 */
package com.valvorix.features.tags.feature_tag_cost.di;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.mapper.TeamFinancialComparisonWidgetUIMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TeamStateMapperFactory implements Factory {
    private final TagCostModule module;
    /**
     * The Provider is raw, so its value is cast to ResourceManager in get(); any other object
     * there fails with a ClassCastException.
     */
    private final Provider resourceManagerProvider;

    public TeamStateMapperFactory(TagCostModule tagCostModule, Provider resourceManagerProvider) {
        this.module = tagCostModule;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static TeamStateMapperFactory create(TagCostModule tagCostModule, Provider resourceManagerProvider) {
        return new TeamStateMapperFactory(tagCostModule, resourceManagerProvider);
    }

    public static TeamFinancialComparisonWidgetUIMapper provideTeamStateMapper(TagCostModule tagCostModule, ResourceManager resourceManager) {
        return Preconditions.checkNotNullFromProvides(tagCostModule.provideTeamFinanceComparisonUIMapper(resourceManager));
    }

    @Override
    public TeamFinancialComparisonWidgetUIMapper get() {
        // No caching: both the provider and the module are called on every get().
        return provideTeamStateMapper(this.module, (ResourceManager) this.resourceManagerProvider.get());
    }
}
