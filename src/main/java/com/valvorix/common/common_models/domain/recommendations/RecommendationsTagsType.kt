/*
 * Lists the three fixed kinds a recommendation tag can have: clubs, players or tournaments.
 */
package com.valvorix.common.common_models.domain.recommendations

enum class RecommendationsTagsType {
    CLUBS,
    PLAYERS,
    TOURNAMENTS
}
