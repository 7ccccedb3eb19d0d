/*
 * Gives typed access to a roster grid cell whose FrameLayout root wraps one TextView,
 * playersColumn. The inflate overloads build the cell and pass it to bind, which looks up
 * players_column by id and returns the binding or throws a NullPointerException naming that id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemRosterGridPlayersCellBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
  
    @NonNull
    public final TextView playersColumn;
  
    private ListItemRosterGridPlayersCellBinding(@NonNull FrameLayout rootView,
        @NonNull TextView playersColumn) {
      this.rootView = rootView;
      this.playersColumn = playersColumn;
    }
  
    @Override
    @NonNull
    public FrameLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static ListItemRosterGridPlayersCellBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static ListItemRosterGridPlayersCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent lends layout params without attaching. When attachToParent is true, addView
      // below needs a non-null parent.
      View root = inflater.inflate(R.layout.list_item_roster_grid_players_cell, parent, false);
      if(attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  
    @NonNull
    public static ListItemRosterGridPlayersCellBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        // Unlike the header cell, the text sits one level below the root, so it is found by id
        // rather than by casting the root.
        id = R.id.players_column;
        TextView playersColumn = ViewBindings.findChildViewById(rootView, id);
        if (playersColumn == null) {
          break missingId;
        }
  
        // Reaching here means playersColumn was found, and the root must be a FrameLayout for the
        // cast.
        return new ListItemRosterGridPlayersCellBinding((FrameLayout) rootView, playersColumn);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
