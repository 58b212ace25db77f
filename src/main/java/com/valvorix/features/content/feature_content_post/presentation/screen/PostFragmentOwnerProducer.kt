/*
 * Supplies the fragment itself as the default owner producer for view model lookup, returning the
 * same captured Fragment on every call.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class PostFragmentOwnerProducer(
    private val fragment: Fragment,
) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
