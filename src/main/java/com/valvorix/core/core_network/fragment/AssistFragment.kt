/*
 * Fragment data whose Assist pairs a typename with StatPlayerFragment fields.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class AssistFragment : Fragment.Data {

    data class Assist(
        val typename: String,
        val statPlayerFragment: StatPlayerFragment,
    )
}
