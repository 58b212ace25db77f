/*
 * Lists legionnaire, age-band and position groupings, each with a distinct sortWeight from 0 to 7.
 */
package com.valvorix.common.common_models.domain.cost

enum class FinancialInsightType(val sortWeight: Int) {
    LEGIONNAIRE(0),
    UNDER_23(1),
    AGE_24_33(2),
    ABOVE_34(3),
    FORWARD(4),
    MIDFIELDER(5),
    DEFENDER(6),
    GOALKEEPER(7)
}
