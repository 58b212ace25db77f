/*
 * Serializes the authToken variable of a FacebookAuthMutation as one named string entry on a
 * JsonWriter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.FacebookAuthMutation

internal object AuthTokenWriter {
  fun writeAuthToken(
    writer: JsonWriter,
    `value`: FacebookAuthMutation,
    customScalarAdapters: CustomScalarAdapters,
    isOptimized: Boolean,
  ) {
    // The name must come before the value, since StringAdapter writes only the string itself.
    writer.name("authToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.authToken)
  }
}
