/*
 * Names the tab kinds a tag can list, the element type of TagModel's tabs field.
 */
package com.valvorix.common.common_models.domain.tags

enum class TagTabType {
    NEWS,
    BLOGS,
    TEAMS,
    TABLE,
    FIXTURES,
    TRANSFERS,
    RESULTS,
    STATS,
    STADIUM,
    COACH,
    RUMOURS,
    LENTA,
    CAREER,
    COST,
    MATERIALS,
    POSTS,
    USERS,
    VIDEO
}
