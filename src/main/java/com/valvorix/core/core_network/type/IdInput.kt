/*
 * Carries one id string, which ProfileIdInputAdapter writes as "id".
 */
package com.valvorix.core.core_network.type

data class IdInput(
    val id: String,
)
