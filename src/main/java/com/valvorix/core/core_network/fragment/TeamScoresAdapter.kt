/*
 * Decodes and encodes a team standings fragment with three required lists, away, home and total,
 * whose elements may be null. fromJson collects the three keys in any order and rejects the
 * response if any list is absent. toJson writes them back in fixed away, home, total order with
 * the same element adapters.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object TeamScoresAdapter : Adapter<TeamStandingFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("away", "home", "total")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeamStandingFragment {
    var away: List<TeamStandingFragment.Away?>? = null
    var home: List<TeamStandingFragment.Home?>? = null
    var total: List<TeamStandingFragment.Total?>? = null

    // obj(true) has Apollo buffer each element object before its adapter reads it.
    // nullable().list() means the list itself is required while single entries may be null, so
    // [null] is accepted but a null list is not.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> away = TypenameWithLogoAdapter.obj(true).nullable().list()
            .fromJson(reader, customScalarAdapters)
        1 -> home = TypenameWrapperAdapter.obj(true).nullable().list()
            .fromJson(reader, customScalarAdapters)
        2 -> total = TypenameAdapter3.obj(true).nullable().list()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws, so the constructor is reached only when all three keys were present.
    // For example, a response with away and home but no total fails here at total.
    if (away == null) {
      missingField(reader, "away")
    }
    if (home == null) {
      missingField(reader, "home")
    }
    if (total == null) {
      missingField(reader, "total")
    }
    return TeamStandingFragment(
      away = away,
      home = home,
      total = total
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeamStandingFragment,
  ) {
    writer.name("away")
    TypenameWithLogoAdapter.obj(true).nullable().list()
        .toJson(writer, customScalarAdapters, value.away)
    writer.name("home")
    TypenameWrapperAdapter.obj(true).nullable().list().toJson(writer,
        customScalarAdapters, value.home)
    writer.name("total")
    TypenameAdapter3.obj(true).nullable().list().toJson(writer,
        customScalarAdapters, value.total)
  }
}
