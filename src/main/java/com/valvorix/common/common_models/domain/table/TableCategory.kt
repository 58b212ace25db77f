/*
 * Lists the three table categories: all, home and away.
 */
package com.valvorix.common.common_models.domain.table

enum class TableCategory {
    ALL,
    HOME,
    AWAY,
}
