/*
 * Carries a displayed author as its GraphQL typename together with the AuthorFullInfoFragment
 * fields.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class DisplayAuthorFragment : Fragment.Data {

    data class DisplayAuthor(
        val __typename: String,
        val authorFullInfoFragment: AuthorFullInfoFragment,
    )
}
