/*
 * Creates the table screen's TableViewModel for the lifecycle library by resolving every
 * dependency from its injected Provider and reading the screen arguments from the Bundle found
 * under DEFAULT_ARGS_KEY in the CreationExtras. create first checks the requested class, then
 * calls parseArgs to turn the Bundle into a ViewModelArgs, and only then asks each Provider for an
 * instance. A failed check or a missing argument throws before any Provider is resolved.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.GetTournamentTeaserMatchesInteractor
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowTableHintInteractor
import com.valvorix.common.common_bl.settings.domain.SaveTableHintIsShownInteractor
import com.valvorix.common.common_bl.settings.domain.SetNeverShowTableHintInteractor
import com.valvorix.common.common_bl.table.domen.team.GetTeamTableInteractor
import com.valvorix.common.common_bl.table.domen.tournament.GetTournamentTableInteractor
import com.valvorix.common.common_bl.teams.domain.GetTeamSeasonsAndTournamentsInteractor
import com.valvorix.common.common_bl.tournaments.domain.GetTournamentTopPlayersStatsInteractor
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.tags.feature_tag_table.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.features.tags.feature_tag_table.domain.interactor.tournament.GetTournamentSeasonsInteractor
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TableStateReducer
import javax.inject.Provider

/**
 * Holds Providers instead of instances, so dependencies are resolved only when create runs, and
 * again on each later call.
 */
internal class TableViewModelFactory(
    private val teamTableInteractor: Provider<GetTeamTableInteractor>,
    private val tournamentTableInteractor: Provider<GetTournamentTableInteractor>,
    private val teamSeasonsAndTournamentsInteractor: Provider<GetTeamSeasonsAndTournamentsInteractor>,
    private val tournamentSeasonsInteractor: Provider<GetTournamentSeasonsInteractor>,
    private val analyticsInteractor: Provider<AnalyticsInteractor>,
    private val headerBannerAdInteractor: Provider<GetHeaderBannerAdInteractor>,
    private val footerBannerAdInteractor: Provider<GetFooterBannerAdInteractor>,
    private val eventMediator: Provider<EventMediator>,
    private val checkShouldShowTableHintInteractor: Provider<CheckShouldShowTableHintInteractor>,
    private val setNeverShowTableHintInteractor: Provider<SetNeverShowTableHintInteractor>,
    private val saveTableHintIsShownInteractor: Provider<SaveTableHintIsShownInteractor>,
    private val tournamentTeaserMatchesInteractor: Provider<GetTournamentTeaserMatchesInteractor>,
    private val favoriteMatchesInfoInteractor: Provider<GetFavoriteMatchesInfoInteractor>,
    private val saveFavoriteMatchesInfoInteractor: Provider<SaveFavoriteMatchesInfoInteractor>,
    private val removeFavoriteMatchesInfoInteractor: Provider<RemoveFavoriteMatchesInfoInteractor>,
    private val tournamentTopPlayersStatsInteractor: Provider<GetTournamentTopPlayersStatsInteractor>,
    private val appNavigator: Provider<NavigationRouter>,
    private val teamStateReducer: Provider<TableStateReducer>,
) : ViewModelProvider.Factory {

    // Only the overload that receives CreationExtras is overridden, because the screen arguments
    // are read from those extras.
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Any class other than TableViewModel throws IllegalArgumentException, and that check is
        // what lets the unchecked cast at the end return the right type.
        require(modelClass == TableViewModel::class.java)
        // With no default-args Bundle in the extras, requireNotNull throws
        // IllegalArgumentException and no view model is built.
        val args = requireNotNull(extras[DEFAULT_ARGS_KEY]).parseArgs()

        // Each dependency is passed by name, so the order of arguments need not match the
        // constructor.
        return TableViewModel(
            config = args,
            analyticsInteractor = analyticsInteractor.get(),
            appNavigator = appNavigator.get(),
            teamTableInteractor = teamTableInteractor.get(),
            tournamentTableInteractor = tournamentTableInteractor.get(),
            teamSeasonsAndTournamentsInteractor = teamSeasonsAndTournamentsInteractor.get(),
            tournamentSeasonsInteractor = tournamentSeasonsInteractor.get(),
            headerBannerAdInteractor = headerBannerAdInteractor.get(),
            stateReducer = teamStateReducer.get(),
            eventMediator = eventMediator.get(),
            footerBannerAdInteractor = footerBannerAdInteractor.get(),
            tournamentTeaserMatchesInteractor = tournamentTeaserMatchesInteractor.get(),
            favoriteMatchesInfoInteractor = favoriteMatchesInfoInteractor.get(),
            saveFavoriteMatchesInfoInteractor = saveFavoriteMatchesInfoInteractor.get(),
            removeFavoriteMatchesInfoInteractor = removeFavoriteMatchesInfoInteractor.get(),
            tournamentTopPlayersStatsInteractor = tournamentTopPlayersStatsInteractor.get(),
            checkShouldShowTableHintInteractor = checkShouldShowTableHintInteractor.get(),
            setNeverShowTableHintInteractor = setNeverShowTableHintInteractor.get(),
            saveTableHintIsShownInteractor = saveTableHintIsShownInteractor.get(),
        ) as T
    }

    // Reads the three navigation arguments by fixed string keys; these keys must match those the
    // caller writes into the Bundle.
    private fun Bundle.parseArgs(): ViewModelArgs {
        // A missing tag id is a hard failure instead of a default value.
        val tagId = getString("arg_tag_id")
            ?: throw IllegalArgumentException("tagId is not provided")

        // The category is only read when its stored type matches; a missing index falls back to ALL
        val tagCategory: TagCategory = requireNotNull(
            if (getString("arg_tag_category" + "_type") == TagCategory::class.simpleName) {
                // The stored int is used as an ordinal into TagCategory.values(). Stored 0 gives
                // the first declared constant, and a value at or above the number of constants
                // throws ArrayIndexOutOfBoundsException.
                getInt("arg_tag_category", -1)
                    .takeIf { it >= 0 }
                    ?.let { TagCategory.values()[it] }
                    ?: TagCategory.ALL
            } else {
                // When the stored type name is absent or differs, this null makes the surrounding
                // requireNotNull throw IllegalArgumentException.
                null
            }
        )

        // An absent object id becomes an empty string, so tagObjectId is never null.
        val teamDetailsId = getString("arg_object_id").orEmpty()

        // Puts the parsed values into the config the view model receives.
        return ViewModelArgs(
            tagId = tagId,
            tagCategory = tagCategory,
            tagObjectId = teamDetailsId,
        )
    }
}
