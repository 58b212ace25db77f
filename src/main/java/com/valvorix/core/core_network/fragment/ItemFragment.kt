/*
 * Pairs an item's GraphQL typename with a ParagraphElementFragment body.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class ItemFragment : Fragment.Data {

    data class Item(
        val __typename: String,
        val body: ParagraphElementFragment,
    )
}
