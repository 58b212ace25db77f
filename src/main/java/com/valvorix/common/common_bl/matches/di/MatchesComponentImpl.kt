/*
 * Wires one MatchesRepositoryImpl from the app's dependencies and exposes every MatchesComponent
 * entry as a getter that wraps that repository in a new object. Callers reach it through create,
 * which stores the first component in a volatile field under a class lock; dependencies passed to
 * later calls are not used. All interactors therefore share the repository and whatever sources it
 * was given first.
 */
package com.valvorix.common.common_bl.matches.di

import com.valvorix.common.common_bl.matches.data.MatchesRepositoryImpl
import com.valvorix.common.common_bl.matches.domain.MatchesRepository
import com.valvorix.common.common_bl.matches.domain.impl.CalendarMatchesLoader
import com.valvorix.common.common_bl.matches.domain.impl.FavoritesBannerChecker
import com.valvorix.common.common_bl.matches.domain.impl.MatchCenterAllSessionCounter
import com.valvorix.common.common_bl.matches.domain.impl.CheckMatchFavoriteStatusInteractorImpl
import com.valvorix.common.common_bl.matches.domain.impl.CheckMatchSavedToDeviceCalendarInteractorImpl
import com.valvorix.common.common_bl.matches.domain.impl.FavoriteMatchUpdater
import com.valvorix.common.common_bl.matches.domain.impl.GetFavoriteMatchesInfoInteractorImpl
import com.valvorix.common.common_bl.matches.domain.impl.GetMatchesInteractorImpl
import com.valvorix.common.common_bl.matches.domain.impl.GetTeamFiltersInteractorImpl
import com.valvorix.common.common_bl.matches.domain.impl.GetTournamentMatchesUseCaseImpl
import com.valvorix.common.common_bl.matches.domain.impl.TournamentMatchesInteractorImpl
import com.valvorix.common.common_bl.matches.domain.impl.MatchDetailsLoader
import com.valvorix.common.common_bl.matches.domain.impl.GetMatchPollInteractorImpl
import com.valvorix.common.common_bl.matches.domain.impl.GetMatchesSavedToDeviceCalendarInteractorImpl
import com.valvorix.common.common_bl.matches.domain.impl.MatchEventsLoader
import com.valvorix.common.common_bl.matches.domain.impl.MatchHeadToHeadLoader
import com.valvorix.common.common_bl.matches.domain.impl.MatchLineupsLoader
import com.valvorix.common.common_bl.matches.domain.impl.MatchPollVoter
import com.valvorix.common.common_bl.matches.domain.impl.MatchStatisticsLoader
import com.valvorix.common.common_bl.matches.domain.impl.MatchVotesLoader
import com.valvorix.common.common_bl.matches.domain.impl.MatchesFetcher

/** One matches component for the process; later create calls return it and ignore their dependencies. */
class MatchesComponentImpl private constructor(dependencies: MatchesDependencies) : MatchesComponent {
    /**
     * Built once per component. Each constructor argument takes the dependency named on its right,
     * so changing a source means changing this mapping, not the interactors.
     */
    private val repository: MatchesRepository = MatchesRepositoryImpl(
        settingsLocalSource = dependencies.settingsLocalSource,
        matchesNetworkSource = dependencies.postSource,
        tabMatchesNetworkSource = dependencies.pollSource,
        resultHandler = dependencies.resultHandler,
        favoriteMatchesLocalDataSource = dependencies.favoriteRepository,
        deviceCalendarMatchesLocalDataSource = dependencies.matchCalendarRepository,
        matchPollNetworkSource = dependencies.matchPollSource,
    )

    /**
     * Each getter runs on every read and constructs a new object from the single repository. With
     * no declared type, each property's type is the constructed class, which must implement the
     * type MatchesComponent declares, so swapping in another class needs only that line.
     */
    override val saveFavoriteMatchesInfoInteractor get() = FavoriteMatchUpdater(repository)
    override val removeFavoriteMatchesInfoInteractor get() = MatchVotesLoader(repository)
    override val getFavoriteMatchesInfoInteractor get() = GetFavoriteMatchesInfoInteractorImpl(repository)
    override val checkMatchFavoriteStatusInteractor get() = CheckMatchFavoriteStatusInteractorImpl(repository)
    override val saveMatchSavedToDeviceCalendarInteractor get() = CalendarMatchesLoader(repository)
    override val getMatchesSavedToDeviceCalendarInteractor get() = GetMatchesSavedToDeviceCalendarInteractorImpl(repository)
    override val checkMatchSavedToDeviceCalendarInteractor get() = CheckMatchSavedToDeviceCalendarInteractorImpl(repository)
    override val getMatchPollInteractor get() = GetMatchPollInteractorImpl(repository)
    /**
     * The vote and the poll read both go through this one repository instance.
     */
    override val matchPollVoteUseCase get() = MatchPollVoter(repository)
    override val getTournamentTeaserMatchesInteractor get() = MatchHeadToHeadLoader(repository)
    override val getTeamShortTeaserMatchesInteractor get() = MatchLineupsLoader(repository)
    override val matchEventsUseCase get() = MatchEventsLoader(repository)
    override val matchStatisticsUseCase get() = MatchStatisticsLoader(repository)
    override val matchesFetchUseCase get() = MatchesFetcher(repository)
    override val increaseMatchCenterAllSessionCountInteractor get() = MatchCenterAllSessionCounter(repository)
    override val checkShouldShowFavoritesBannerMatchCenterAllInteractor get() = FavoritesBannerChecker(repository)
    override val getMatchShortInfoInteractor get() = MatchDetailsLoader(repository)
    /**
     * These four getters wrap classes that pass their request or id to the repository unchanged.
     */
    override val getMatchesInteractor get() = GetMatchesInteractorImpl(repository)
    override val getTeamFiltersInteractor get() = GetTeamFiltersInteractorImpl(repository)
    override val tournamentMatchesInteractor get() = TournamentMatchesInteractorImpl(repository)
    override val getTournamentMatchesUseCase get() = GetTournamentMatchesUseCaseImpl(repository)

    /**
     * The companion holds the one component for the process.
     */
    companion object {
        // @Volatile makes a write by one thread visible to the unlocked read in create on other
        // threads.
        @Volatile
        private var instance: MatchesComponent? = null

        // The fast path reads instance without locking; only when it is null does the call take
        // the class-object lock.
        fun create(dependencies: MatchesDependencies): MatchesComponent =
            instance ?: synchronized(MatchesComponentImpl::class.java) {
                // Re-checked under the lock so that two first callers build only one component;
                // the second caller's dependencies are dropped.
                instance ?: MatchesComponentImpl(dependencies).also { instance = it }
            }
    }
}
