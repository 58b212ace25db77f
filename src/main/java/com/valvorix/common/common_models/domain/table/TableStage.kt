/*
 * A named stage of a competition with its list of tables.
 */
package com.valvorix.common.common_models.domain.table

data class TableStage(
    val stageName: String,
    val tables: List<TableModel>,
)
