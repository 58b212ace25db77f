/*
 * Receives tournament selection events: a country id, group type and tournament id saved together,
 * a single tournament selected or removed, a group type change, and a full clear of the selection.
 */
package com.valvorix.features.feature_tournaments.domain;

import com.valvorix.features.feature_tournaments.presentation.model.TournamentGroupType;

public interface TournamentsAnalyticsTracker {

    void saveSelection(String countryId, TournamentGroupType tournamentGroupType, String tournamentId);

    void selectTournament(String tournamentId);

    void clearSelection();

    void removeTournament(String tournamentId);

    void selectGroupType(TournamentGroupType tournamentGroupType);
}
