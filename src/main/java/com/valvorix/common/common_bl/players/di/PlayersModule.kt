/*
 * Tells Dagger how to build the players feature's stats interactors and repositories, with each
 * provider binding one interface to an implementation. Every stats loader is built around the
 * single PlayerStatsRepository, and the three hint interactors are built around
 * PlayerStatsSettingsRepository. The stats interactors and the stats repository are cached once
 * per scoped component. The hint interactors and the settings repository are unscoped, so every
 * injection site gets a new object. The network sources, SettingsLocalSource and ResultHandler are
 * not provided here and must come from the graph this module is part of.
 */
package com.valvorix.common.common_bl.players.di

import com.valvorix.common.common_bl.players.data.PlayerStatsSettingsRepositoryImpl
import com.valvorix.common.common_bl.players.data.PlayersRepositoryImpl
import com.valvorix.common.common_bl.players.domain.CheckShouldShowPlayerStatsHintInteractor
import com.valvorix.common.common_bl.players.domain.DismissPlayerStatsHintInteractor
import com.valvorix.common.common_bl.players.domain.GetPlayerMatchStatsInfoInteractor
import com.valvorix.common.common_bl.players.domain.GetPlayerSeasonMatchesStatsInteractor
import com.valvorix.common.common_bl.players.domain.GetPlayerSeasonsForStatInteractor
import com.valvorix.common.common_bl.players.domain.GetPlayerStatsForSeasonInteractor
import com.valvorix.common.common_bl.players.domain.GetPlayerStatsInteractor
import com.valvorix.common.common_bl.players.domain.GetPlayerStatsTagsInteractor
import com.valvorix.common.common_bl.players.domain.IncreasePlayerStatsHintShownCounterInteractor
import com.valvorix.common.common_bl.players.domain.PlayerStatsRepository
import com.valvorix.common.common_bl.players.domain.PlayerStatsSettingsRepository
import com.valvorix.common.common_bl.players.domain.impl.CheckShouldShowPlayerStatsHintInteractorImpl
import com.valvorix.common.common_bl.players.domain.impl.IncreasePlayerStatsHintShownCounterInteractorImpl
import com.valvorix.common.common_bl.players.domain.impl.PlayerStatsByIdLoaderImpl
import com.valvorix.common.common_bl.players.domain.impl.PlayerStatsIdLoaderImpl
import com.valvorix.common.common_bl.players.domain.impl.PlayerStatsLookupLoaderImpl
import com.valvorix.common.common_bl.players.domain.impl.PlayerStatsPairLoaderImpl
import com.valvorix.common.common_bl.players.domain.impl.PlayerStatsRangeLoaderImpl
import com.valvorix.common.common_bl.players.domain.impl.PlayerStatsSecondaryLoaderImpl
import com.valvorix.common.common_bl.players.domain.impl.PlayerStatsSettingsReaderImpl
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.PlayerStatsSource
import com.valvorix.core.core_network.source.ProfileUpdateSource
import com.valvorix.core.core_network.source.SubscriptionSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Dagger chooses a provider by its return type, not its function name. These functions can be
 * renamed without effect, but no two providers may return the same type.
 */
@Module
class PlayersModule {

    // PlayerStats
    @Singleton
    @Provides
    fun provideGetPlayersInteractor(
        repository: PlayerStatsRepository,
    ): GetPlayerSeasonMatchesStatsInteractor = PlayerStatsLookupLoaderImpl(
        repository = repository,
    )

    /**
     * Like the other stats providers, this one takes the repository interface rather than
     * PlayersRepositoryImpl. Swapping the implementation only changes provideStatsRepository.
     */
    @Singleton
    @Provides
    fun provideGetPlayerTagStatisticsInteractor(
        repository: PlayerStatsRepository,
    ): GetPlayerSeasonsForStatInteractor = PlayerStatsIdLoaderImpl(
        repository = repository,
    )

