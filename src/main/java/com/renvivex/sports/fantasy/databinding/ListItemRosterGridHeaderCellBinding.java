/*
 * Gives typed access to a roster grid header cell whose root view is itself the TextView. bind
 * casts the given view to TextView and uses it both as the root and as teamName, and the inflate
 * overloads create the cell and then call bind.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;

public final class ListItemRosterGridHeaderCellBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
  
    @NonNull
    public final TextView teamName;
  
    private ListItemRosterGridHeaderCellBinding(@NonNull TextView rootView,
        @NonNull TextView teamName) {
      this.rootView = rootView;
      this.teamName = teamName;
    }
  
    @Override
    @NonNull
    public TextView getRoot() {
      return rootView;
    }
  
    @NonNull
    public static ListItemRosterGridHeaderCellBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static ListItemRosterGridHeaderCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.list_item_roster_grid_header_cell, parent, false);
      if(attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  
    @NonNull
    public static ListItemRosterGridHeaderCellBinding bind(@NonNull View rootView) {
      // With no child lookups to fail, this explicit check is the only null guard. It reports the
      // parameter name rather than a resource name.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }
  
      // teamName and the root are the same object, so changes through either reference affect one
      // view.
      TextView teamName = (TextView) rootView;
  
      return new ListItemRosterGridHeaderCellBinding((TextView) rootView, teamName);
    }
  }
