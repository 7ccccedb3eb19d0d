/*
 * Wraps one inflated draft-lobby row and exposes its action button, pick-number text and team-name
 * text as fields, so callers reach them without searching the tree again. Both inflate overloads
 * build the row layout and pass the new root to bind. bind looks up each child by id and is the
 * only caller of the private constructor. Every field is final and set once, so a binding holds
 * fixed references and no other state.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemDraftLobbyDetailsDataRowBinding implements ViewBinding {
    @NonNull
    public final Button action;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView pickNumber;
    @NonNull
    public final TextView teamName;

    private ListItemDraftLobbyDetailsDataRowBinding(@NonNull LinearLayout rootView, @NonNull Button action, @NonNull TextView pickNumber, @NonNull TextView teamName) {
        this.rootView = rootView;
        this.action = action;
        this.pickNumber = pickNumber;
        this.teamName = teamName;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemDraftLobbyDetailsDataRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflater has no container to derive layout params from, and the new
        // row stays detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListItemDraftLobbyDetailsDataRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed but attach is forced to false, so the inflater can size layout
        // params from the parent while the attach step is done below. When attachToParent is true,
        // viewGroup must be non-null, because addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.list_item_draft_lobby_details_data_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ListItemDraftLobbyDetailsDataRowBinding bind(@NonNull View view) {
        // i always holds the id being looked up, so a null result leaves that id for the exception
        // message; for example, a layout without pick_number fails naming R.id.pick_number.
        int i = R.id.action;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.pick_number;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.team_name;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    // The root is cast to LinearLayout, so binding a view of another type throws
                    // ClassCastException.
                    return new ListItemDraftLobbyDetailsDataRowBinding((LinearLayout) view, button, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
