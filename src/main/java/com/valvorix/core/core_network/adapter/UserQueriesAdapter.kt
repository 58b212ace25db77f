/*
 * Converts the top-level data of ProfileQuery between JSON and ProfileQuery.Data, which holds one
 * required userQueries object read and written through GetAdapter6.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.ProfileQuery

internal object UserQueriesAdapter : com.apollographql.apollo.api.Adapter<ProfileQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): ProfileQuery.Data {
  var userQueries:ProfileQuery.UserQueries? = null
  while (true) {
    when (reader.selectName(RESPONSE_NAMES)) {
      // obj() opens and closes the nested object around GetAdapter6, which reads only the fields
      // inside it.
      0 -> userQueries = GetAdapter6.obj().fromJson(reader, customScalarAdapters)
      else -> break
    }
  }
  // If userQueries was never found, missingField raises an error naming it, so this method returns
  // no Data without that field.
  return ProfileQuery.Data(
   userQueries = userQueries ?: com.apollographql.apollo.api.missingField(reader, "userQueries")
  )
}

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters:
	 				   com.apollographql.apollo.api.CustomScalarAdapters, value: ProfileQuery.Data) {
        write(writer, customScalarAdapters, value)
    }
    
    private val RESPONSE_NAMES = listOf("userQueries")


    internal fun write(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: ProfileQuery.Data) {
        writer.name("userQueries")
        // Written with the same obj() wrapper as reading, so the nested object gets its own braces
        // under the "userQueries" name.
        GetAdapter6.obj().toJson(writer, customScalarAdapters, value.userQueries)
  }
  
}
