/*
 * Holds a required lastName string and an optional Tag, whose Extra carries a typename and a
 * nullable TagPersonExtraFragment.OnTagPersonExtra; LastName and OnTagPersonExtra are separate
 * nested holders.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class PlayerMatchStatInfoNameFragment(
    val lastName: String,
    val tag: Tag?,
) : Fragment.Data {
    data class Extra(
        val typename: String,
        val onTagPersonExtra: TagPersonExtraFragment.OnTagPersonExtra?,
    )

    data class LastName(
        val defaultValue: String?,
    )

    data class OnTagPersonExtra(
        val lastName: LastName?,
    )

    data class Tag(
        val extra: Extra,
    )
}
