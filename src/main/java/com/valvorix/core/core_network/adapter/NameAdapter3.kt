/*
 * Reads and writes GetTeamRanksInTournamentQuery.Round, an object with one required string member,
 * name, whose value goes through the library's StringAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamRanksInTournamentQuery

 object NameAdapter3: Adapter<GetTeamRanksInTournamentQuery.Round> {
   private val RESPONSE_NAMES = listOf<String>("name")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamRanksInTournamentQuery.Round {
     var name: String? = null
     while(true) {
       when(reader.selectName(RESPONSE_NAMES)) {
         0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
         else -> break
       }
     }
     // If name never appeared before the loop ended, missingField throws rather than returning a
     // Round.
     return GetTeamRanksInTournamentQuery.Round(
       name = name ?: missingField(reader, "name")
     )
   }

   override fun toJson(
     writer: JsonWriter,
     customScalarAdapters: CustomScalarAdapters,
     value: GetTeamRanksInTournamentQuery.Round
   ) {
     // No braces are written here, only the name and value pair inside whatever object the caller
     // has opened.
     writer.name("name")
     StringAdapter.toJson(writer, customScalarAdapters, value.name)
   }
 }