    @Singleton
    @Provides
    fun provideGetPlayerStatsInteractor(
        repository: PlayerStatsRepository,
    ): GetPlayerStatsInteractor = PlayerStatsByIdLoaderImpl(
        repository = repository,
    )

    @Singleton
    @Provides
    fun provideGetPlayerStatsTagsInteractor(
        repository: PlayerStatsRepository,
    ): GetPlayerStatsTagsInteractor = PlayerStatsSecondaryLoaderImpl(
        repository = repository,
    )

    /**
     * The repository passed in is the same scoped instance from provideStatsRepository, shared by
     * all six stats loaders.
     */
    @Singleton
    @Provides
    fun provideGetPlayerStatsForSeasonInteractor(
        repository: PlayerStatsRepository,
    ): GetPlayerStatsForSeasonInteractor = PlayerStatsRangeLoaderImpl(
        repository = repository,
    )

    @Singleton
    @Provides
    fun provideGetPlayerStatsSeasonsInteractor(
        repository: PlayerStatsRepository,
    ): GetPlayerMatchStatsInfoInteractor = PlayerStatsPairLoaderImpl(
        repository = repository,
    )

    @Provides
    fun provideCheckShouldShowPlayerStatsHintInteractor(
        repository: PlayerStatsSettingsRepository,
    ): CheckShouldShowPlayerStatsHintInteractor = CheckShouldShowPlayerStatsHintInteractorImpl(
        playerStatsSettingsRepository = repository,
    )

    /**
     * Consumers that ask for DismissPlayerStatsHintInteractor receive a
     * PlayerStatsSettingsReaderImpl.
     */
    @Provides
    fun provideGetPlayerStatsHintDismissedInteractor(
        repository: PlayerStatsSettingsRepository,
    ): DismissPlayerStatsHintInteractor = PlayerStatsSettingsReaderImpl(
        playerStatsSettingsRepository = repository,
    )

    /**
     * Unscoped like the other hint providers, so any state held inside this implementation is not
     * shared between injection sites.
     */
    @Provides
    fun provideIncreasePlayerStatsHintShownCounterInteractor(
        repository: PlayerStatsSettingsRepository,
    ): IncreasePlayerStatsHintShownCounterInteractor = IncreasePlayerStatsHintShownCounterInteractorImpl(
        playerStatsSettingsRepository = repository,
    )

    /**
     * Built once per scoped component. Arguments are matched by type, so seasonNetworkSource
     * receives the ProfileUpdateSource binding and playersNetworkSource receives the
     * SubscriptionSource binding. The parameter names only pair them with PlayersRepositoryImpl's
     * constructor parameters.
     */
    @Singleton
    @Provides
    fun provideStatsRepository(
        seasonNetworkSource: ProfileUpdateSource,
        tagStatisticsNetworkSource: PlayerStatsSource,
        settingsLocalSource: SettingsLocalSource,
        resultHandler: ResultHandler,
        playersNetworkSource: SubscriptionSource,
    ): PlayerStatsRepository = PlayersRepositoryImpl(
        seasonNetworkSource = seasonNetworkSource,
        tagStatisticsNetworkSource = tagStatisticsNetworkSource,
        settingsLocalSource = settingsLocalSource,
        resultHandler = resultHandler,
        playersNetworkSource = playersNetworkSource,
    )

    /**
     * Unscoped, so a new PlayerStatsSettingsRepositoryImpl is created for each injection. The
     * instances share only the SettingsLocalSource and ResultHandler bindings passed to them.
     */
    @Provides
    fun providePlayerStatsSettingsRepository(
        settingsLocalSource: SettingsLocalSource,
        resultHandler: ResultHandler,
    ): PlayerStatsSettingsRepository = PlayerStatsSettingsRepositoryImpl(
        settingsLocalSource = settingsLocalSource,
        resultHandler = resultHandler,
    )
}
