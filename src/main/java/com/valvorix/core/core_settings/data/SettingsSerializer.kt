/*
 * Protobuf serializer for the settings DataStore; when the settings file does not exist yet,
 * DataStore reads the default instance.
 */
package com.valvorix.core.core_settings.data

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.valvorix.core.core_settings.Settings
import java.io.InputStream
import java.io.OutputStream

/** Reads and writes the proto settings file of the settings DataStore. */
object SettingsSerializer : Serializer<Settings> {
    override val defaultValue: Settings = Settings.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): Settings =
        try {
            Settings.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            // Turning a parse failure into CorruptionException lets DataStore pass it to its
            // corruption handler, if one is set, instead of raising an ordinary read error.
            throw CorruptionException("Cannot read settings", e)
        }

    override suspend fun writeTo(t: Settings, output: OutputStream) = t.writeTo(output)
}
