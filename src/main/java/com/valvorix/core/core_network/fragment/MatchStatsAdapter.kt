/*
 * Reads and writes the four required integer counts of a Stat. fromJson gathers draw, loss,
 * matches and win by key in any order and rejects the object if any key is absent. toJson writes
 * them back in a fixed order.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MatchStatsAdapter : Adapter<Stat> {
  /**
   * The position of each name in this list is its branch number in fromJson, so reordering the
   * list means renumbering the when.
   */
  private val RESPONSE_NAMES: List<String> = listOf("draw", "loss", "matches", "win")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Stat {
    var draw: Int? = null
    var loss: Int? = null
    var matches: Int? = null
    var win: Int? = null
    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> draw = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> loss = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> matches = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> win = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // missingField ends parsing with an error, so Stat is built only when all four keys appeared;
    // a body with draw, loss and matches but no win passes three checks and fails at the fourth.
    if (draw == null) {
      missingField(reader, "draw")
    }

    if (loss == null) {
      missingField(reader, "loss")
    }

    if (matches == null) {
      missingField(reader, "matches")
    }

    if (win == null) {
      missingField(reader, "win")
    }

    return Stat(
      draw = draw,
      loss = loss,
      matches = matches,
      win = win
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Stat) {
    writer.name("draw")
    IntAdapter.toJson(writer, customScalarAdapters, value.draw)
    writer.name("loss")
    IntAdapter.toJson(writer, customScalarAdapters, value.loss)
    writer.name("matches")
    IntAdapter.toJson(writer, customScalarAdapters, value.matches)
    writer.name("win")
    IntAdapter.toJson(writer, customScalarAdapters, value.win)
  }
}
