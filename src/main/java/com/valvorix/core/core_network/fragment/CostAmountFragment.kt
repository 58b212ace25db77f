/*
 * Holds a cost amount as whole years and months, both non-null integers.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class CostAmountFragment(
    val years: Int,
    val months: Int,
) : Fragment.Data
