/*
 * Encodes StatWinner as its rawValue and decodes it from the next JSON string through
 * StatWinner.fromRawValue.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.StatWinner

public object StatWinnerAdapter : Adapter<StatWinner> {
  /**
   * Only non-null tokens are accepted here; a position that may hold null needs this adapter
   * wrapped with nullable(), as the input adapters in this package do for their optional fields.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatWinner =
      StatWinner.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatWinner,
  ) {
    writer.value(value.rawValue)
  }
}
