/*
 * Names the four club statistics that a ClubModel insight refers to.
 */
package com.valvorix.common.common_models.domain.cost

enum class PersonFinancialInsightClubType {
    MATCH,
    GOAL,
    ASSIST,
    CLEAN_SHEET
}
