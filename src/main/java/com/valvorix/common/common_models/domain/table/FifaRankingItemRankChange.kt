/*
 * Direction a team's place moved in a FIFA ranking row.
 */
package com.valvorix.common.common_models.domain.table

enum class FifaRankingItemRankChange {
    MOVE_UP,
    MOVE_DOWN,
    UNCHANGED,
}
