/*
 * Converts the userDiscussionsQueries object of CurrentUserDiscussionsUnreadCommentsQuery between
 * JSON and its Kotlin class, which holds one optional nested field. fromJson reads
 * currentUserDiscussions through UnreadDiscussionsCountAdapter and builds UserDiscussionsQueries
 * once no listed field remains. toJson calls write, which emits that single field.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.CurrentUserDiscussionsUnreadCommentsQuery

internal object CurrentUserDiscussionsAdapter2 : com.apollographql.apollo.api.Adapter<CurrentUserDiscussionsUnreadCommentsQuery.UserDiscussionsQueries> {
    /**
     * No field is required here. If currentUserDiscussions is absent or null in the JSON, the
     * result carries null and no missingField error is raised.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): CurrentUserDiscussionsUnreadCommentsQuery.UserDiscussionsQueries {
  var currentUserDiscussions:CurrentUserDiscussionsUnreadCommentsQuery.CurrentUserDiscussions? = null
  while (true) {
    when (reader.selectName(RESPONSE_NAMES)) {
      // obj() opens and closes the nested object around UnreadDiscussionsCountAdapter, and
      // nullable() lets a JSON null through as null.
      0 -> currentUserDiscussions = UnreadDiscussionsCountAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
      else -> break
    }
  }
  return CurrentUserDiscussionsUnreadCommentsQuery.UserDiscussionsQueries(
   currentUserDiscussions = currentUserDiscussions
  )
}

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters:
	 				   com.apollographql.apollo.api.CustomScalarAdapters, value: CurrentUserDiscussionsUnreadCommentsQuery.UserDiscussionsQueries) {
        write(writer, customScalarAdapters, value)
    }
    
    private val RESPONSE_NAMES = listOf("currentUserDiscussions")


    internal fun write(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: CurrentUserDiscussionsUnreadCommentsQuery.UserDiscussionsQueries) {
        writer.name("currentUserDiscussions")
        // A null value is written as JSON null rather than skipped, so the field name is present
        // in the output.
        UnreadDiscussionsCountAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.currentUserDiscussions)
  }
  
}
