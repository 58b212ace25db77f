/*
 * Models a body paragraph element as a type plus a value that carries __typename beside two
 * nullable members, one for plain text and one for a link. Each of these can hold an optional
 * format that wraps a TextFormat.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.BodyParagraphElementType

data class ParagraphElement(
    val value: Value,
    val type: BodyParagraphElementType,
) : Fragment.Data {
    data class Value(
        val __typename: String,
        val onBodyText: OnBodyText?,
        val onBodyLink: OnBodyLink?,
    )

    data class OnBodyText(
        val text: String,
        val format: Format?,
    )

    data class OnBodyLink(
        val href: String,
        val text: String,
        val format: Format1?,
    )

    data class Format(
        val __typename: String,
        val textFormatFragment: TextFormat,
    )

    /**
     * Has the same shape as Format but is a separate type, used only by the link branch.
     */
    data class Format1(
        val __typename: String,
        val textFormatFragment: TextFormat,
    )
}
