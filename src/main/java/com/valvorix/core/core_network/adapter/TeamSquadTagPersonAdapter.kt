/*
 * Builds GetTeamSquadStatisticsQuery.TagPerson from an object that is read twice. The first pass
 * keeps only __typename, and after the rewind StatEntityAdapter parses the fields stored as
 * tagPersonInfoFragment. Serialising writes __typename and then the fragment's members into one
 * object that the caller opens and closes.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamSquadStatisticsQuery
import com.valvorix.core.core_network.fragment.StatEntityAdapter

 object TeamSquadTagPersonAdapter: Adapter<GetTeamSquadStatisticsQuery.TagPerson> {
   private val RESPONSE_NAMES = listOf<String>("__typename")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamSquadStatisticsQuery.TagPerson {
     var __typename: String? = null
     while(true) {
       when(reader.selectName(RESPONSE_NAMES)) {
         0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
         else -> break
       }
     }
     // The fragment reads the same object again from its start.
     reader.rewind()
     // This call depends on the rewind above, because without it the fragment adapter would start
     // where the __typename pass stopped.
     val tagPersonInfoFragment = StatEntityAdapter.fromJson(reader, customScalarAdapters)
     // A missing __typename makes missingField throw here, after the fragment has already been
     // read.
     return GetTeamSquadStatisticsQuery.TagPerson(
       __typename = __typename ?: missingField(reader, "__typename"),
       tagPersonInfoFragment = tagPersonInfoFragment
     )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
       value: GetTeamSquadStatisticsQuery.TagPerson) {
     writer.name("__typename")
     StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
     StatEntityAdapter.toJson(writer, customScalarAdapters, value.tagPersonInfoFragment)
   }
 }
