/*
 * Binds the select draft pick row layout: a ConstraintLayout holding a Guideline, pick and year
 * TextViews, and a caret ImageView for each. Both inflate overloads end in bind, which resolves
 * the five children in a fixed order and passes them with the root into the private constructor.
 * Every field is final and non-null once bind returns, so callers can use them without checks.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemTradeSelectDraftPickRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView pick;

    @NonNull
    public final ImageView pickCaret;

    @NonNull
    public final TextView year;

    @NonNull
    public final ImageView yearCaret;

    private ListItemTradeSelectDraftPickRowBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline, @NonNull TextView pick, @NonNull ImageView pickCaret, @NonNull TextView year, @NonNull ImageView yearCaret) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.pick = pick;
        this.pickCaret = pickCaret;
        this.year = year;
        this.yearCaret = yearCaret;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemTradeSelectDraftPickRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemTradeSelectDraftPickRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_trade_select_draft_pick_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind does not depend on whether the root was attached, so a row added to parent and a
        // detached row are bound the same way.
        return bind(root);
    }

    @NonNull
    public static ListItemTradeSelectDraftPickRowBinding bind(@NonNull View rootView) {
        // Children are checked in the order guideline, pick, pick_caret, year, year_caret, and the
        // exception names only the first missing one. For a layout that lacks both pick and year,
        // the message names pick.
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);
        if (guideline == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.guideline)));
        }
        // Each cast expects the layout to declare the id on a view of the matching type. If a
        // TextView id sits on another view type, the cast throws ClassCastException instead of the
        // missing-view exception.
        TextView pick = (TextView) ViewBindings.findChildViewById(rootView, R.id.pick);
        if (pick == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pick)));
        }
        ImageView pickCaret = (ImageView) ViewBindings.findChildViewById(rootView, R.id.pick_caret);
        if (pickCaret == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pick_caret)));
        }
        TextView year = (TextView) ViewBindings.findChildViewById(rootView, R.id.year);
        if (year == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.year)));
        }
        ImageView yearCaret = (ImageView) ViewBindings.findChildViewById(rootView, R.id.year_caret);
        if (yearCaret == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.year_caret)));
        }
        return new ListItemTradeSelectDraftPickRowBinding((ConstraintLayout) rootView, guideline, pick, pickCaret, year, yearCaret);
    }
}
