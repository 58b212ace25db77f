/*
 * Builds the PersonCostWidgetsUIMapper for the person cost screen from five mappers: player cost
 * chart, PlayerTagMapper, common info, PersonFinancialComparisonMapper and cost insights. get()
 * pulls one value from each stored provider, in that order, and hands them with the module to
 * provideTagPersonMapper. That method forwards them to TagCostModule.providePersonCostUIMapper and
 * rejects null. Its output is the type TagPersonStateProvider takes, and four of its inputs are
 * the types produced by the other person and transfers factories here.
 */
package com.valvorix.features.tags.feature_tag_cost.di;

import com.valvorix.common.common_ui.presentation.mapper.tag.PlayerTagMapper;
import com.valvorix.features.tags.feature_tag_cost.presentation.common.mapper.PlayerCostChartWidgetUIMapper;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.mapper.PersonCostWidgetsUIMapper;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.mapper.PersonFinancialComparisonMapper;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.mapper.TagPersonCommonInfoWidgetUIMapper;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.mapper.TagPersonCostInsightsWidgetUIMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TagPersonMapperProvider implements Factory<PersonCostWidgetsUIMapper> {
    private final TagCostModule module;
    /**
     * Fields are declared in a different order from the constructor parameters; callers see only
     * the parameter order, and get() follows that order.
     */
    private final Provider<TagPersonCommonInfoWidgetUIMapper> commonInfoMapperProvider;
    private final Provider<TagPersonCostInsightsWidgetUIMapper> costInsightsMapperProvider;
    private final Provider<PlayerCostChartWidgetUIMapper> playerCostChartMapperProvider;
    private final Provider<PersonFinancialComparisonMapper> personMapperProvider;
    private final Provider<PlayerTagMapper> tagMapperProvider;

    public TagPersonMapperProvider(TagCostModule tagCostModule, Provider<PlayerCostChartWidgetUIMapper> playerCostChartMapperProvider, Provider<PlayerTagMapper> tagMapperProvider, Provider<TagPersonCommonInfoWidgetUIMapper> commonInfoMapperProvider, Provider<PersonFinancialComparisonMapper> personMapperProvider, Provider<TagPersonCostInsightsWidgetUIMapper> costInsightsMapperProvider) {
        this.module = tagCostModule;
        this.playerCostChartMapperProvider = playerCostChartMapperProvider;
        this.tagMapperProvider = tagMapperProvider;
        this.commonInfoMapperProvider = commonInfoMapperProvider;
        this.personMapperProvider = personMapperProvider;
        this.costInsightsMapperProvider = costInsightsMapperProvider;
    }

    @Override
    public PersonCostWidgetsUIMapper get() {
        // Java evaluates these arguments left to right, so the chart mapper is resolved first and
        // the cost-insights mapper last. If one provider throws, the later providers and the
        // module are never called.
        return provideTagPersonMapper(this.module, playerCostChartMapperProvider.get(), tagMapperProvider.get(), commonInfoMapperProvider.get(), personMapperProvider.get(), costInsightsMapperProvider.get());
    }

    public static TagPersonMapperProvider create(TagCostModule tagCostModule, Provider<PlayerCostChartWidgetUIMapper> playerCostChartMapperProvider, Provider<PlayerTagMapper> tagMapperProvider, Provider<TagPersonCommonInfoWidgetUIMapper> commonInfoMapperProvider, Provider<PersonFinancialComparisonMapper> personMapperProvider, Provider<TagPersonCostInsightsWidgetUIMapper> costInsightsMapperProvider) {
        return new TagPersonMapperProvider(tagCostModule, playerCostChartMapperProvider, tagMapperProvider, commonInfoMapperProvider, personMapperProvider, costInsightsMapperProvider);
    }

    public static PersonCostWidgetsUIMapper provideTagPersonMapper(TagCostModule tagCostModule, PlayerCostChartWidgetUIMapper playerCostChartWidgetUIMapper, PlayerTagMapper playerTagMapper, TagPersonCommonInfoWidgetUIMapper tagPersonCommonInfoWidgetUIMapper, PersonFinancialComparisonMapper personFinancialComparisonMapper, TagPersonCostInsightsWidgetUIMapper tagPersonCostInsightsWidgetUIMapper) {
        // The five mappers are passed through unchanged and in the order they arrive; a null
        // result from the module raises NullPointerException here.
        return Preconditions.checkNotNullFromProvides(tagCostModule.providePersonCostUIMapper(playerCostChartWidgetUIMapper, playerTagMapper, tagPersonCommonInfoWidgetUIMapper, personFinancialComparisonMapper, tagPersonCostInsightsWidgetUIMapper));
    }
}
