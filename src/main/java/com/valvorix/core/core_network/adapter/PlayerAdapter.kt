/*
 * Parses and writes a lineup Player with seventeen fields: scalars, the Position enum via
 * PositionAdapter, and nested objects handled by other adapters. fromJson fills one nullable local
 * per field as keys arrive. It then checks the twelve non-null fields with missingField before
 * calling the constructor. toJson writes every field back in RESPONSE_NAMES order.
 * fieldPositionName, url, currentClub, nationality and tag are optional and may stay null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamLineUpQuery
import com.valvorix.core.core_network.type.Position
import com.valvorix.core.core_network.type.adapter.PositionAdapter

object PlayerAdapter : Adapter<GetTeamLineUpQuery.Player> {
  /**
   * The index in this list equals the number in the matching when branch, so trophiesCount is 0
   * and tag is 16. Adding a field means appending a name, a local, a branch and a toJson pair
   * together.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
      "trophiesCount",
      "id",
      "firstName",
      "lastName",
      "type",
      "lastFieldPosition",
      "fieldPositionName",
      "fieldPosition",
      "url",
      "name",
      "avatar",
      "height",
      "weight",
      "dateOfBirth",
      "currentClub",
      "nationality",
      "tag"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetTeamLineUpQuery.Player {
    // Every local starts null. A key that never appears leaves its local null, and a key seen
    // twice keeps the value read last.
    var trophiesCount: Int? = null
    var id: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var type: String? = null
    var lastFieldPosition: Position? = null
    var fieldPositionName: String? = null
    var fieldPosition: Position? = null
    var url: String? = null
    var name: String? = null
    var avatar: GetTeamLineUpQuery.Avatar? = null
    var height: Int? = null
    var weight: Int? = null
    var dateOfBirth: String? = null
    var currentClub: GetTeamLineUpQuery.CurrentClub? = null
    var nationality: List<GetTeamLineUpQuery.Nationality?>? = null
    var tag: GetTeamLineUpQuery.Tag2? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Fields that may be null use NullableStringAdapter or a nullable() wrapper. The rest use
        // IntAdapter, StringAdapter, PositionAdapter or a bare obj().
        0 -> trophiesCount = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
        // lastFieldPosition and fieldPosition both decode through PositionAdapter into the
        // Position type, while fieldPositionName stays a plain optional string.
        5 -> lastFieldPosition = PositionAdapter.fromJson(reader, customScalarAdapters)
        6 -> fieldPositionName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> fieldPosition = PositionAdapter.fromJson(reader, customScalarAdapters)
        8 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        9 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // avatar is a required nested object read by MainAdapter12 inside obj(). currentClub uses
        // the same pattern plus nullable(), so it may be null.
        10 -> avatar = MainAdapter12.obj().fromJson(reader, customScalarAdapters)
        11 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
        12 -> weight = IntAdapter.fromJson(reader, customScalarAdapters)
        13 -> dateOfBirth = StringAdapter.fromJson(reader, customScalarAdapters)
        14 -> currentClub = NameTagAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
        // nationality is a nullable list. Each item goes through obj(true), which buffers the item
        // before TypenameFragmentAdapter5 reads it, and each item may be null.
        15 -> nationality = TypenameFragmentAdapter5.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        // tag is buffered through obj(true) like the nationality items, but it is a single
        // optional object rather than a list.
        16 -> tag = TypenameSecondFragmentAdapter3.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The checks run in list order. When several required keys are absent, the first one checked
    // is the one reported by missingField; for example, trophiesCount is reported before id.
    if (trophiesCount == null) {
      missingField(reader, "trophiesCount")
    }

    if (id == null) {
      missingField(reader, "id")
    }

    if (firstName == null) {
      missingField(reader, "firstName")
    }

    if (lastName == null) {
      missingField(reader, "lastName")
    }

    if (type == null) {
      missingField(reader, "type")
    }

    if (lastFieldPosition == null) {
      missingField(reader, "lastFieldPosition")
    }

    if (fieldPosition == null) {
      missingField(reader, "fieldPosition")
    }

    if (name == null) {
      missingField(reader, "name")
    }

    // avatar is the only nested object among the required checks. currentClub, nationality and tag
    // have no check and pass through as null.
    if (avatar == null) {
      missingField(reader, "avatar")
    }

    if (height == null) {
      missingField(reader, "height")
    }

    if (weight == null) {
      missingField(reader, "weight")
    }

    if (dateOfBirth == null) {
      missingField(reader, "dateOfBirth")
    }

    return GetTeamLineUpQuery.Player(
      trophiesCount = trophiesCount,
      id = id,
      firstName = firstName,
      lastName = lastName,
      type = type,
      lastFieldPosition = lastFieldPosition,
      fieldPositionName = fieldPositionName,
      fieldPosition = fieldPosition,
      url = url,
      name = name,
      avatar = avatar,
      height = height,
      weight = weight,
      dateOfBirth = dateOfBirth,
      currentClub = currentClub,
      nationality = nationality,
      tag = tag
    )
  }

  /**
   * Writes all seventeen keys, including null optional ones, in the same order as RESPONSE_NAMES.
   * Each field uses the same adapter chain that fromJson uses for it.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamLineUpQuery.Player) {
    writer.name("trophiesCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.trophiesCount)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    writer.name("type")
    StringAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("lastFieldPosition")
    PositionAdapter.toJson(writer, customScalarAdapters, value.lastFieldPosition)
    writer.name("fieldPositionName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.fieldPositionName)
    writer.name("fieldPosition")
    PositionAdapter.toJson(writer, customScalarAdapters, value.fieldPosition)
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("avatar")
    MainAdapter12.obj().toJson(writer, customScalarAdapters, value.avatar)
    writer.name("height")
    IntAdapter.toJson(writer, customScalarAdapters, value.height)
    writer.name("weight")
    IntAdapter.toJson(writer, customScalarAdapters, value.weight)
    writer.name("dateOfBirth")
    StringAdapter.toJson(writer, customScalarAdapters, value.dateOfBirth)
    writer.name("currentClub")
    NameTagAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.currentClub)
    writer.name("nationality")
    // The chain mirrors the read side. The outer nullable() allows a null list, list() writes an
    // array, the inner nullable() allows null items, and obj(true) writes each item.
    TypenameFragmentAdapter5.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nationality)
    writer.name("tag")
    TypenameSecondFragmentAdapter3.obj(true).nullable().toJson(writer, customScalarAdapters, value.tag)
  }
}
