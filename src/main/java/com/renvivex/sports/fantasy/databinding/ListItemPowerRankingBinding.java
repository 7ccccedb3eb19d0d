/*
 * Gives typed access to one power-ranking list row: a LinearLayout root holding a header
 * LinearLayout, an ImageView, four TextViews and a ShapeableImageView for the team logo. The
 * inflate overloads create the row view and pass it to bind, which resolves all seven children by
 * id in a fixed order. It either returns a fully populated binding or throws naming the first
 * missing id. Every field is final and set once in the private constructor, so a binding never
 * changes which views it points to.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ListItemPowerRankingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
  
    @NonNull
    public final LinearLayout header;
  
    @NonNull
    public final ImageView indicator;
  
    @NonNull
    public final TextView position;
  
    @NonNull
    public final TextView rankingChange;
  
    @NonNull
    public final TextView summary;
  
    @NonNull
    public final ShapeableImageView teamLogo;
  
    @NonNull
    public final TextView teamName;
  
    private ListItemPowerRankingBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout header, @NonNull ImageView indicator, @NonNull TextView position,
        @NonNull TextView rankingChange, @NonNull TextView summary,
        @NonNull ShapeableImageView teamLogo, @NonNull TextView teamName) {
      this.rootView = rootView;
      this.header = header;
      this.indicator = indicator;
      this.position = position;
      this.rankingChange = rankingChange;
      this.summary = summary;
      this.teamLogo = teamLogo;
      this.teamName = teamName;
    }
  
    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static ListItemPowerRankingBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static ListItemPowerRankingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is used here only to give the root its layout params. Attaching happens
      // separately below and requires a non-null parent.
      View root = inflater.inflate(R.layout.list_item_power_ranking, parent, false);
      if(attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  
    @NonNull
    public static ListItemPowerRankingBinding bind(@NonNull View rootView) {
      int id;
      // The labeled block gives one shared exit for every failed lookup. On a break, id holds the
      // last id tried, which is the missing one.
      missingId: {
        id = R.id.header;
        LinearLayout header = ViewBindings.findChildViewById(rootView, id);
        if (header == null) {
          break missingId;
        }
        id = R.id.indicator;
        ImageView indicator = ViewBindings.findChildViewById(rootView, id);
        if (indicator == null) {
          break missingId;
        }
        id = R.id.position;
        TextView position = ViewBindings.findChildViewById(rootView, id);
        if (position == null) {
          break missingId;
        }
        id = R.id.ranking_change;
        TextView rankingChange = ViewBindings.findChildViewById(rootView, id);
        if (rankingChange == null) {
          break missingId;
        }
        id = R.id.summary;
        TextView summary = ViewBindings.findChildViewById(rootView, id);
        if (summary == null) {
          break missingId;
        }
        // The layout's team_logo view must be a ShapeableImageView, because the generic lookup
        // casts it on assignment.
        id = R.id.team_logo;
        ShapeableImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
        if (teamLogo == null) {
          break missingId;
        }
        id = R.id.team_name;
        TextView teamName = ViewBindings.findChildViewById(rootView, id);
        if (teamName == null) {
          break missingId;
        }
  
        // Reaching this line means all seven lookups succeeded, so no field of the result is null.
        return new ListItemPowerRankingBinding((LinearLayout) rootView, header, indicator, position,
            rankingChange, summary, teamLogo, teamName);
      }
      // getResourceName turns the numeric id into its full resource name, so the message names the
      // view, for example the team_name entry when only that view is absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
