/*
 * Names the three age bands used by AgeModel insights.
 */
package com.valvorix.common.common_models.domain.cost

enum class PersonFinancialInsightAgeType {
    UNDER_23,
    AGE_24_33,
    ABOVE_34
}
