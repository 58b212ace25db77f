/*
 * Serialises a StatTournamentRoundInput as the fields of a JSON input object, for use only in
 * outgoing variables. Each of its four list fields is an Optional and is written only when
 * present. Because toJson calls name and value but never opens or closes an object, the caller
 * must wrap these fields in an enclosing object.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.type.StatTournamentRoundInput

public object StatFilterInputAdapter : Adapter<StatTournamentRoundInput> {
  /**
   * Input objects are only ever sent, never parsed from a response, so reading always throws
   * IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StatTournamentRoundInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatTournamentRoundInput,
  ) {
    // An Absent field leaves its key out entirely. Present(listOf(1, 2)) writes "numbers":[1,2],
    // and Present(null) writes "numbers":null through the nullable layer. present() unwraps the
    // Optional, and list() writes each element with IntAdapter.
    if (value.numbers is Optional.Present) {
      writer.name("numbers")
      IntAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.numbers as Optional.Present)
    }
    // types, groups and phases follow the same Absent, null and list rules, but use StringAdapter,
    // so their elements are written as strings.
    if (value.types is Optional.Present) {
      writer.name("types")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.types as Optional.Present)
    }
    if (value.groups is Optional.Present) {
      writer.name("groups")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.groups as Optional.Present)
    }
    if (value.phases is Optional.Present) {
      writer.name("phases")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.phases as Optional.Present)
    }
  }
}
