/*
 * Holds a referee entry: id, name and type as strings, plus an optional tag and an optional
 * country, both typed with classes from other fragments. The nested classes carry image links, a
 * default title and citizenship pictures for person tags.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class RefereeStatFragment(
    val id: String,
    val name: String,
    val type: String,
    val tag: Tag?,
    val country: OptionalTagPersonExtraModels.Country?,
) : Fragment.Data {
    data class Citizenship(
        val picture: Picture,
    )

    data class Country(
        val picture: Picture1,
    )

    data class Extra(
        val __typename: String,
        val onTagPersonExtra: OnTagPersonExtra?,
    )

    data class Logo(
        val webp: Any,
    )

    data class OnTagPersonExtra(
        val citizenship: List<Citizenship>,
    )

    data class Picture(
        val main: String,
    )

    data class Picture1(
        val main: String,
    )

    /**
     * logo and title reuse shared fragment types and logo may be null, while extra is always
     * present.
     */
    data class Tag(
        val id: String,
        val logo: ImageQueries.WebpImage?,
        val title: com.valvorix.core.core_network.fragment.Title,
        val extra: OptionalTagPersonExtraData,
    )

    data class Title(
        val defaultValue: String?,
    )
}
