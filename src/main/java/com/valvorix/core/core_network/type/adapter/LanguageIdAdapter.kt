/*
 * Maps LanguageID to and from JSON by reading one string token and handing it to
 * LanguageID.fromRawValue, and by writing the value's rawValue, so both directions go through the
 * same raw form.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.LanguageID

public object LanguageIdAdapter : Adapter<LanguageID> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LanguageID =
      LanguageID.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LanguageID,
  ) {
    writer.value(value.rawValue)
  }
}
