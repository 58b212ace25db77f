/*
 * Both teams plus the home tab's feed items, typed Any, so each item must be type-checked.
 */
package com.valvorix.common.common_models.domain.match_new

data class MatchHomeTabContentFeedData(
    val homeTeam: MatchTeam,
    val awayTeam: MatchTeam,
    val contentFeed: List<Any>
)
