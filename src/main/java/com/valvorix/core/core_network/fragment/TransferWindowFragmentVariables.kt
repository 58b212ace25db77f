/*
 * Carries a StatWindowTransfers window and an Int year as fragment data, and its toString prints
 * them under the name TransferWindowFragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.StatWindowTransfers

data class TransferWindowFragmentVariables(
    val window: StatWindowTransfers,
    val year: Int,
) : Fragment.Data {
    override fun toString(): String = "TransferWindowFragment(window=$window, year=$year)"
}
