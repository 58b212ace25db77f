/*
 * Converts a nationality object of GetTeamSquadStatisticsQuery between JSON and
 * GetTeamSquadStatisticsQuery.Nationality. Apart from __typename, its data comes from the fragment
 * read by CountryFragmentAdapter. fromJson reads __typename, rewinds, and hands the same object to
 * the fragment adapter. write emits __typename and then the fragment's fields into one object, so
 * both directions rely on the fragment sharing that object instead of sitting under its own key.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.valvorix.core.core_network.GetTeamSquadStatisticsQuery
import com.valvorix.core.core_network.fragment.CountryFragmentAdapter

internal object GroupTypenameFragmentAdapter : com.apollographql.apollo.api.Adapter<GetTeamSquadStatisticsQuery.Nationality> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): GetTeamSquadStatisticsQuery.Nationality {
  var __typename:String? = null
  while (true) {
    when (reader.selectName(RESPONSE_NAMES)) {
      0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
      else -> break
    }
  }
  // The fragment reads the same object again from its start
  reader.rewind()
  // Called without obj(), so CountryFragmentAdapter reads plain fields from the object that is
  // already open rather than expecting a nested one.
  val country_1 = CountryFragmentAdapter.fromJson(reader, customScalarAdapters)
  return GetTeamSquadStatisticsQuery.Nationality(
   __typename = __typename ?: com.apollographql.apollo.api.missingField(reader, "__typename"),
   countryFragment = country_1
  )
}

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters:
	 				   com.apollographql.apollo.api.CustomScalarAdapters, value: GetTeamSquadStatisticsQuery.Nationality) {
        write(writer, customScalarAdapters, value)
    }
    
    private val RESPONSE_NAMES = listOf("__typename")


    internal fun write(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: GetTeamSquadStatisticsQuery.Nationality) {
        writer.name("__typename")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Also without obj(): the fragment's fields are appended to the object that holds
        // __typename, mirroring how fromJson reads them.
        CountryFragmentAdapter.toJson(writer, customScalarAdapters, value.countryFragment)
  }
  
}
