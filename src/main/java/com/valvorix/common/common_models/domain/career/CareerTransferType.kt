/*
 * Kinds of move between teams, including loans and returns, plus UNKNOWN.
 */
package com.valvorix.common.common_models.domain.career

enum class CareerTransferType {
    TRANSFER, LOAN, BACK_FROM_LOAN, UNKNOWN
}
