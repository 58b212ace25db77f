/*
 * Keys carried as payload by stat headers and cells so each value matches its column. The loan
 * table uses AGE, WEIGHT, HEIGHT, TIME_IN_TEAM_IN_YEARS and TROPHIES.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.models

enum class PlayersStatType {
    AGE,
    TIME_IN_TEAM_IN_YEARS,
    TROPHIES,
    HEIGHT,
    WEIGHT,
    MATCHES,
    GOALS_CONCEDED,
    CLEAN_SHEET,
    SAVES,
    GOALS_SCORED,
    ASSISTS,
    DUELS_WON_PERCENTAGE,
    RED_CARDS,
    YELLOW_CARDS,
    CREATED_MOMENTS,
}
