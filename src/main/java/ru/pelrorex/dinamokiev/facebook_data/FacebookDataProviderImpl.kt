/*
 * Answers Facebook app id and client token lookups from this app's string resources. It resolves
 * them through the Context on every call, without caching.
 */
package ru.pelrorex.dinamokiev.facebook_data

import android.content.Context
import com.valvorix.features.content.feature_content_core.domain.interactor.facebook.FacebookDataProvider
import ru.pelrorex.dinamokiev.StringIds

internal class FacebookDataProviderImpl(
    private val context: Context,
) : FacebookDataProvider {

    override fun getAppId(): String {
        return context.getString(StringIds.facebookTitle)
    }

    override fun getClientToken(): String {
        return context.getString(StringIds.facebookDescription)
    }
}
