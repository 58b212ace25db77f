/*
 * Holds a record with name, integer capacity and city, plus an optional tag whose title wraps a
 * nullable defaultValue and an optional country holding one name.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class MatchInfoFragment(
    val name: String,
    val tag: MatchInfoFragment.Item?,
    val capacity: Int,
    val country: MatchInfoFragment.NameField?,
    val city: String,
) : Fragment.Data {

    data class Item(
        val id: String,
        val title: MatchInfoFragment.StringDefaultValue,
    )

    data class NameField(
        val name: String,
    )

    /**
     * defaultValue may be null even when the enclosing title object is present.
     */
    data class StringDefaultValue(
        val defaultValue: String?,
    )
}
