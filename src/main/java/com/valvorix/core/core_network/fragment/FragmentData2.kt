/*
 * Holds an entity's id and name plus an optional tag and webp logo.
 */
package com.valvorix.core.core_network.fragment

data class FragmentData2(
    val id: String,
    val name: String,
    val tag: TagFragment.Tag?,
    val logo: WebpLogoFragment.Logo?,
)
