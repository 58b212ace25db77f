/*
 * Holds two adapters for title objects: InterfaceTitleAdapter maps the flat object with a
 * defaultValue key, and InterfaceTitleAdapter5 maps an object whose interfaceTitle key holds such
 * a value, read through DefaultValueAdapter8. Both read keys in a loop over selectName and build
 * the result after the loop, so neither fails when its only key is missing.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object InterfaceTitleAdapter : Adapter<TagTournamentInfoFragment.InterfaceTitle> {
    private val TYPE_NAMES = listOf("defaultValue")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagTournamentInfoFragment.InterfaceTitle {
        var defaultValue: String? = null
        
        while(true) {
            when (reader.selectName(TYPE_NAMES)) {
                // NullableStringAdapter accepts a JSON null, and an absent key also leaves
                // defaultValue null, so both cases give the same result.
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        return TagTournamentInfoFragment.InterfaceTitle(
            defaultValue = defaultValue,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagTournamentInfoFragment.InterfaceTitle) {
        // The key is always written, with JSON null when defaultValue is null.
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}

/**
 * Unlike InterfaceTitleAdapter, the value here sits one level deeper: interfaceTitle is itself an
 * object handed to DefaultValueAdapter8.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveRedundantQualifierName", "RedundantExplicitType", "ImplicitNullableNothingType", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier", "RedundantUnitReturnType", "CanBeVal", "RedundantSetter", "PropertyName")
object InterfaceTitleAdapter5 : Adapter<CareerTransfer.InterfaceTitleData> {
  private val RESPONSE_NAMES = listOf("interfaceTitle")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CareerTransfer.InterfaceTitleData {
    // Stays null when the key is absent, because no missingField check follows the loop.
    var interfaceTitle: CareerTransfer.InterfaceTitleValue? = null
    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() reads the nested object through DefaultValueAdapter8, and nullable() turns a JSON
        // null into null instead of failing.
        0 -> interfaceTitle = DefaultValueAdapter8.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A response without interfaceTitle and one with interfaceTitle: null both reach here with a
    // null field.
    return CareerTransfer.InterfaceTitleData(
      interfaceTitle = interfaceTitle
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CareerTransfer.InterfaceTitleData
  ) {
    writer.name("interfaceTitle")
    // Writes the same nullable wrapper as the read path, so a null interfaceTitle is written as
    // JSON null.
    DefaultValueAdapter8.obj().nullable().toJson(writer, customScalarAdapters, value.interfaceTitle)
  }
}
