/*
 * Maps a Teaser response object that holds three optional lists, last, next and current. Each list
 * has its own element type and its own adapter. A missing key or a JSON null leaves that list
 * null, and nothing is checked before the Teaser is built.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentTeaserMatchesQuery.Current
import com.valvorix.core.core_network.GetTournamentTeaserMatchesQuery.Last
import com.valvorix.core.core_network.GetTournamentTeaserMatchesQuery.Next
import com.valvorix.core.core_network.GetTournamentTeaserMatchesQuery.Teaser

object LastNextCurrentAdapter : Adapter<Teaser> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "last",
    "next",
    "current"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Teaser {
    var last: List<Last>? = null
    var next: List<Next>? = null
    var current: List<Current>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) reads each element in buffered mode, which allows that element's adapter to
        // rewind. list() and then nullable() let the whole list be JSON null, but no single
        // element can be null.
        0 -> last = TypenameOtherFragmentAdapter3.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        1 -> next = TypenameFragmentWithTagAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        2 -> current = TypenameFragmentAdapter10.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // There are no missingField checks here. For example, a response with only "next" gives last =
    // null and current = null.
    return Teaser(
      last = last,
      next = next,
      current = current
    )
  }

  /**
   * All three keys are always written, so a null list comes out as JSON null rather than being
   * left out.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Teaser) {
    writer.name("last")
    TypenameOtherFragmentAdapter3.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.last)
    writer.name("next")
    TypenameFragmentWithTagAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.next)
    writer.name("current")
    TypenameFragmentAdapter10.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.current)
  }
}
