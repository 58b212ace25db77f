/*
 * Binds the team transfers fragment's layout, a FrameLayout root that holds one RecyclerView. The
 * inflate overloads build the view tree and pass it to bind. bind looks the list up by id and
 * throws when it is absent, so a binding that exists always holds a list. getRoot hands back the
 * root for the fragment to use as its view.
 */
package com.valvorix.features.tags.feature_tag_transfers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valvorix.features.tags.feature_tag_transfers.R;

/** Binding for fragment_tag_team_transfers.xml. */
public final class FragmentTagTeamTransfersBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView list;

    private FragmentTagTeamTransfersBinding(FrameLayout rootView, RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    public static FragmentTagTeamTransfersBinding bind(View view) {
        int id;
        id = R.id.tag_team_transfers_list;
        // The lookup searches only below the given view, so the RecyclerView has to be a
        // descendant of the root that is passed in.
        RecyclerView list = ViewBindings.findChildViewById(view, id);
        if (list == null) {
            // The message uses the resource's full name rather than the raw int, so a layout that
            // lost this id fails here, at bind time, with a readable name.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The cast requires the root passed in to be a FrameLayout; any other root type throws
        // ClassCastException.
        return new FragmentTagTeamTransfersBinding((FrameLayout) view, list);
    }

    public static FragmentTagTeamTransfersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTagTeamTransfersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets the parent supply layout params without adding the
        // view, which is then added below only on request. Calling with attachToParent true and a
        // null parent throws a NullPointerException at addView.
        View v = inflater.inflate(R.layout.fragment_tag_team_transfers, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
