/*
 * Lists the kinds of transfer stored on CommonTransferModel, with UNKNOWN alongside the three
 * named kinds.
 */
package com.valvorix.common.common_models.domain.transfers

enum class TransferType {
    TRANSFER,
    LOAN,
    BACK_FROM_LOAN,
    UNKNOWN
}
