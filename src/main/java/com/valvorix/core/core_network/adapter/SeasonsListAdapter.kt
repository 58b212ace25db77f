/*
 * Converts the statTournament object of GetTournamentParticipantsQuery between JSON and its
 * StatTournament class, which holds one optional list of seasons. fromJson reads the list through
 * a chain of wrappers around YearParticipantsAdapter, and write emits it through the same chain,
 * so both directions accept the same shapes.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object SeasonsListAdapter : com.apollographql.apollo.api.Adapter<com.valvorix.core.core_network.GetTournamentParticipantsQuery.StatTournament> {
    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): com.valvorix.core.core_network.GetTournamentParticipantsQuery.StatTournament {
  var seasons:kotlin.collections.List<com.valvorix.core.core_network.GetTournamentParticipantsQuery.Season?>? = null
  while (true) {
    when (reader.selectName(RESPONSE_NAMES)) {
      // Read the wrappers from the outside in: the field may be null; otherwise it is an array
      // whose elements may each be null or an object. For example, [null, {...}] gives a
      // two-element list whose first entry is null. An absent field leaves seasons null without an
      // error.
      0 -> seasons = com.valvorix.core.core_network.adapter.YearParticipantsAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
      else -> break
    }
  }
  return com.valvorix.core.core_network.GetTournamentParticipantsQuery.StatTournament(
   seasons = seasons
  )
}

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters:
	 				   com.apollographql.apollo.api.CustomScalarAdapters, value: com.valvorix.core.core_network.GetTournamentParticipantsQuery.StatTournament) {
        write(writer, customScalarAdapters, value)
    }
    
    private val RESPONSE_NAMES = listOf("seasons")


    internal fun write(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: com.valvorix.core.core_network.GetTournamentParticipantsQuery.StatTournament) {
        writer.name("seasons")
        // Uses the same wrapper chain as reading, so a null list is written as JSON null and null
        // elements are written as null inside the array.
        com.valvorix.core.core_network.adapter.YearParticipantsAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.seasons)
  }
  
}
