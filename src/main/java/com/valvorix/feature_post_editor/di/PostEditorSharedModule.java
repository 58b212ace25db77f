/*
 * Declares an abstract class with no members, constructors or methods.
 */
package com.valvorix.feature_post_editor.di;

public abstract class PostEditorSharedModule {

}
