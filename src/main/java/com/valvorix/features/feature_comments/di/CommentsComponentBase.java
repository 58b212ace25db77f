/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.valvorix.features.feature_comments.di;

public abstract class CommentsComponentBase {
}
