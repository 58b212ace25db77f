/*
 * Declares an empty abstract type with no members or behaviour.
 */
package com.valvorix.features.content.feature_content_news.di;

public abstract class NewsInjectorBase {
}
