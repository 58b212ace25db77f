/*
 * Pairs a typename with the fields of an AuthorShortInfoFragment author.
 */
package com.valvorix.core.core_network.fragment

class FragmentWithId {

    data class TypenameFragment(
        val typename: String,
        val author: AuthorShortInfoFragment,
    )
}
