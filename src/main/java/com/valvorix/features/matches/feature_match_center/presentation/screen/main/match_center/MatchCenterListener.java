/*
 * Callbacks for selecting a match by its id and for requesting a refresh.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center;

public interface MatchCenterListener {
   void onMatchSelected(long matchId);

   void onRefresh();
}
