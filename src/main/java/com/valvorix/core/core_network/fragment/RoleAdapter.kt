/*
 * Converts an object with one required role field into FragmentData.RoleEntry and back, handing
 * the role's own object to TagPersonRoleAdapter through obj().
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object RoleAdapter : Adapter<FragmentData.RoleEntry> {
    private val RESPONSE_NAMES = listOf("role")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FragmentData.RoleEntry {
      var _role: FragmentData.Role? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no nullable() wrapper, so role is read as an object, not as JSON null.
          0 -> _role = TagPersonRoleAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val role = _role

      // A role key that never appears ends the parse through missingField.
      checkNotNull(role) {
        missingField(reader, "role")
      }

      return FragmentData.RoleEntry(
        role = role
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FragmentData.RoleEntry) {
      writer.name("role")
      TagPersonRoleAdapter.obj().toJson(writer, customScalarAdapters, value.role)
    }
  }
