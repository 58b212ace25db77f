/*
 * Maps a person-name object with three optional parts, firstName, lastName and lastNameAlt, to
 * TagPersonInfoFragment.Name and back. Each part is a nested object read by its own adapter,
 * wrapped in obj() and nullable(). A JSON null or an absent key leaves that part null. Nothing
 * here is required, so fromJson never calls missingField.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object NameAdapter : Adapter<TagPersonInfoFragment.Name> {
    private val RESPONSE_NAMES = listOf("firstName", "lastName", "lastNameAlt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagPersonInfoFragment.Name {
      var _firstName: TagPersonInfoFragment.DefaultValue? = null
      var _lastName: DefaultValueFragment.DefaultValueItem? = null
      var _lastNameAlt: TagPersonInfoFragment.DefaultValueData? = null

      // Branch numbers follow RESPONSE_NAMES order: 0 is firstName, 1 is lastName and 2 is
      // lastNameAlt; each part has a different adapter and result type.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _firstName = DefaultValueNestedAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _lastName = DefaultValueItemAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _lastNameAlt = DefaultValueAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val firstName = _firstName

      val lastName = _lastName

      val lastNameAlt = _lastNameAlt

      return TagPersonInfoFragment.Name(
        firstName = firstName,
        lastName = lastName,
        lastNameAlt = lastNameAlt
      )
    }

    /**
     * All three keys are always written, with JSON null for an absent part, since nullable()
     * writes the null instead of skipping the key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagPersonInfoFragment.Name) {
      writer.name("firstName")
      DefaultValueNestedAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.firstName)

      writer.name("lastName")
      DefaultValueItemAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.lastName)

      writer.name("lastNameAlt")
      DefaultValueAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.lastNameAlt)
    }
  }
