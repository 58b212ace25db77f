/*
 * Holds one career transfer: start and end dates as strings, a price with its currency, and a
 * transfer type.
 */
package com.valvorix.common.common_models.domain.career

data class CareerTransferModel(
    val id: String,
    val startDate: String,
    val endDate: String,
    val price: Long,
    val transferCurrency: String,
    val transferType: CareerTransferType
)
