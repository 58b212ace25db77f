/*
 * Builds the TeamCostUIMapper from five widget and information mappers, each drawn from its own
 * provider. get() resolves all five providers and casts each result to the type the module
 * expects. It then passes them, with the module, to the static provide method, which calls
 * provideTeamCostUIMapper and rejects a null. This class caches nothing, so every get() builds
 * through the module again.
 */
package com.valvorix.features.tags.feature_tag_cost.di;

import com.valvorix.common.common_ui.presentation.mapper.tag.TagTeamInformationUIMapper;
import com.valvorix.features.tags.feature_tag_cost.presentation.common.mapper.CostInsightsWidgetUIMapper;
import com.valvorix.features.tags.feature_tag_cost.presentation.common.mapper.PlayerCostChartWidgetUIMapper;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.mapper.TeamCommonInfoWidgetUIMapper;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.mapper.TeamCostUIMapper;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.mapper.TeamFinancialComparisonWidgetUIMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TeamCostScreenMapperFactory implements Factory {
    private final Provider costInsightsMapperProvider;
    private final Provider playerCostChartMapperProvider;
    private final Provider tagMapperProvider;
    private final TagCostModule module;
    private final Provider teamCommonInfoMapperProvider;
    /**
     * In get(), teamMapperProvider feeds the TeamFinancialComparisonWidgetUIMapper argument and
     * tagMapperProvider feeds the TagTeamInformationUIMapper argument.
     */
    private final Provider teamMapperProvider;

    /**
     * All five providers share the raw Provider type, so a swapped pair still compiles here and in
     * create(). The mismatch shows only when get() casts, as a ClassCastException. Keep this
     * order: chart, tag, common info, team, insights.
     */
    public TeamCostScreenMapperFactory(TagCostModule tagCostModule, Provider playerCostChartMapperProvider, Provider tagMapperProvider, Provider teamCommonInfoMapperProvider, Provider teamMapperProvider, Provider costInsightsMapperProvider) {
        this.module = tagCostModule;
        this.playerCostChartMapperProvider = playerCostChartMapperProvider;
        this.tagMapperProvider = tagMapperProvider;
        this.teamCommonInfoMapperProvider = teamCommonInfoMapperProvider;
        this.teamMapperProvider = teamMapperProvider;
        this.costInsightsMapperProvider = costInsightsMapperProvider;
    }

    public static TeamCostScreenMapperFactory create(TagCostModule tagCostModule, Provider playerCostChartMapperProvider, Provider tagMapperProvider, Provider teamCommonInfoMapperProvider, Provider teamMapperProvider, Provider costInsightsMapperProvider) {
        return new TeamCostScreenMapperFactory(tagCostModule, playerCostChartMapperProvider, tagMapperProvider, teamCommonInfoMapperProvider, teamMapperProvider, costInsightsMapperProvider);
    }

    /**
     * The five mappers reach provideTeamCostUIMapper in the same order they arrive; the module
     * argument serves only as the receiver of that call.
     */
    public static TeamCostUIMapper provideTeamCostScreenMapper(TagCostModule tagCostModule, PlayerCostChartWidgetUIMapper playerCostChartWidgetUIMapper, TagTeamInformationUIMapper tagTeamInformationUIMapper, TeamCommonInfoWidgetUIMapper teamCommonInfoWidgetUIMapper, TeamFinancialComparisonWidgetUIMapper teamFinancialComparisonWidgetUIMapper, CostInsightsWidgetUIMapper costInsightsWidgetUIMapper) {
        return Preconditions.checkNotNullFromProvides(tagCostModule.provideTeamCostUIMapper(playerCostChartWidgetUIMapper, tagTeamInformationUIMapper, teamCommonInfoWidgetUIMapper, teamFinancialComparisonWidgetUIMapper, costInsightsWidgetUIMapper));
    }

    @Override
    public TeamCostUIMapper get() {
        // Providers are queried left to right, once each per call, and the casts check every
        // result against the expected mapper type.
        return provideTeamCostScreenMapper(this.module, (PlayerCostChartWidgetUIMapper) this.playerCostChartMapperProvider.get(), (TagTeamInformationUIMapper) this.tagMapperProvider.get(), (TeamCommonInfoWidgetUIMapper) this.teamCommonInfoMapperProvider.get(), (TeamFinancialComparisonWidgetUIMapper) this.teamMapperProvider.get(), (CostInsightsWidgetUIMapper) this.costInsightsMapperProvider.get());
    }
}
