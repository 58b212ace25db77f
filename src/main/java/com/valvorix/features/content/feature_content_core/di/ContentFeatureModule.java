/*
 * An abstract class with no members, and ContentComponent does not use it.
 */
package com.valvorix.features.content.feature_content_core.di;

public abstract class ContentFeatureModule {
}
