package com.valvorix.features.feature_tournaments.presentation.screen.selected_tournament_group.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_models.domain.tournaments.RecommendedTournaments
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.wrapper.Sports
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.feature_tournaments.domain.GetRecommendedInteractor
import com.valvorix.features.feature_tournaments.domain.GetShortTournamentListByCountryIdInteractor
import com.valvorix.features.feature_tournaments.domain.TournamentsAnalyticsTracker
import com.valvorix.features.feature_tournaments.domain.data_holder.TournamentsDataHolder
import com.valvorix.features.feature_tournaments.presentation.model.TournamentGroupType
import com.valvorix.features.feature_tournaments.presentation.screen.selected_tournament_group.SelectedTournamentsGroupPresenter
import com.valvorix.features.feature_tournaments.presentation.screen.selected_tournament_group.state.SelectedTournamentsGroupState
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

internal class SelectedTournamentsGroupViewModel(
    groupTitle: String,
    private val groupId: String,
    private val groupType: TournamentGroupType,
    private val navigator: NavigationRouter,
    private val tournamentsAnalyticsTracker: TournamentsAnalyticsTracker,
    private val userDataLocalSource: UserDataLocalSource,
    private val reducer: SelectedTournamentsGroupPresenter,
    private val getShortTournamentListByCountryIdInteractor: GetShortTournamentListByCountryIdInteractor,
    private val getRecommendedInteractor: GetRecommendedInteractor,
    private val tournamentsDataHolder: TournamentsDataHolder,
    private val eventMediator: EventMediator,
    private val getUnreadDiscussionsCountInteractor: GetUnreadDiscussionsCountInteractor,
    private val getCurrentUserIdInteractor: GetCurrentUserIdInteractor,
    private val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor,
) : ViewModel(),
    ContainerHost<SelectedTournamentsGroupState, Nothing> {

    override val container: Container<SelectedTournamentsGroupState, Nothing> = container(
        initialState = SelectedTournamentsGroupState(title = groupTitle),
        onCreate = {
            loadTournaments()
            subscribeToUnreadDiscussions()
        },
    )

    private fun loadTournaments() {
        when (groupType) {
            TournamentGroupType.BY_COUNTRY -> loadByCountryId()
            TournamentGroupType.BY_CLUB_INTERNATIONAL -> getIntClub()
            TournamentGroupType.BY_NATIONAL_TEAM -> getNationalTeam()
        }
    }

    private fun saveTournaments(tournaments: RecommendedTournaments) {
        tournamentsDataHolder.setTournaments(
            intClubTournaments = tournaments.internationalClubTournaments,
            nationalTeamTournaments = tournaments.internationalTeamsTournaments,
        )
    }

    private fun subscribeToUnreadDiscussions() = intent {
        this@SelectedTournamentsGroupViewModel.eventMediator.observe("unread_discussions")
            .collect { event ->
                if (event is BooleanEvent) {
                    reduce {
                        state.copy(
                            unreadDiscussions = ((event.value as? Int) ?: 0) > 0,
                        )
                    }
                }
            }
    }

    private fun getIntClub() = intent {
        if (this@SelectedTournamentsGroupViewModel.tournamentsDataHolder.getIntClubTournaments()
                .isNotEmpty()
        ) {
            reduce {
                reducer.withTournaments(
                    state = state,
                    tournaments = this@SelectedTournamentsGroupViewModel.tournamentsDataHolder.getIntClubTournaments(),
                )
            }
            return@intent
        }
        getRecommendedInteractor.getRecommendedTournaments().onSuccessSuspend {
            saveTournaments(it)
            reduce {
                reducer.withTournaments(state = state, tournaments = it.internationalClubTournaments)
            }
        }.onErrorSuspend {
            reduce {
                reducer.withEmptyState(state = state)
            }
        }
    }

    private fun getNationalTeam() = intent {
        if (this@SelectedTournamentsGroupViewModel.tournamentsDataHolder.getNationalTeamTournaments()
                .isNotEmpty()
        ) {
            reduce {
                reducer.withTournaments(
                    state = state,
                    tournaments = this@SelectedTournamentsGroupViewModel.tournamentsDataHolder.getNationalTeamTournaments(),
                )
            }
            return@intent
        }
        getRecommendedInteractor.getRecommendedTournaments().onSuccessSuspend {
            saveTournaments(it)
            reduce {
                reducer.withTournaments(state = state, tournaments = it.internationalTeamsTournaments)
            }
        }.onErrorSuspend {
            reduce {
                reducer.withEmptyState(state = state)
            }
        }
    }

    private fun loadByCountryId() = intent {
        reduce { reducer.withLoadingState(state = state) }
        getShortTournamentListByCountryIdInteractor.getShortTournamentListByCountryId(groupId).onSuccessSuspend {
            reduce {
                reducer.withTournaments(state = state, tournaments = it)
            }
        }.onErrorSuspend {
            reduce {
                reducer.withEmptyState(state = state)
            }
        }
    }

    private fun loadCurrentUserInfo() = intent {
        getCurrentUserInfoInteractor.execute().onSuccessSuspend {
            reduce {
                reducer.withUser(state = state, user = it)
            }
        }
    }

    private fun loadUnreadDiscussionsCount() = intent {
        getUnreadDiscussionsCountInteractor.execute().onSuccessSuspend {
            this@SelectedTournamentsGroupViewModel.eventMediator.publish(
                BooleanEvent(
                    key = "unread_discussions",
                    value = it,
                ),
            )
        }
    }

    fun onNotificationsClick() = intent {
        getCurrentUserIdInteractor.execute().onSuccessSuspend {
            // An empty user id means the user is not signed in
            if (it.isEmpty()) {
                this@SelectedTournamentsGroupViewModel.navigator.showLoginScreen()
            } else {
                this@SelectedTournamentsGroupViewModel.navigator.showNotificationsScreen()
            }
        }
    }

    fun onRetryClick() = intent {
        loadTournaments()
    }

    fun onScreenShown() = intent {
        tournamentsAnalyticsTracker.trackGroupTournamentsOpened(
            sportId = Sports.defaultSport,
            groupType = groupType,
            groupId = groupId,
        )
    }

    fun onTournamentClick(id: String) = intent {
        tournamentsAnalyticsTracker.trackTournamentClicked(tournamentId = id)
        navigator.showTagScreen(TagIdModel(id, TagIdModel.Type.ID))
    }

    fun onViewCreated() = intent {
        loadUnreadDiscussionsCount()
        loadCurrentUserInfo()
        if (!state.loading && state.error) {
            loadTournaments()
        }
    }

    fun openProfile() = intent {
        val userId = this@SelectedTournamentsGroupViewModel.userDataLocalSource.getUserId()
        navigator.showProfileScreen(userId)
    }

    fun goBack() = intent {
        navigator.goBack()
    }
}
