package com.valvorix.features.content.feature_content_core.domain.interactor.facebook

/** The app's Facebook credentials, used to ask for Facebook and Instagram embeds. */
interface FacebookDataProvider {
    fun getAppId(): String

    fun getClientToken(): String
}
