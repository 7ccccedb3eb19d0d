/*
 * Gives typed access to a sticky header row for rankings: a LinearLayout root holding a Space, a
 * FrameLayout and three TextViews labelled player, rank and updated. bind resolves those five
 * children by id in field order and builds the binding, and the inflate overloads create the row
 * before delegating to bind. Any missing child stops the process with a NullPointerException
 * naming the first absent id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemRankingsStickyHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
  
    /**
     * indicator is a Space here, so it only takes up room in the header and draws nothing.
     */
    @NonNull
    public final Space indicator;
  
    @NonNull
    public final TextView player;
  
    @NonNull
    public final TextView rank;
  
    /**
     * This child is a FrameLayout container, not a text view.
     */
    @NonNull
    public final FrameLayout rotowire;
  
    @NonNull
    public final TextView updated;
  
    private ListItemRankingsStickyHeaderBinding(@NonNull LinearLayout rootView,
        @NonNull Space indicator, @NonNull TextView player, @NonNull TextView rank,
        @NonNull FrameLayout rotowire, @NonNull TextView updated) {
      this.rootView = rootView;
      this.indicator = indicator;
      this.player = player;
      this.rank = rank;
      this.rotowire = rotowire;
      this.updated = updated;
    }
  
    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static ListItemRankingsStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static ListItemRankingsStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Only layout params come from parent during inflation. Attaching is a separate step that
      // needs a non-null parent.
      View root = inflater.inflate(R.layout.list_item_rankings_sticky_header, parent, false);
      if(attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  
    @NonNull
    public static ListItemRankingsStickyHeaderBinding bind(@NonNull View rootView) {
      int id;
      // Each assignment to id comes before its lookup, so after a break the error path reports the
      // view that failed. For example, it reports rank if indicator and player were found but rank
      // was not.
      missingId: {
        id = R.id.indicator;
        Space indicator = ViewBindings.findChildViewById(rootView, id);
        if (indicator == null) {
          break missingId;
        }
        id = R.id.player;
        TextView player = ViewBindings.findChildViewById(rootView, id);
        if (player == null) {
          break missingId;
        }
        id = R.id.rank;
        TextView rank = ViewBindings.findChildViewById(rootView, id);
        if (rank == null) {
          break missingId;
        }
        id = R.id.rotowire;
        FrameLayout rotowire = ViewBindings.findChildViewById(rootView, id);
        if (rotowire == null) {
          break missingId;
        }
        id = R.id.updated;
        TextView updated = ViewBindings.findChildViewById(rootView, id);
        if (updated == null) {
          break missingId;
        }
  
        return new ListItemRankingsStickyHeaderBinding((LinearLayout) rootView, indicator, player,
            rank, rotowire, updated);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
