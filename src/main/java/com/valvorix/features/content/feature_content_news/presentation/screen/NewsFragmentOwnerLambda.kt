/*
 * Returns the same Fragment on every call, giving a zero-argument producer of the fragment
 * captured at construction.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class NewsFragmentOwnerLambda(
    private val fragment: Fragment
) : Lambda<Fragment>(0), () -> Fragment {

    override fun invoke() = fragment
}
