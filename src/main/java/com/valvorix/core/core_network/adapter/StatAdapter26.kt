/*
 * Reads and writes GetTournamentSeasonsQuery.Data, an object whose single required member, stat,
 * is parsed by FootballFilterAdapter inside obj() braces.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentSeasonsQuery

 object StatAdapter26: Adapter<GetTournamentSeasonsQuery.Data> {
   private val RESPONSE_NAMES = listOf<String>("stat")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentSeasonsQuery.Data {
     var stat: GetTournamentSeasonsQuery.Stat? = null
     // The loop ends when selectName returns anything but 0. If stat was never read, missingField
     // throws.
     while(true) {
       when(reader.selectName(RESPONSE_NAMES)) {
         0 -> stat = FootballFilterAdapter.obj().fromJson(reader, customScalarAdapters)
         else -> break
       }
     }
     return GetTournamentSeasonsQuery.Data(
       stat = stat ?: missingField(reader, "stat")
     )
   }

   override fun toJson(
     writer: JsonWriter,
     customScalarAdapters: CustomScalarAdapters,
     value: GetTournamentSeasonsQuery.Data
   ) {
     // Only the stat member is written, and the surrounding object must already be open in the
     // writer.
     writer.name("stat")
     FootballFilterAdapter.obj()
                         .toJson(writer, customScalarAdapters, value.stat)
   }
 }
