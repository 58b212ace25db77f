/*
 * A Dagger module with the transfers screens' mappers, reducers, filter controllers and item
 * builder. Each provider method is unscoped and returns a new object on every call, so two
 * consumers never share a mapper or reducer through this module. TagTransfersInjector holds an
 * instance and passes it to the generated factory classes. The team and tournament UI mappers both
 * take the resource manager and date utils from the caller, plus the shared DateFormatter and
 * NumberFormatter.
 */
package com.valvorix.features.tags.feature_tag_transfers.di

import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.NumberFormatter
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.tags.feature_tag_transfers.presentation.TagTransfersItemBuilder
import com.valvorix.features.tags.feature_tag_transfers.presentation.news.mapper.TransferNewsMapper
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.TeamTransfersFilterUIController
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.mapper.TeamTransfersMapper
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.mapper.TeamTransfersUIMapper
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.TournamentTransfersFilterUIController
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.mapper.TournamentFilterMapper
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.mapper.TournamentTransfersUIMapper
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.reducer.TournamentTransfersReducer
import dagger.Module
import dagger.Provides

/**
 * The transfers tabs' bindings (the module the feature's generated factories call). Nothing is scoped:
 * every call builds a new mapper, reducer or controller.
 */
@Module
internal class TransfersComponent {
    /**
     * Injected as the presentation argument of the tournament reducer below, and built again for
     * each reducer.
     */
    @Provides
    fun provideTagTransfersItemBuilder() = TagTransfersItemBuilder()

    /**
     * The team filter's mapper needs only resources; the team filter reducer is built over it.
     */
    @Provides
    fun provideTeamTransfersMapper(resourceManager: ResourceManager) = TeamTransfersMapper(resourceManager)

    /**
     * Both formatters are used by name as values rather than built here, so every mapper gets the
     * same formatter instances.
     */
    @Provides
    fun provideTeamTransfersUIMapper(resourceManager: ResourceManager, dateUtils: DateUtils) =
        TeamTransfersUIMapper(resourceManager, dateUtils, DateFormatter, NumberFormatter)

    /**
     * No arguments: a new controller with no injected state each time.
     */
    @Provides
    fun provideTeamTransfersFilterUIController() = TeamTransfersFilterUIController()

    @Provides
    fun provideTournamentFilterMapper(resourceManager: ResourceManager) = TournamentFilterMapper(resourceManager)

    @Provides
    fun provideTournamentTransfersUIMapper(resourceManager: ResourceManager, dateUtils: DateUtils) =
        TournamentTransfersUIMapper(resourceManager, dateUtils, DateFormatter, NumberFormatter)

    /**
     * The constructor takes its arguments in a different order from the parameters here (news
     * mapper, UI mapper, item builder), so both lists must be kept in step when either changes.
     */
    @Provides
    fun provideTournamentTransfersReducer(
        presentation: TagTransfersItemBuilder,
        mapper: TournamentTransfersUIMapper,
        newsMapper: TransferNewsMapper,
    ) = TournamentTransfersReducer(newsMapper, mapper, presentation)

    /**
     * Stateless to build, like the team controller; each call returns a new instance.
     */
    @Provides
    fun provideTournamentTransfersFilterUIController() = TournamentTransfersFilterUIController()
}
