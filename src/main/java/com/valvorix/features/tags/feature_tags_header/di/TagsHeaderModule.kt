/*
 * No provider here carries a scope annotation, so Dagger calls each one whenever its type is
 * requested. Each interactor therefore receives its own TagsHeaderRepositoryImpl. Each state
 * reducer receives a mapper built just for it.
 */
package com.valvorix.features.tags.feature_tags_header.di

import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_network.source.CommentSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.features.tags.feature_tags_header.data.interactor.PersonHeaderInteractorImpl
import com.valvorix.features.tags.feature_tags_header.data.interactor.TeamHeaderInteractorImpl
import com.valvorix.features.tags.feature_tags_header.data.interactor.TournamentHeaderInteractorImpl
import com.valvorix.features.tags.feature_tags_header.data.repository.TagsHeaderRepositoryImpl
import com.valvorix.features.tags.feature_tags_header.domain.interactor.GetTagPersonHeaderInteractor
import com.valvorix.features.tags.feature_tags_header.domain.interactor.TeamHeaderInteractor
import com.valvorix.features.tags.feature_tags_header.domain.interactor.TournamentHeaderInteractor
import com.valvorix.features.tags.feature_tags_header.domain.interactor.analytics.TagsHeaderAnalyticsInteractor
import com.valvorix.features.tags.feature_tags_header.domain.interactor.analytics.TagsHeaderAnalyticsInteractorImpl
import com.valvorix.features.tags.feature_tags_header.domain.repository.TagsHeaderRepository
import com.valvorix.features.tags.feature_tags_header.presentation.screen.person.mapper.PersonTagsMapper
import com.valvorix.features.tags.feature_tags_header.presentation.screen.person.state.PersonHeaderStateReducer
import com.valvorix.features.tags.feature_tags_header.presentation.screen.team.mapper.TeamTagsMapper
import com.valvorix.features.tags.feature_tags_header.presentation.screen.team.state.TeamHeaderStateReducer
import com.valvorix.features.tags.feature_tags_header.presentation.screen.tournament.mapper.TournamentTagsMapper
import com.valvorix.features.tags.feature_tags_header.presentation.screen.tournament.state.TournamentHeaderStateReducer
import dagger.Module
import dagger.Provides

/** What TagsHeaderComponent's factories build: the header repository, its three interactors, mappers and reducers. */
@Module
class TagsHeaderModule {

    /**
     * The parameter order differs from the constructor's: networkSource is passed first and
     * mainSettings second.
     */
    @Provides
    fun provideRepository(
        mainSettings: SettingsLocalSource,
        networkSource: CommentSource,
        resultHandler: ResultHandler,
    ): TagsHeaderRepository = TagsHeaderRepositoryImpl(networkSource, mainSettings, resultHandler)

    /**
     * The interface is returned, so consumers depend on GetTagPersonHeaderInteractor rather than
     * on PersonHeaderInteractorImpl. The team and tournament interactors below follow the same
     * pattern over the shared repository binding.
     */
    @Provides
    fun providePersonHeaderInteractor(repository: TagsHeaderRepository): GetTagPersonHeaderInteractor =
        PersonHeaderInteractorImpl(repository)

    @Provides
    fun provideTeamHeaderInteractor(repository: TagsHeaderRepository): TeamHeaderInteractor =
        TeamHeaderInteractorImpl(repository)

    @Provides
    fun provideTournamentHeaderInteractor(repository: TagsHeaderRepository): TournamentHeaderInteractor =
        TournamentHeaderInteractorImpl(repository)

    /**
     * DateFormatter is used as a value rather than taken as a parameter, so it is an object
     * reference and does not come from the graph.
     */
    @Provides
    fun providePersonMapper(resourceManager: ResourceManager) = PersonTagsMapper(resourceManager, DateFormatter)

    /**
     * These providers have inferred return types, so each binding is the concrete class. Injection
     * sites must ask for PersonHeaderStateReducer, TeamTagsMapper and the other concrete types
     * themselves.
     */
    @Provides
    fun providePersonState(mapper: PersonTagsMapper) = PersonHeaderStateReducer(mapper)

    @Provides
    fun provideTeamMapper(resourceManager: ResourceManager) = TeamTagsMapper(resourceManager)

    @Provides
    fun provideTeamState(mapper: TeamTagsMapper) = TeamHeaderStateReducer(mapper)

    /**
     * Only the tournament mapper needs DateUtils, so the component's dependencies must be able to
     * supply it for this binding to resolve.
     */
    @Provides
    fun provideTournamentMapper(resourceManager: ResourceManager, dateUtils: DateUtils) =
        TournamentTagsMapper(resourceManager, dateUtils)

    @Provides
    fun provideTournamentState(mapper: TournamentTagsMapper) = TournamentHeaderStateReducer(mapper)

    /**
     * Wraps the core AnalyticsTracker in the header feature's own analytics interactor, which is
     * exposed through its interface.
     */
    @Provides
    fun provideAnalyticsInteractor(tracker: AnalyticsTracker): TagsHeaderAnalyticsInteractor =
        TagsHeaderAnalyticsInteractorImpl(tracker)
}
