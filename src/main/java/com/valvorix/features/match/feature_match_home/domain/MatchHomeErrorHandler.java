/*
 * Contract for reporting a match-home error as a single message string.
 */
package com.valvorix.features.match.feature_match_home.domain;

public interface MatchHomeErrorHandler {
    void handleError(String message);
}
