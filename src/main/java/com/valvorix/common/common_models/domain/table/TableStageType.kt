/*
 * Kind of tournament stage that a TableModel holds in stageType.
 */
package com.valvorix.common.common_models.domain.table

enum class TableStageType {
    GROUP,
    PLAYOFF,
    QUALIFICATION,
    REGULAR,
}
