/*
 * Groups career clubs as a nullable list whose entries may themselves be null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class DdbTagItemFragment : Fragment.Data {

    data class CareersGroup(
        val club: List<PlayerInformationFragment.Club?>?,
    )
}
