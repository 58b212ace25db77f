/*
 * Declares an empty class whose only member is an empty companion object.
 */
package com.valvorix.core.core_ads.mapper

class NativeAdMappers {

    companion object
}
