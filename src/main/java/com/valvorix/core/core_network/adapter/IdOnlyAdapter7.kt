/*
 * Converts the home team object of GetTeammatesQuery, which carries only an id, between JSON and
 * GetTeammatesQuery.HomeTeam. fromJson keeps the id it finds, and toJson writes it back through
 * write.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.valvorix.core.core_network.GetTeammatesQuery

internal object IdOnlyAdapter7 : com.apollographql.apollo.api.Adapter<GetTeammatesQuery.HomeTeam> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): GetTeammatesQuery.HomeTeam {
  var id:String? = null
  while (true) {
    when (reader.selectName(RESPONSE_NAMES)) {
      0 -> id = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
      else -> break
    }
  }
  // id is required. If the loop ends without it, missingField raises an error naming "id" instead
  // of building a HomeTeam.
  return GetTeammatesQuery.HomeTeam(
   id = id ?: com.apollographql.apollo.api.missingField(reader, "id")
  )
}

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters:
	 				   com.apollographql.apollo.api.CustomScalarAdapters, value: GetTeammatesQuery.HomeTeam) {
        write(writer, customScalarAdapters, value)
    }
    
    private val RESPONSE_NAMES = listOf("id")


    /**
     * Emits only the name/value pair; the enclosing object is opened and closed by the caller.
     */
    internal fun write(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: GetTeammatesQuery.HomeTeam) {
        writer.name("id")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
  
}
