/*
 * Adapter for StubInput that yields no JSON in either direction: fromJson raises
 * IllegalStateException through error(), and toJson throws NullPointerException on every call
 * without writing any field.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.StubInput

public object StubInputAdapter : Adapter<StubInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StubInput = error("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StubInput,
  ) {
    throw NullPointerException()
  }
}
