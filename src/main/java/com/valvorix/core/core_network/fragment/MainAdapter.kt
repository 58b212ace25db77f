/*
 * Reads and writes a PictureFragment.Picture, a JSON object whose only field, main, is a required
 * string.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MainAdapter : Adapter<PictureFragment.Picture> {
    private val RESPONSE_NAMES = listOf("main")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PictureFragment.Picture {
      var _main: String? = null

      // Loops until selectName gives a result other than 0; a repeated main key overwrites the
      // earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _main = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val main = _main

      // Without a main value the method fails through missingField instead of building a Picture.
      checkNotNull(main) {
        missingField(reader, "main")
      }

      return PictureFragment.Picture(
        main = main
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PictureFragment.Picture) {
      writer.name("main")
      StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }
  }
