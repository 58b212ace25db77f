/*
 * An empty final class with no fields or methods.
 */
package com.valvorix.features.feature_comments.presentation.screen.comments_container;

public final class CommentsContainerModule {
}
