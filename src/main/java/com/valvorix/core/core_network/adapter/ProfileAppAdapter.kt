/*
 * Writes the two variables of AddSubscriptionForUserMutation, profileId and then appId, each as a
 * JSON string, as name/value pairs into a JSON object the caller has already opened.
 */
package com.valvorix.core.core_network.adapter

import com.valvorix.core.core_network.AddSubscriptionForUserMutation

object ProfileAppAdapter {
  
  
  fun write(writer: com.apollographql.apollo.api.json.JsonWriter, value: AddSubscriptionForUserMutation, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, withDefaults: kotlin.Boolean) {
      writer.name("profileId")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.profileId)
      writer.name("appId")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.appId)
  }
}
