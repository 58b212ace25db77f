/*
 * Property-less fragment class nesting a Tag with only an optional logo.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class TagLogoFragment : Fragment.Data {

    data class Tag(
        val logo: BetsPostsTagTeamFragment.Logo?,
    )
}
