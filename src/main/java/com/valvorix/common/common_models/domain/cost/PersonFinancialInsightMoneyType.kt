package com.valvorix.common.common_models.domain.cost

enum class PersonFinancialInsightMoneyType {
    COST,
    SALARY
}
