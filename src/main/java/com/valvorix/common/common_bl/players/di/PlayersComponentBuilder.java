/*
 * Wires the player statistics feature. The builder takes PlayersDependencies, supplies a default
 * PlayersModule and returns a PlayersComponent whose accessors each build one interactor. Two
 * private helpers build the repositories underneath. A settings repository, made from local
 * settings and the result handler, serves the three hint interactors. A stats repository, made
 * from five dependencies, serves the six statistics interactors. Nothing is cached, so every
 * accessor call rebuilds both its repository and its interactor.
 */
package com.valvorix.common.common_bl.players.di;

import com.valvorix.common.common_bl.players.domain.CheckShouldShowPlayerStatsHintInteractor;
import com.valvorix.common.common_bl.players.domain.DismissPlayerStatsHintInteractor;
import com.valvorix.common.common_bl.players.domain.GetPlayerMatchStatsInfoInteractor;
import com.valvorix.common.common_bl.players.domain.GetPlayerSeasonMatchesStatsInteractor;
import com.valvorix.common.common_bl.players.domain.GetPlayerSeasonsForStatInteractor;
import com.valvorix.common.common_bl.players.domain.GetPlayerStatsForSeasonInteractor;
import com.valvorix.common.common_bl.players.domain.GetPlayerStatsInteractor;
import com.valvorix.common.common_bl.players.domain.GetPlayerStatsTagsInteractor;
import com.valvorix.common.common_bl.players.domain.IncreasePlayerStatsHintShownCounterInteractor;
import com.valvorix.common.common_bl.players.domain.PlayerStatsRepository;
import com.valvorix.common.common_bl.players.domain.PlayerStatsSettingsRepository;

import dagger.internal.Preconditions;

public abstract class PlayersComponentBuilder {

    /**
     * Each call returns a new, empty builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * The builder has no setter for this field, so build() always fills in a default module.
         */
        private PlayersModule playersModule;

        private PlayersDependencies dependencies;

        public PlayersComponent build() {
            if (playersModule == null) {
                       this.playersModule = new PlayersModule();

                   }
            // Throws IllegalStateException if dependencies(...) was never called, because there is
            // no default for them.
            Preconditions.checkBuilderRequirement(dependencies, PlayersDependencies.class);
            return new PlayersComponentImpl(playersModule, dependencies);
        }

        public Builder dependencies(PlayersDependencies dependencies) {
            // Null is rejected here with NullPointerException rather than surfacing later in
            // build().
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        private Builder() {

        }
    }

    private static final class PlayersComponentImpl extends PlayersComponent {
        private final PlayersComponentImpl self = this;

        private final PlayersModule playersModule;

        private final PlayersDependencies dependencies;

        /**
         * Only build() reaches this, after defaulting the module and checking the dependencies, so
         * neither field is null.
         */
        private PlayersComponentImpl(PlayersModule playersModuleParam,
          PlayersDependencies dependenciesParam) {

            this.playersModule = playersModuleParam;
            this.dependencies = dependenciesParam;

        }

        /**
         * Checks settingsLocalSource() and resultHandler() for null, throwing
         * NullPointerException, then asks the module for a settings repository on every call.
         */
        private PlayerStatsSettingsRepository playersJudgeUseCase() {
            return PlayersBaseFactory.providePlayersBase(playersModule, Preconditions.checkNotNullFromComponent(dependencies.settingsLocalSource()), Preconditions.checkNotNullFromComponent(dependencies.resultHandler()));
        }

        /**
         * All five dependencies are null-checked left to right before the module is asked for a
         * stats repository, so the first null in that order is the one reported.
         */
        private PlayerStatsRepository playersSourceUseCase() {
            return PlayersDomainFactory.providePlayersDomain(playersModule, Preconditions.checkNotNullFromComponent(dependencies.remoteSource()), Preconditions.checkNotNullFromComponent(dependencies.apiService()), Preconditions.checkNotNullFromComponent(dependencies.settingsLocalSource()), Preconditions.checkNotNullFromComponent(dependencies.resultHandler()), Preconditions.checkNotNullFromComponent(dependencies.cacheSource()));
        }

        /**
         * This and the other five statistics accessors differ only in which factory they call.
         * Each passes the module plus a stats repository requested for this call.
         */
        @Override
        public GetPlayerMatchStatsInfoInteractor playersStatsSource() {
            return GetPlayerMatchStatsInfoInteractorFactory.provideGetPlayerMatchStatsInfoInteractor(playersModule, playersSourceUseCase());
        }

        @Override
        public GetPlayerStatsTagsInteractor playersListSource() {
            return GetPlayerStatsTagsInteractorFactory.provideGetPlayerStatsTagsInteractor(playersModule, playersSourceUseCase());
        }

        @Override
        public IncreasePlayerStatsHintShownCounterInteractor playersFilter() {
            // Calls playersJudgeUseCase() again, so the module is asked for a settings repository
            // on every call.
            return IncreasePlayerStatsHintShownCounterInteractorFactory.provideIncreasePlayerStatsHintShownCounterInteractor(playersModule, playersJudgeUseCase());
        }

        @Override
        public GetPlayerSeasonsForStatInteractor playersSorter() {
            return GetPlayerSeasonsForStatInteractorFactory.provideGetPlayerSeasonsForStatInteractor(playersModule, playersSourceUseCase());
        }

        /**
         * Like playersFilter() and playersRepository(), this works only through the settings
         * repository and never reads the network-backed dependencies.
         */
        @Override
        public DismissPlayerStatsHintInteractor playersGateway() {
            return DismissPlayerStatsHintInteractorFactory.provideDismissPlayerStatsHintInteractor(playersModule, playersJudgeUseCase());
        }

        @Override
        public GetPlayerStatsForSeasonInteractor playersMapper() {
            return GetPlayerStatsForSeasonInteractorFactory.provideGetPlayerStatsForSeasonInteractor(playersModule, playersSourceUseCase());
        }

        @Override
        public CheckShouldShowPlayerStatsHintInteractor playersRepository() {
            return CheckShouldShowPlayerStatsHintInteractorFactory.provideCheckShouldShowPlayerStatsHintInteractor(playersModule, playersJudgeUseCase());
        }

        @Override
        public GetPlayerStatsInteractor playersCache() {
            return GetPlayerStatsInteractorFactory.provideGetPlayerStatsInteractor(playersModule, playersSourceUseCase());
        }

        @Override
        public GetPlayerSeasonMatchesStatsInteractor playersValidator() {
            return GetPlayerSeasonMatchesStatsInteractorFactory.provideGetPlayerSeasonMatchesStatsInteractor(playersModule, playersSourceUseCase());
        }

    }
}
