/*
 * Binds the team transfers filter sheet: a close row, a RecyclerView of filters and an apply row
 * under a LinearLayout root. bind searches for the three children in order through nested checks,
 * and only when all three are found does it wrap the close and apply views in ButtonItemBinding
 * and build the result. inflate and getRoot follow the usual inflate-then-bind path.
 */
package com.valvorix.features.tags.feature_tag_transfers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valvorix.features.tags.feature_tag_transfers.R;
import com.valvorix.features.tags.feature_tag_transfers.TransferIds;

/**
 * Binding for team_transfers_filter: the team transfers filter sheet, a close button row, the
 * filter list and an apply button row.
 */
public final class TeamTransfersFilterBinding implements ViewBinding {
    public final ButtonItemBinding bClose;
    public final RecyclerView list;
    public final ButtonItemBinding bApply;
    private final LinearLayout rootView;

    private TeamTransfersFilterBinding(LinearLayout rootView, ButtonItemBinding bClose, RecyclerView list, ButtonItemBinding bApply) {
        this.rootView = rootView;
        this.bClose = bClose;
        this.list = list;
        this.bApply = bApply;
    }

    public static TeamTransfersFilterBinding bind(View view) {
        // id always holds the last id searched, so the single throw at the end names the first
        // child that was missing. For example, if close exists but the list does not, the message
        // names TransferIds.recyclerView.
        int id = R.id.tag_transfers_filter_close;
        View close = ViewBindings.findChildViewById(view, id);
        if (close != null) {
            // Unlike the other two children, the list's id is read from TransferIds, not from this
            // module's R.
            id = TransferIds.recyclerView;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (list != null) {
                id = R.id.tag_transfers_filter_apply;
                View apply = ViewBindings.findChildViewById(view, id);
                if (apply != null) {
                    // The found close and apply views are handed to ButtonItemBinding.bind, so
                    // each of them must also match the layout that binding expects.
                    return new TeamTransfersFilterBinding((LinearLayout) view, ButtonItemBinding.bind(close), list, ButtonItemBinding.bind(apply));
                }
            }
        }
        // Reached only when one of the three lookups came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static TeamTransfersFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TeamTransfersFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A true attachToParent with a null parent throws at addView; the view is always inflated
        // detached first.
        View v = inflater.inflate(R.layout.team_transfers_filter, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
