/*
 * Tells whether a line-up player was in the starting side or a substitute.
 */
package com.valvorix.common.common_models.domain.match

enum class PlayerLineUp {
    STARTING,
    SUBSTITUTE
}
