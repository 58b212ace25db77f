/*
 * Supplies unscoped bindings for the tag matches graph, so Dagger builds a new instance on every
 * injection. The team screen gets TagTeamMatchesStateProvider over TagMatchesStateMapper, and the
 * tournament screen gets TournamentStateReducer over TagMatchesItemsMapper. Both mappers are built
 * from a filter mapper and a match teaser mapper. DateUtils, ResourceManager and AnalyticsTracker
 * are not bound here and come in from outside the module.
 */
package com.valvorix.features.tags.feature_tag_matches.di

import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchTeaserMapper
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.features.tags.feature_tag_matches.domain.interactor.analytics.TagMatchesAnalyticsInteractor
import com.valvorix.features.tags.feature_tag_matches.domain.interactor.analytics.TagMatchesAnalyticsTracker
import com.valvorix.features.tags.feature_tag_matches.presentation.mapper.TagMatchesFilterMapper
import com.valvorix.features.tags.feature_tag_matches.presentation.mapper.TagMatchesItemsMapper
import com.valvorix.features.tags.feature_tag_matches.presentation.mapper.TagMatchesStateMapper
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.TagMatchesRequestMapper
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TagTeamMatchesStateProvider
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TeamMatchesStateReducer
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TagTournamentMatchesStateBuilder
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TournamentStateReducer
import dagger.Module
import dagger.Provides

@Module
internal class TagMatchesModule {

    /**
     * Dagger matches bindings by return type, so this method's name has no effect on what it
     * provides.
     */
    @Provides
    fun provideScreenConfig(): TagMatchesRequestMapper = TagMatchesRequestMapper()

    /**
     * DateFormatter is referenced directly, not injected, so it stays the same in every graph,
     * while DateUtils and ResourceManager come from the graph.
     */
    @Provides
    fun provideMatchTeaserUIMapper(
        dateFormat: DateUtils,
        resourceManager: ResourceManager
    ): MatchTeaserMapper = MatchTeaserMapper(
        dateFormat = dateFormat,
        dateTimeUIUtils = DateFormatter,
        resourceManager = resourceManager
    )

    @Provides
    fun provideAnalytics(
        analytics: AnalyticsTracker
    ): TagMatchesAnalyticsTracker = TagMatchesAnalyticsInteractor(analytics)

    @Provides
    fun provideFiltersUIMapper(
        resourceManager: ResourceManager
    ): TagMatchesFilterMapper = TagMatchesFilterMapper(resourceManager = resourceManager)

    /**
     * Despite its name, this provides the team TeamMatchesStateReducer, built from the same
     * DateFormatter and DateUtils as the tournament state builder below.
     */
    @Provides
    fun provideTeamStateBuilder(
        dateFormat: DateUtils,
    ): TeamMatchesStateReducer = TeamMatchesStateReducer(
        dateTimeUIUtils = DateFormatter,
        dateFormat = dateFormat
    )

    @Provides
    fun provideTeamStateProvider(
        tagMatchesUIMapper: TagMatchesStateMapper
    ): TagTeamMatchesStateProvider = TagTeamMatchesStateProvider(
        tagMatchesStateMapper = tagMatchesUIMapper
    )

    /**
     * With no scope, the filter and teaser mappers passed here are separate instances from the
     * ones given to TagMatchesItemsMapper.
     */
    @Provides
    fun provideTeamUIMapper(
        tagMatchesFiltersUIMapper: TagMatchesFilterMapper,
        matchTeaserUIMapper: MatchTeaserMapper
    ): TagMatchesStateMapper = TagMatchesStateMapper(
        tagMatchesFiltersUIMapper = tagMatchesFiltersUIMapper,
        matchTeaserUIMapper = matchTeaserUIMapper
    )

    @Provides
    fun provideTournamentStateBuilder(
        dateFormat: DateUtils,
    ): TagTournamentMatchesStateBuilder = TagTournamentMatchesStateBuilder(
        dateFormatter = DateFormatter,
        dateUtils = dateFormat
    )

    /**
     * Provides the tournament TournamentStateReducer, which, like the team state provider, wraps a
     * single mapper, here TagMatchesItemsMapper.
     */
    @Provides
    fun provideTournamentStateProvider(
        tagMatchesUIMapper: TagMatchesItemsMapper
    ): TournamentStateReducer = TournamentStateReducer(
        tagMatchesUIMapper = tagMatchesUIMapper
    )

    /**
     * Unlike TagMatchesStateMapper, this mapper also takes ResourceManager directly, on top of the
     * filter and teaser mappers.
     */
    @Provides
    fun provideTournamentUIMapper(
        resourceManager: ResourceManager,
        tagMatchesFiltersUIMapper: TagMatchesFilterMapper,
        matchTeaserUIMapper: MatchTeaserMapper
    ): TagMatchesItemsMapper = TagMatchesItemsMapper(
        resourceManager = resourceManager,
        tagMatchesFiltersUIMapper = tagMatchesFiltersUIMapper,
        matchTeaserUIMapper = matchTeaserUIMapper
    )
}
