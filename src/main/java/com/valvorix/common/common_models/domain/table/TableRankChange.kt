/*
 * Direction of a team's place change in a table: up, down or stayed.
 */
package com.valvorix.common.common_models.domain.table

enum class TableRankChange {
    UP,
    DOWN,
    STAYED,
}
