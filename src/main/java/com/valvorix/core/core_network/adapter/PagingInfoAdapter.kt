/*
 * Converts the teaser object, with optional last, next and current members, to and from
 * GetTeamShortTeaserMatchesQuery.Teaser. Each member goes to its own numbered adapter, wrapped in
 * buffered obj and nullable layers, plus list layers for the two arrays. All three may be null or
 * absent, so fromJson never calls missingField, and toJson writes all three keys, null or not.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamShortTeaserMatchesQuery

object PagingInfoAdapter : Adapter<GetTeamShortTeaserMatchesQuery.Teaser> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamShortTeaserMatchesQuery.Teaser {
    var last: List<GetTeamShortTeaserMatchesQuery.Last?>? = null
    var next: List<GetTeamShortTeaserMatchesQuery.Next?>? = null
    var current: GetTeamShortTeaserMatchesQuery.Current? = null

    while(true) {
      when (reader.selectName(NAMES)) {
        // Read from the inside out, each element is a buffered object that may be null, the array
        // holds those elements, and the outer nullable lets the whole array be null, matching
        // List<Last?>?.
        0 -> last = TypenameFragmentAdapter31.obj(
            true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        1 -> next =
            TypenameFragmentAdapter34.obj(
            true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        // current has no list layer, as it is a single object rather than an array.
        2 -> current = TypenameFragmentAdapter28.obj(
            true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetTeamShortTeaserMatchesQuery.Teaser(
      last = last,
      next = next,
      current = current
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetTeamShortTeaserMatchesQuery.Teaser,
  ) {
    writer.name("last")
    TypenameFragmentAdapter31.obj(
        true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.last)

    writer.name("next")
    TypenameFragmentAdapter34.obj(
        true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.next)

    writer.name("current")
    TypenameFragmentAdapter28.obj(
        true).nullable().toJson(writer, customScalarAdapters, value.current)
  }

  private val NAMES: List<String> = listOf("last", "next", "current")
}
