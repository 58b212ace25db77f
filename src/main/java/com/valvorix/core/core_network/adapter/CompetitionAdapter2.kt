/*
 * Converts one tournament object of the GetTournamentsTeamParticipatedQuery response between JSON
 * and GetTournamentsTeamParticipatedQuery.Tournament. fromJson walks the object's fields, keeps
 * each one whose name is in RESPONSE_NAMES by its index, and builds the result once the loop ends.
 * toJson hands off to write, which emits the same four fields in the same order. The nested tag
 * object is read and written through ItemTitleAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentsTeamParticipatedQuery

internal object CompetitionAdapter2 : com.apollographql.apollo.api.Adapter<GetTournamentsTeamParticipatedQuery.Tournament> {
    /**
     * Reads fields only and never calls beginObject or endObject, so the caller must already be
     * positioned inside the object. If id, name or competitionFormat is still null after the loop,
     * missingField raises an error naming that field. tag may stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): GetTournamentsTeamParticipatedQuery.Tournament {
  var id:String? = null
  var name:String? = null
  var competitionFormat:String? = null
  var tag:GetTournamentsTeamParticipatedQuery.Tag? = null
  while (true) {
    // The branch numbers are positions in RESPONSE_NAMES, so reordering that list without changing
    // the branches would store values in the wrong variables. For example, "competitionFormat"
    // yields 2.
    when (reader.selectName(RESPONSE_NAMES)) {
      0 -> id = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
      1 -> name = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
      2 -> competitionFormat = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
      // obj() opens and closes the nested object around ItemTitleAdapter, and nullable() turns a
      // JSON null into a null tag.
      3 -> tag = ItemTitleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
      else -> break
    }
  }
  return GetTournamentsTeamParticipatedQuery.Tournament(
   id = id ?: com.apollographql.apollo.api.missingField(reader, "id"),
   name = name ?: com.apollographql.apollo.api.missingField(reader, "name"),
   competitionFormat = competitionFormat ?: com.apollographql.apollo.api.missingField(reader, "competitionFormat"),
   tag = tag
  )
}

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters:
	 				   com.apollographql.apollo.api.CustomScalarAdapters, value: GetTournamentsTeamParticipatedQuery.Tournament) {
        write(writer, customScalarAdapters, value)
    }
    
    private val RESPONSE_NAMES = listOf("id", "name", "competitionFormat", "tag")


    /**
     * Writes name/value pairs without opening or closing an object, so it must be called inside an
     * object the caller has already begun.
     */
    internal fun write(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: GetTournamentsTeamParticipatedQuery.Tournament) {
        writer.name("id")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("competitionFormat")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.competitionFormat)
        writer.name("tag")
        ItemTitleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
  }
  
}
