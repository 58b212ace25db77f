/*
 * Assembles the TagTournamentScreenUIMapper for the tournament cost screen. get() resolves six
 * mappers from the stored providers and passes them, with the module, to
 * provideTagTournamentMapper. That method forwards them to
 * TagCostModule.provideTournamentCostUIMapper and rejects a null result. Two inputs, the cost
 * table and tournament common info mappers, are the types produced by the other tournament
 * factories here; no factory in this group produces the other four.
 */
package com.valvorix.features.tags.feature_tag_cost.di;

import com.valvorix.common.common_ui.presentation.mapper.tag.TournamentTagMapper;
import com.valvorix.features.tags.feature_tag_cost.presentation.common.mapper.TeamCostChartWidgetUIMapper;
import com.valvorix.features.tags.feature_tag_cost.presentation.common.mapper.CostInsightsWidgetUIMapper;
import com.valvorix.features.tags.feature_tag_cost.presentation.common.mapper.PlayerCostChartWidgetUIMapper;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.mapper.TagTournamentCommonInfoWidgetUIMapper;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.mapper.TagTournamentCostTableUIMapper;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.mapper.TagTournamentScreenUIMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for TagTournamentScreenUIMapper, built from six mappers: cost table, cost
 * insights, player cost chart, TeamCostChartWidgetUIMapper, TournamentTagMapper and tournament common info.
 * TagTournamentStateProvider consumes its output. PlayerCostChartWidgetUIMapper is the same type
 * the person-screen factory takes.
 */
public final class TagTournamentMapperProvider implements Factory<TagTournamentScreenUIMapper> {
    private final TagCostModule module;
    /**
     * Holds the TeamCostChartWidgetUIMapper provider; get() passes its value fourth, where
     * provideTagTournamentMapper names it commonMapper.
     */
    private final Provider<TeamCostChartWidgetUIMapper> commonMapperProvider;
    private final Provider<CostInsightsWidgetUIMapper> costInsightsMapperProvider;
    private final Provider<TagTournamentCostTableUIMapper> costTableMapperProvider;
    private final Provider<PlayerCostChartWidgetUIMapper> playerCostChartMapperProvider;
    /**
     * TournamentTagMapper is a different type from the PlayerTagMapper the person-screen factory
     * takes, so the two screens resolve separate tag mapper bindings.
     */
    private final Provider<TournamentTagMapper> tagMapperProvider;
    private final Provider<TagTournamentCommonInfoWidgetUIMapper> tournamentCommonInfoMapperProvider;

    /**
     * The parameter order is cost table, insights, player chart, team chart, tag, then common
     * info. It differs from the field declaration order, and create, get and
     * provideTagTournamentMapper all use it.
     */
    public TagTournamentMapperProvider(TagCostModule tagCostModule, Provider<TagTournamentCostTableUIMapper> costTableMapperProvider, Provider<CostInsightsWidgetUIMapper> costInsightsMapperProvider, Provider<PlayerCostChartWidgetUIMapper> playerCostChartMapperProvider, Provider<TeamCostChartWidgetUIMapper> commonMapperProvider, Provider<TournamentTagMapper> tagMapperProvider, Provider<TagTournamentCommonInfoWidgetUIMapper> tournamentCommonInfoMapperProvider) {
        this.module = tagCostModule;
        this.costTableMapperProvider = costTableMapperProvider;
        this.costInsightsMapperProvider = costInsightsMapperProvider;
        this.playerCostChartMapperProvider = playerCostChartMapperProvider;
        this.commonMapperProvider = commonMapperProvider;
        this.tagMapperProvider = tagMapperProvider;
        this.tournamentCommonInfoMapperProvider = tournamentCommonInfoMapperProvider;
    }

    @Override
    public TagTournamentScreenUIMapper get() {
        // Arguments are evaluated left to right, so the cost table mapper is resolved first and
        // the common info mapper last. A throw from any provider stops the remaining providers and
        // the module call.
        return provideTagTournamentMapper(this.module, costTableMapperProvider.get(), costInsightsMapperProvider.get(), playerCostChartMapperProvider.get(), commonMapperProvider.get(), tagMapperProvider.get(), tournamentCommonInfoMapperProvider.get());
    }

    public static TagTournamentMapperProvider create(TagCostModule tagCostModule, Provider<TagTournamentCostTableUIMapper> costTableMapperProvider, Provider<CostInsightsWidgetUIMapper> costInsightsMapperProvider, Provider<PlayerCostChartWidgetUIMapper> playerCostChartMapperProvider, Provider<TeamCostChartWidgetUIMapper> commonMapperProvider, Provider<TournamentTagMapper> tagMapperProvider, Provider<TagTournamentCommonInfoWidgetUIMapper> tournamentCommonInfoMapperProvider) {
        return new TagTournamentMapperProvider(tagCostModule, costTableMapperProvider, costInsightsMapperProvider, playerCostChartMapperProvider, commonMapperProvider, tagMapperProvider, tournamentCommonInfoMapperProvider);
    }

    public static TagTournamentScreenUIMapper provideTagTournamentMapper(TagCostModule tagCostModule, TagTournamentCostTableUIMapper tagTournamentCostTableUIMapper, CostInsightsWidgetUIMapper costInsightsWidgetUIMapper, PlayerCostChartWidgetUIMapper playerCostChartWidgetUIMapper, TeamCostChartWidgetUIMapper commonMapper, TournamentTagMapper tagMapper, TagTournamentCommonInfoWidgetUIMapper tagTournamentCommonInfoWidgetUIMapper) {
        // The six mappers are forwarded unchanged in parameter order. checkNotNullFromProvides
        // throws NullPointerException if the module returns null, so this path never yields a null
        // screen mapper.
        return Preconditions.checkNotNullFromProvides(tagCostModule.provideTournamentCostUIMapper(tagTournamentCostTableUIMapper, costInsightsWidgetUIMapper, playerCostChartWidgetUIMapper, commonMapper, tagMapper, tagTournamentCommonInfoWidgetUIMapper));
    }
}
