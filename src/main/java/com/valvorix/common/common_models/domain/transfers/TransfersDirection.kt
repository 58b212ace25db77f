/*
 * Sets which transfers a request asks for, and both intent classes use it.
 */
package com.valvorix.common.common_models.domain.transfers

enum class TransfersDirection {
    ALL,
    IN,
    OUT
}
