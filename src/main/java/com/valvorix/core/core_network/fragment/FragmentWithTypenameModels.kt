/*
 * Holds reactions as a GraphQL typename plus the ReactionsFragment fields.
 */
package com.valvorix.core.core_network.fragment

class FragmentWithTypenameModels {

    data class Reactions(
        val __typename: String,
        val reactionsFragment: ReactionsFragment,
    )
}
