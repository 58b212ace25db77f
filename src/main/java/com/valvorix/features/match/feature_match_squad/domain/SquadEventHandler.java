/*
 * Declares a callback that takes a match id and returns nothing.
 */
package com.valvorix.features.match.feature_match_squad.domain;

public interface SquadEventHandler {
    void handle(String matchId);
}
