/*
 * Binds a FrameLayout-rooted layout with two descendants, an AppCompatTextView and an inner
 * FrameLayout. inflate creates it from LayoutIds.frameText and hands it to bind, which finds the
 * text first and then the inner frame, stopping at the first missing one.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;

public final class FrameTextBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootFrame;

    @NonNull
    public final AppCompatTextView textView;
    /**
     * A descendant distinct from rootFrame. The lookup searches only beneath the root, so the root
     * itself is never returned for this id.
     */
    @NonNull
    public final FrameLayout frameView;

    private FrameTextBinding(
            @NonNull FrameLayout rootFrame,
            @NonNull AppCompatTextView textView,
            @NonNull FrameLayout frameView
    ) {
        this.rootFrame = rootFrame;
        this.textView = textView;
        this.frameView = frameView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootFrame;
    }

    @NonNull
    public static FrameTextBinding bind(@NonNull View rootView) {
        // id is reassigned before the second lookup. If textView is missing, the message names
        // frameText; if only the inner frame is missing, it names frameTextFrame.
        int id = ViewIds.frameText;
        AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = ViewIds.frameTextFrame;
            FrameLayout frameView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameView != null) {
                // The root is cast only after both children are found, so a wrong root type
                // surfaces only when both exist.
                return new FrameTextBinding((FrameLayout) rootView, textView, frameView);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FrameTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent must be non-null when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(LayoutIds.frameText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
