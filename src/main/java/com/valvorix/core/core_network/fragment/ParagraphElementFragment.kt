/*
 * Models one paragraph element: a BodyParagraphElementType plus a value whose optional onBodyText
 * and onBodyLink parts sit beside a nullable __typename.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.BodyParagraphElementType

data class ParagraphElementFragment(
    val value: BodyElementValue,
    val type: BodyParagraphElementType,
) : Fragment.Data {

    data class AlternateFormat(
        val __typename: String,
        val textFormatFragment: TextFormat,
    )

    /**
     * Both onBodyText and onBodyLink are nullable, so a value may carry neither, and callers must
     * handle that case.
     */
    data class BodyElementValue(
        val __typename: String?,
        val onBodyText: ParagraphElementFragment.OnBodyText?,
        val onBodyLink: BodyFragment.OnBodyLink?,
    )

    /**
     * Has the same shape as AlternateFormat: a typename paired with TextFormat data.
     */
    data class Format(
        val typename: String,
        val textFormatFragment: TextFormat,
    )

    /**
     * text is always present in an OnBodyText; only its format may be null.
     */
    data class OnBodyText(
        val text: String,
        val format: ParagraphElementFragment.Format?,
    )
}
