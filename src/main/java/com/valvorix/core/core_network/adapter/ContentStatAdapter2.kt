/*
 * Converts TeamSettingsInput.ContentStatValue to and from a JSON object with two required members.
 * FeedPalAdapter2 handles content and FootballSportAdapter handles stat, and obj() wraps each one
 * in its own braces. Members may arrive in either order, and absence is only checked after reading
 * ends.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.TeamSettingsInput

 object ContentStatAdapter2: Adapter<TeamSettingsInput.ContentStatValue> {
   private val RESPONSE_NAMES = listOf<String>("content", "stat")

   override fun fromJson(reader: JsonReader,
       customScalarAdapters: CustomScalarAdapters): TeamSettingsInput.ContentStatValue {
     var content: TeamSettingsInput.ContentItem? = null
     var stat: TeamSettingsInput.StatItemU1? = null
     // Each pass reads one member by its index in RESPONSE_NAMES, and any other selectName result
     // ends the loop. A member that appears twice keeps its last value.
     while(true) {
       when(reader.selectName(RESPONSE_NAMES)) {
         0 -> content = FeedPalAdapter2.obj().fromJson(reader, customScalarAdapters)
         1 -> stat = FootballSportAdapter.obj().fromJson(reader, customScalarAdapters)
         else -> break
       }
     }
     return TeamSettingsInput.ContentStatValue(
       content = content ?: missingField(reader, "content"),
       stat = stat ?: missingField(reader, "stat")
     )
   }

   override fun toJson(
     writer: JsonWriter,
     customScalarAdapters: CustomScalarAdapters,
     value: TeamSettingsInput.ContentStatValue
   ) {
     // Members are written content first, then stat, into an object the caller has already opened.
     writer.name("content")
     FeedPalAdapter2.obj().toJson(writer, customScalarAdapters, value.content)
     writer.name("stat")
     FootballSportAdapter.obj().toJson(writer, customScalarAdapters, value.stat)
   }
 }
