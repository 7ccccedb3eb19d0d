/*
 * Binds the waiver order row layout, a ConstraintLayout root with three TextViews for budget, name
 * and order. The inflate overloads inflate the layout and delegate to bind, which looks up each
 * TextView. bind throws a NullPointerException carrying the full resource name of the first id it
 * cannot find, and otherwise builds the binding from the root and the three views.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemWaiverOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView teamBudget;

    @NonNull
    public final TextView teamName;

    @NonNull
    public final TextView teamOrder;

    private ListItemWaiverOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView teamBudget, @NonNull TextView teamName, @NonNull TextView teamOrder) {
        this.rootView = rootView;
        this.teamBudget = teamBudget;
        this.teamName = teamName;
        this.teamOrder = teamOrder;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemWaiverOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemWaiverOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; attachment is left to the addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_waiver_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemWaiverOrderBinding bind(@NonNull View rootView) {
        // Lookups run budget, then name, then order, so with team_name and team_order both absent
        // the message names team_name.
        TextView teamBudget = (TextView) ViewBindings.findChildViewById(rootView, R.id.team_budget);
        if (teamBudget == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.team_budget)));
        }
        TextView teamName = (TextView) ViewBindings.findChildViewById(rootView, R.id.team_name);
        if (teamName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.team_name)));
        }
        TextView teamOrder = (TextView) ViewBindings.findChildViewById(rootView, R.id.team_order);
        if (teamOrder == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.team_order)));
        }
        return new ListItemWaiverOrderBinding((ConstraintLayout) rootView, teamBudget, teamName, teamOrder);
    }
}
