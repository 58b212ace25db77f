/*
 * Sorts tags into person, tournament and team kinds, football or not, plus CUSTOM and ALL.
 */
package com.valvorix.common.common_models.domain.tags

enum class TagCategory {
    FOOTBALL_PERSON,
    NON_FOOTBALL_PERSON,
    FOOTBALL_TOURNAMENT,
    NON_FOOTBALL_TOURNAMENT,
    FOOTBALL_TEAM,
    NON_FOOTBALL_TEAM,
    CUSTOM,
    ALL
}
