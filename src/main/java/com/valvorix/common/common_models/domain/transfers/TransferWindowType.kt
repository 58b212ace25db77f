/*
 * The two seasons a transfer window can belong to: summer or winter.
 */
package com.valvorix.common.common_models.domain.transfers

enum class TransferWindowType {
    SUMMER,
    WINTER
}
