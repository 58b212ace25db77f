/*
 * Holds a manager's parsed data: required id, name parts and avatar, plus an optional tag and an
 * optional list of nationalities, each carrying a picture.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class StatManagerFragment(
  val id: String,
  val name: String,
  val firstName: String,
  val lastName: String,
  val avatar: Avatar,
  val tag: Tag?,
  val nationality: List<Nationality>?,
) : Fragment.Data {
  data class Avatar(
    val main: String,
  )

  /**
   * Keeps the tag's __typename and id alongside the nested TagPersonInfoFragment data.
   */
  data class Tag(
    val __typename: String,
    val id: String,
    val tagPersonInfoFragment: TagPersonInfoFragment,
  )

  data class Nationality(
    val picture: Picture,
  )

  data class Picture(
    val main: String,
  )
}
