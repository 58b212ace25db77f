/*
 * Empty interface with no members, so implementing it imposes nothing.
 */
package com.valvorix.features.match.feature_match_header.presentation.state;

public interface MatchHeaderState {
}
