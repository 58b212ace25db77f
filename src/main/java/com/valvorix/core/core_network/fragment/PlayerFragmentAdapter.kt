/*
 * Converts TagPersonFullInfoFragment to and from JSON. It covers twelve named fields plus an
 * embedded StatPlayerFragment that UserFragmentAdapter handles over the same object. fromJson
 * reads the named fields in any order into nullable locals, then rewinds so UserFragmentAdapter
 * can parse the object a second time, and only then checks which required fields are missing.
 * toJson writes the twelve fields in list order, then passes the writer to UserFragmentAdapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.Position
import com.valvorix.core.core_network.type.adapter.PositionAdapter

object PlayerFragmentAdapter : Adapter<TagPersonFullInfoFragment> {
  /**
   * Each index here is the number matched in the when below, so inserting or reordering a name
   * shifts every later branch. For example, swapping height and weight would store each value in
   * the other's variable.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "fieldPosition",
      "dateOfBirth",
      "dateOfDeath",
      "name",
      "positions",
      "picture",
      "currentClub",
      "height",
      "weight",
      "nationality",
      "tag"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TagPersonFullInfoFragment {
    var typename: String? = null
    var fieldPosition: Position? = null
    var dateOfBirth: String? = null
    var dateOfDeath: String? = null
    var name: String? = null
    var positions: List<PositionFragment.Position2?>? = null
    var picture: TagPersonFullInfoFragment.Picture? = null
    var currentClub: TagPersonFullInfoFragment.CurrentClub? = null
    var height: Int? = null
    var weight: Int? = null
    var nationality: List<Nationality>? = null
    var tag: TagInfoFragment.Tag? = null
    var statPlayerFragment: StatPlayerFragment? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> fieldPosition = PositionAdapter.fromJson(reader, customScalarAdapters)
        2 -> dateOfBirth = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> dateOfDeath = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // Working from the outside in: the last nullable() accepts a null array, list() reads each
        // element, the inner nullable() accepts null elements, and obj() opens each object for
        // LocalizedPositionAdapter2. So JSON null gives null, and [null, {...}] gives a two-entry
        // list whose first entry is null.
        5 -> positions =
            LocalizedPositionAdapter2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        6 -> picture = MainAdapter10.obj().fromJson(reader, customScalarAdapters)
        // obj(true) reads the whole currentClub object into memory first, which lets
        // TypenameFragmentAdapter21 rewind within it; the other nested objects use plain obj().
        7 -> currentClub = TypenameFragmentAdapter21.obj(true).nullable().fromJson(reader, customScalarAdapters)
        8 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
        9 -> weight = IntAdapter.fromJson(reader, customScalarAdapters)
        // The list may be null as a whole, but unlike positions there is no inner nullable(), so
        // each entry is read as an object.
        10 -> nationality =
            NamePictureAdapter3.obj().list().nullable().fromJson(reader, customScalarAdapters)
        11 -> tag = TitleExtraAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> {
          // the fragment's fields are read again from the start of the same object
          reader.rewind()
          statPlayerFragment = UserFragmentAdapter.fromJson(reader, customScalarAdapters)
          // typename, fieldPosition, both dates, name, picture, height and weight must have
          // appeared, and missingField throws for the first absent one in this argument order.
          // positions, currentClub, nationality and tag pass through and may be null;
          // statPlayerFragment was always set just above.
          return TagPersonFullInfoFragment(
            __typename = typename ?: missingField(reader, "__typename"),
            fieldPosition = fieldPosition ?: missingField(reader, "fieldPosition"),
            dateOfBirth = dateOfBirth ?: missingField(reader, "dateOfBirth"),
            dateOfDeath = dateOfDeath ?: missingField(reader, "dateOfDeath"),
            name = name ?: missingField(reader, "name"),
            positions = positions,
            picture = picture ?: missingField(reader, "picture"),
            currentClub = currentClub,
            height = height ?: missingField(reader, "height"),
            weight = weight ?: missingField(reader, "weight"),
            nationality = nationality,
            tag = tag,
            statPlayerFragment = statPlayerFragment
          )
        }
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TagPersonFullInfoFragment
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("fieldPosition")
    PositionAdapter.toJson(writer, customScalarAdapters, value.fieldPosition)
    writer.name("dateOfBirth")
    StringAdapter.toJson(writer, customScalarAdapters, value.dateOfBirth)
    writer.name("dateOfDeath")
    StringAdapter.toJson(writer, customScalarAdapters, value.dateOfDeath)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("positions")
    LocalizedPositionAdapter2.obj().nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.positions)
    writer.name("picture")
    MainAdapter10.obj().toJson(writer, customScalarAdapters, value.picture)
    writer.name("currentClub")
    TypenameFragmentAdapter21.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.currentClub)
    writer.name("height")
    IntAdapter.toJson(writer, customScalarAdapters, value.height)
    writer.name("weight")
    IntAdapter.toJson(writer, customScalarAdapters, value.weight)
    writer.name("nationality")
    NamePictureAdapter3.obj().list().nullable().toJson(writer,
        customScalarAdapters, value.nationality)
    writer.name("tag")
    TitleExtraAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
    // Written with no preceding name, so UserFragmentAdapter's fields share one object with the
    // twelve above.
    UserFragmentAdapter.toJson(writer, customScalarAdapters, value.statPlayerFragment)
  }
}
