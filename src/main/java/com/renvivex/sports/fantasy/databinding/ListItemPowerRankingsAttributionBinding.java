/*
 * Gives typed access to a list item whose FrameLayout root wraps a single TextView with id text.
 * The inflate overloads build the view and hand it to bind, which returns the binding or throws a
 * NullPointerException carrying the resource name of text if that child is absent.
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

public final class ListItemPowerRankingsAttributionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
  
    @NonNull
    public final TextView text;
  
    private ListItemPowerRankingsAttributionBinding(@NonNull FrameLayout rootView,
        @NonNull TextView text) {
      this.rootView = rootView;
      this.text = text;
    }
  
    @Override
    @NonNull
    public FrameLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static ListItemPowerRankingsAttributionBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static ListItemPowerRankingsAttributionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating against the parent without attaching lets the root receive the parent's layout
      // params. The optional addView below needs a non-null parent.
      View root = inflater.inflate(R.layout.list_item_power_rankings_attribution, parent, false);
      if(attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  
    @NonNull
    public static ListItemPowerRankingsAttributionBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
          break missingId;
        }
  
        // The cast requires the layout's root element to be a FrameLayout, otherwise a
        // ClassCastException is thrown here.
        return new ListItemPowerRankingsAttributionBinding((FrameLayout) rootView, text);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
