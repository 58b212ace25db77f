/*
 * Describes a tournament parsed from a GraphQL fragment: id, name and a required main logo, plus
 * an optional tag whose logo holds an untyped URL, and an optional country picture.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class MatchTournamentFragment(
  val id: String,
  val name: String,
  val tag: Tag?,
  val logo: MatchTournamentFragment.LogoImage,
  val country: Country?
) : Fragment.Data {
  data class Logo1(
    val main: String
  )

  data class Tag(
    val id: String,
    val logo: Logo?
  )

  data class Logo(
    val url: Any
  )

  data class Country(
    val picture: StatManagerFragment.Picture
  )

  data class Picture(
    val main: String
  )

    data class LogoImage(
        val main: String,
    )
}
