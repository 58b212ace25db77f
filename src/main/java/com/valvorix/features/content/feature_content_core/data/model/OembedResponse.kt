/*
 * Serializable oEmbed reply; the repositories read only its nullable html field.
 */
package com.valvorix.features.content.feature_content_core.data.model

import kotlinx.serialization.Serializable

@Serializable
class OembedResponse(
    var html: String?
)
