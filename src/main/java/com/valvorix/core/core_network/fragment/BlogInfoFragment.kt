/*
 * Fragment data whose Blog pairs a required __typename with BlogShortInfoFragment fields.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class BlogInfoFragment : Fragment.Data {

    data class Blog(
        val __typename: String,
        val blogShortInfoFragment: BlogShortInfoFragment,
    )
}
