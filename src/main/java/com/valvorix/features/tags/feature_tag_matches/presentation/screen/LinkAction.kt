/*
 * A link action; its only case, OpenLink, carries the link string.
 */
package com.valvorix.features.tags.feature_tag_matches.presentation.screen

sealed interface LinkAction {
    class OpenLink(val link: String) : LinkAction
}
