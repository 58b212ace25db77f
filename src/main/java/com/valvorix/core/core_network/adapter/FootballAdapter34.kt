/*
 * Maps GetTeamsPerGameRankStatsQuery.Stat to and from a JSON object whose single required member,
 * football, is passed to StatSeasonAdapter7. The obj() wrapper reads and writes the braces of that
 * nested object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamsPerGameRankStatsQuery

 object FootballAdapter34: Adapter<GetTeamsPerGameRankStatsQuery.Stat> {
   private val RESPONSE_NAMES = listOf<String>("football")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamsPerGameRankStatsQuery.Stat {
     var football: GetTeamsPerGameRankStatsQuery.Football? = null
     // The loop stops at the first selectName result other than 0. If football was never set by
     // then, missingField throws instead of a Stat being built.
     while(true) {
       when(reader.selectName(RESPONSE_NAMES)) {
         0 -> football = StatSeasonAdapter7.obj().fromJson(reader, customScalarAdapters)
         else -> break
       }
     }
     return GetTeamsPerGameRankStatsQuery.Stat(
       football = football ?: missingField(reader, "football")
     )
   }

   override fun toJson(
     writer: JsonWriter,
     customScalarAdapters: CustomScalarAdapters,
     value: GetTeamsPerGameRankStatsQuery.Stat
   ) {
     // Only the football name and its nested object are written here, and the outer braces come
     // from the caller.
     writer.name("football")
     StatSeasonAdapter7.obj()
                         .toJson(writer, customScalarAdapters, value.football)
   }
 }
