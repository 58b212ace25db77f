/*
 * Maps a career player object between JSON and PlayerFragment.CareerPlayer by reading its eight
 * fields, in any order, into local variables and then building the value. id, picture, firstName
 * and lastName are required and are reported through missingField when absent, while tag,
 * currentClub and the two EUR amounts may stay null. Nested objects go through other adapters
 * wrapped with obj(), plus nullable() where JSON null is allowed. Writing emits every field in the
 * fixed RESPONSE_KEYS order.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object PlayerFragmentAdapter4 : Adapter<PlayerFragment.CareerPlayer> {
  /**
   * The indices that selectName returns follow the order of this list, so the numbered branches
   * below must be kept in step with it when a field is added or moved.
   */
  private val RESPONSE_KEYS = listOf("id", "tag", "picture", "firstName", "lastName", "currentClub",
      "annualGrossEUR", "marketValueEUR")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerFragment.CareerPlayer {
    var id: String? = null
    var tag: CostPlayerCareerFragment.Tag? = null
    var picture: Picture? = null
    var firstName: String? = null
    var lastName: String? = null
    var currentClub: CostPlayerCareerFragment.CurrentClub? = null
    var annualGrossEUR: Int? = null
    var marketValueEUR: Int? = null
    while(true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // nullable() lets a JSON null tag come through as null instead of reaching NodeIdAdapter.
        1 -> tag = NodeIdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // picture has no nullable() wrapper, which matches its required check below.
        2 -> picture = MainValueAdapter.obj().fromJson(reader, customScalarAdapters)
        3 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> currentClub = IdNamePictureFragmentAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        // Example: a response with annualGrossEUR set to null and no marketValueEUR field at all
        // leaves both values null, and neither one stops construction.
        6 -> annualGrossEUR = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        7 -> marketValueEUR = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField returns Nothing, so after these checks Kotlin treats the four required locals
    // as non-null in the constructor call.
    if (id == null) {
      missingField(reader, "id")
    }
    if (picture == null) {
      missingField(reader, "picture")
    }
    if (firstName == null) {
      missingField(reader, "firstName")
    }
    if (lastName == null) {
      missingField(reader, "lastName")
    }
    return PlayerFragment.CareerPlayer(
      id = id,
      tag = tag,
      picture = picture,
      firstName = firstName,
      lastName = lastName,
      currentClub = currentClub,
      annualGrossEUR = annualGrossEUR,
      marketValueEUR = marketValueEUR
    )
  }

  /**
   * Optional fields that are null are still written under their names, as JSON null, through the
   * nullable adapters.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerFragment.CareerPlayer) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("tag")
    NodeIdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
    writer.name("picture")
    MainValueAdapter.obj().toJson(writer, customScalarAdapters, value.picture)
    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    writer.name("currentClub")
    IdNamePictureFragmentAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.currentClub)
    writer.name("annualGrossEUR")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.annualGrossEUR)
    writer.name("marketValueEUR")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.marketValueEUR)
  }
}
