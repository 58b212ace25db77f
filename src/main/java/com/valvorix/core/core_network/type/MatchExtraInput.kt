/*
 * Carries one id string, which MatchExtraInputAdapter writes as "id".
 */
package com.valvorix.core.core_network.type

data class MatchExtraInput(
    val id: String,
)
