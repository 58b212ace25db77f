/*
 * Writes the variables of GetTeamPopularLineupQuery as name/value pairs into an object the caller
 * has begun. id and seasonId are written as strings, then seasonsId as an array.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.list
import com.valvorix.core.core_network.GetTeamPopularLineupQuery

object SeasonInputAdapter {
  
  
  fun write(writer: com.apollographql.apollo.api.json.JsonWriter, value: GetTeamPopularLineupQuery, 
  	customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, withDefaults: kotlin.Boolean) {
      writer.name("id")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("seasonId")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.seasonId)
      writer.name("seasonsId")
      // list() emits a JSON array and writes each element as a string in list order. An empty list
      // gives [].
      com.apollographql.apollo.api.StringAdapter.list().toJson(writer, customScalarAdapters, value.seasonsId)
  }
 
}
