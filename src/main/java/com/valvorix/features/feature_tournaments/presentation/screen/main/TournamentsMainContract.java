/*
 * Declares no members, so implementing it adds no behaviour.
 */
package com.valvorix.features.feature_tournaments.presentation.screen.main;

public interface TournamentsMainContract {
}
