/*
 * Names five cost table statistics, such as market value and player count.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model

enum class TableCostItemStatType {
    TOTAL_ANNUAL_VALUE,
    TOTAL_MARKET_VALUE,
    NUMBER_OF_PLAYERS,
    PLAYERS_AVERAGE_AGE,
    POSITION_IN_TOURNAMENT
}
