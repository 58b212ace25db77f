/*
 * Holds a lineup as a non-null list of non-null TypenameIdModels players.
 */
package com.valvorix.core.core_network.fragment

data class Lineup(
    val players: List<TypenameIdModels.Player>,
)
