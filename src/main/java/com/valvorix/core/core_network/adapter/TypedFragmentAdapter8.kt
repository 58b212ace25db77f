/*
 * Converts a nationality object of GetTeamLineUpLoanPlayersQuery between JSON and
 * GetTeamLineUpLoanPlayersQuery.Nationality. Apart from __typename, the object's content is
 * handled by the fragment adapter CountryFragmentAdapter. fromJson takes __typename, rewinds, and
 * lets the fragment parse the same object. write puts __typename first and then appends the
 * fragment's fields, so the JSON keeps one flat object in both directions.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.valvorix.core.core_network.GetTeamLineUpLoanPlayersQuery
import com.valvorix.core.core_network.fragment.CountryFragmentAdapter

internal object TypedFragmentAdapter8 : com.apollographql.apollo.api.Adapter<GetTeamLineUpLoanPlayersQuery.Nationality> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): GetTeamLineUpLoanPlayersQuery.Nationality {
  var __typename:String? = null
  while (true) {
    when (reader.selectName(RESPONSE_NAMES)) {
      0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
      else -> break
    }
  }
  // The fragment reads the same object again from its start
  reader.rewind()
  // No obj() wrapper here: the fragment reads fields of the current object rather than opening a
  // nested one.
  val country_1 = CountryFragmentAdapter.fromJson(reader, customScalarAdapters)
  return GetTeamLineUpLoanPlayersQuery.Nationality(
   __typename = __typename ?: com.apollographql.apollo.api.missingField(reader, "__typename"),
   countryFragment = country_1
  )
}

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters:
	 				   com.apollographql.apollo.api.CustomScalarAdapters, value: GetTeamLineUpLoanPlayersQuery.Nationality) {
        write(writer, customScalarAdapters, value)
    }
    
    private val RESPONSE_NAMES = listOf("__typename")


    /**
     * Writes no object braces; the caller opens the object, and CountryFragmentAdapter adds its
     * fields after __typename inside it.
     */
    fun write(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: GetTeamLineUpLoanPlayersQuery.Nationality) {
        writer.name("__typename")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        CountryFragmentAdapter.toJson(writer, customScalarAdapters, value.countryFragment)
  }
  
}
