/*
 * Gives typed access to a schedule header row: a LinearLayout root with one required TextView,
 * starter. The inflate overloads produce the view and call bind, which either wraps it in a
 * binding or throws a NullPointerException carrying the resource name of starter.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemProfileScheduleHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
  
    @NonNull
    public final TextView starter;
  
    private ListItemProfileScheduleHeaderBinding(@NonNull LinearLayout rootView,
        @NonNull TextView starter) {
      this.rootView = rootView;
      this.starter = starter;
    }
  
    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static ListItemProfileScheduleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static ListItemProfileScheduleHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToParent is not passed to the inflater. The root is added to parent separately, so
      // parent must be non-null in that case.
      View root = inflater.inflate(R.layout.list_item_profile_schedule_header, parent, false);
      if(attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  
    @NonNull
    public static ListItemProfileScheduleHeaderBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.starter;
        TextView starter = ViewBindings.findChildViewById(rootView, id);
        if (starter == null) {
          break missingId;
        }
  
        // This line is only reached when starter was found, and the cast requires a LinearLayout
        // root.
        return new ListItemProfileScheduleHeaderBinding((LinearLayout) rootView, starter);
      }
      // With a single lookup, id here can only be the starter id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
