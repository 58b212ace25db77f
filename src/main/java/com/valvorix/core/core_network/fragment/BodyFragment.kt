/*
 * Fragment data whose OnBodyLink needs href and text, with an optional alternate format.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class BodyFragment : Fragment.Data {

    data class OnBodyLink(
        val href: String,
        val text: String,
        val format: ParagraphElementFragment.AlternateFormat?,
    )
}
