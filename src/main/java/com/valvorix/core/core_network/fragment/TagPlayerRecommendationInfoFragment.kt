/*
 * Holds one player recommendation: an id, name and type, plus a nullable nationality list, tag and
 * current club. These reuse value types from other fragments, and the class implements Apollo's
 * Fragment.Data. Nested classes model the tag, picture and logo shapes, and two of them override
 * toString to print a different class name.
 */
package com.valvorix.core.core_network.fragment

data class TagPlayerRecommendationInfoFragment(
    val id: String,
    val name: String,
    val nationality: List<PictureFragment>?,
    val type: String,
    val tag: TeamTagFragment.TagInfo?,
    val currentClub: ClubLogoFragment.CurrentClub?
) : com.apollographql.apollo.api.Fragment.Data {
    data class Nationality(
        val picture: Picture
    )

    data class Picture(
        val main: String
    )

    data class Tag(
        val id: String,
        val title: Title,
        val logo: Logo?,
        val extra: Extra
    )

    data class Title(
        val defaultValue: String?
    )

    data class Logo(
        val url: Any
    )

    data class Extra(
        val __typename: String,
        val onTagPersonExtra: OnTagPersonExtra?
    )

    /**
     * The name is fully qualified because the nested Picture class would otherwise shadow the
     * package-level Picture.
     */
    data class OnTagPersonExtra(
        val citizenship: List<com.valvorix.core.core_network.fragment.Picture>
    )

    data class Citizenship(
        val picture: PictureMain
    )

    data class PictureMain(
        val main: String
    ) {
        // Printed under the schema type's name
        override fun toString(): String = "Picture1(main=$main)"
    }

    data class CurrentClub(
        val logo: LogoMain
    )

    data class LogoMain(
        val main: String
    ) {
        // Printed under the schema type's name
        override fun toString(): String = "Logo1(main=$main)"
    }
}
