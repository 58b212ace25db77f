/*
 * Wraps a layout holding a single Spinner inside a FrameLayout root, either by inflating it from
 * LayoutIds.spinner or by binding an existing view.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;

public final class SpinnerBinding implements ViewBinding {
    private final FrameLayout rootLayout;

    public final Spinner spinnerView;

    private SpinnerBinding(FrameLayout rootLayout, Spinner spinnerView) {
        this.rootLayout = rootLayout;
        this.spinnerView = spinnerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    public static SpinnerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.spinner, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SpinnerBinding bind(View rootView) {
        // With only one lookup there is no running id to track, so the id used for the search is
        // the one named in the exception.
        int id = ViewIds.spinnerView;
        Spinner spinnerView = ViewBindings.findChildViewById(rootView, id);
        if (spinnerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The FrameLayout cast happens after the spinner is found, so a different root type throws
        // ClassCastException.
        return new SpinnerBinding((FrameLayout) rootView, spinnerView);
    }
}
