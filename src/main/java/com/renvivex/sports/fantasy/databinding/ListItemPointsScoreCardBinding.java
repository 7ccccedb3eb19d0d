/*
 * Gives typed access to a list-item layout whose LinearLayout root holds a MaterialCardView and an
 * included score-card body. Both inflate overloads end in bind, which looks up each required child
 * by id, wraps the included body in its own binding, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.card.MaterialCardView;

public final class ListItemPointsScoreCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
  
    @NonNull
    public final MaterialCardView cardView;
  
    @NonNull
    public final IncludeItemPointsScoreCardBodyBinding scoreCard;
  
    private ListItemPointsScoreCardBinding(@NonNull LinearLayout rootView,
        @NonNull MaterialCardView cardView, @NonNull IncludeItemPointsScoreCardBodyBinding scoreCard) {
      this.rootView = rootView;
      this.cardView = cardView;
      this.scoreCard = scoreCard;
    }
  
    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static ListItemPointsScoreCardBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static ListItemPointsScoreCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent while attachToParent is false lets the root take layout params from the
      // parent without being added to it. The root is added below only on request, so parent must
      // be non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.list_item_points_score_card, parent, false);
      if(attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  
    @NonNull
    public static ListItemPointsScoreCardBinding bind(@NonNull View rootView) {
      int id;
      // Each step stores id before its lookup, so breaking out of this block leaves id on the
      // first missing view, with card_view checked before score_card.
      missingId: {
        id = R.id.card_view;
        MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView == null) {
          break missingId;
        }
        id = R.id.score_card;
        View scoreCard = ViewBindings.findChildViewById(rootView, id);
        if (scoreCard == null) {
          break missingId;
        }
        IncludeItemPointsScoreCardBodyBinding binding_scoreCard = IncludeItemPointsScoreCardBodyBinding.bind(scoreCard);
  
        return new ListItemPointsScoreCardBinding((LinearLayout) rootView, cardView, binding_scoreCard);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
