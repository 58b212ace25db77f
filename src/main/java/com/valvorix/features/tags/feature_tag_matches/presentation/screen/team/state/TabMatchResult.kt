/*
 * Match result filter values; ALL is the value the reducer resets to.
 */
package com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state

enum class TabMatchResult { WIN, DRAW, LOST, ALL }
