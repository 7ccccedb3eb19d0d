/*
 * Gives typed access to a profile schedule row whose LinearLayout root holds four TextViews: date,
 * isStarter, opposingPitcher and opposingTeam. bind finds each by id and builds the binding, while
 * the inflate overloads create the row first and then delegate to bind. A missing child ends in a
 * NullPointerException naming its id.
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

public final class ListItemProfileScheduleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
  
    @NonNull
    public final TextView date;
  
    /**
     * isStarter is a TextView despite its name and holds no boolean state of its own.
     */
    @NonNull
    public final TextView isStarter;
  
    @NonNull
    public final TextView opposingPitcher;
  
    @NonNull
    public final TextView opposingTeam;
  
    private ListItemProfileScheduleBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
        @NonNull TextView isStarter, @NonNull TextView opposingPitcher,
        @NonNull TextView opposingTeam) {
      this.rootView = rootView;
      this.date = date;
      this.isStarter = isStarter;
      this.opposingPitcher = opposingPitcher;
      this.opposingTeam = opposingTeam;
    }
  
    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static ListItemProfileScheduleBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static ListItemProfileScheduleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with the parent but without attaching gives the root correct layout params.
      // addView below runs only on request and needs a non-null parent.
      View root = inflater.inflate(R.layout.list_item_profile_schedule, parent, false);
      if(attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  
    @NonNull
    public static ListItemProfileScheduleBinding bind(@NonNull View rootView) {
      int id;
      // Every failed lookup breaks to the shared error path after id has been set, so the message
      // names exactly the view that was not found.
      missingId: {
        id = R.id.date;
        TextView date = ViewBindings.findChildViewById(rootView, id);
        if (date == null) {
          break missingId;
        }
        id = R.id.is_starter;
        TextView isStarter = ViewBindings.findChildViewById(rootView, id);
        if (isStarter == null) {
          break missingId;
        }
        id = R.id.opposing_pitcher;
        TextView opposingPitcher = ViewBindings.findChildViewById(rootView, id);
        if (opposingPitcher == null) {
          break missingId;
        }
        id = R.id.opposing_team;
        TextView opposingTeam = ViewBindings.findChildViewById(rootView, id);
        if (opposingTeam == null) {
          break missingId;
        }
  
        // The root cast assumes the layout's top element is a LinearLayout.
        return new ListItemProfileScheduleBinding((LinearLayout) rootView, date, isStarter,
            opposingPitcher, opposingTeam);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
