/*
 * Converts a JSON object with an optional logo and a required stat list into
 * PlayerMatchStatInfoFragment.StatListBlock and back. fromJson matches each key against
 * RESPONSE_NAMES and passes its value to a nested object adapter. toJson writes both fields in
 * fixed order inside an object that is already open.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object LogoStatAdapter : Adapter<PlayerMatchStatInfoFragment.StatListBlock> {
    /**
     * Each name's index here is the branch number in fromJson, so reordering this list must be
     * mirrored there.
     */
    private val RESPONSE_NAMES = listOf("logo", "stat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerMatchStatInfoFragment.StatListBlock {
      var _logo: PlayerMatchStatInfoFragment.Logo? = null
      var _stat: List<PlayerMatchStatInfoFragment.Stat>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _logo = MainWrapperAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _stat = KeyValueFragmentAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val logo = _logo

      val stat = _stat

      // logo may stay null, but a stat key that never appeared ends the parse through
      // missingField.
      checkNotNull(stat) {
        missingField(reader, "stat")
      }

      return PlayerMatchStatInfoFragment.StatListBlock(
        logo = logo,
        stat = stat
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerMatchStatInfoFragment.StatListBlock) {
      writer.name("logo")
      MainWrapperAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)

      writer.name("stat")
      KeyValueFragmentAdapter.obj().list().toJson(writer, customScalarAdapters, value.stat)
    }
  }
