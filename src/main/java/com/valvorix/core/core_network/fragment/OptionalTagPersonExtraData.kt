/*
 * Carries an optional typename and an optional PlayerMatchStatInfoNameFragment extra.
 */
package com.valvorix.core.core_network.fragment

data class OptionalTagPersonExtraData(
    val typename: String?,
    val onTagPersonExtra: PlayerMatchStatInfoNameFragment.Extra?,
)
