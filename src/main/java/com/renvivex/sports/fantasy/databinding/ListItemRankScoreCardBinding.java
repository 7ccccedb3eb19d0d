/*
 * Gives typed access to a rank score-card list item: a LinearLayout root holding a
 * MaterialCardView and an included body that is exposed through its own binding class. Both
 * inflate overloads create the view and call bind, which resolves card_view and score_card in that
 * order. bind fails with a NullPointerException naming the first one missing.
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

public final class ListItemRankScoreCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
  
    @NonNull
    public final MaterialCardView cardView;
  
    /**
     * The included body is reached through this nested binding rather than as a raw View.
     */
    @NonNull
    public final IncludeItemRankScoreCardBodyBinding scoreCard;
  
    private ListItemRankScoreCardBinding(@NonNull LinearLayout rootView,
        @NonNull MaterialCardView cardView, @NonNull IncludeItemRankScoreCardBodyBinding scoreCard) {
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
    public static ListItemRankScoreCardBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static ListItemRankScoreCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The root is inflated detached, so the parent only supplies layout params. addView below
      // requires a non-null parent.
      View root = inflater.inflate(R.layout.list_item_rank_score_card, parent, false);
      if(attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  
    @NonNull
    public static ListItemRankScoreCardBinding bind(@NonNull View rootView) {
      int id;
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
        // The plain View found under score_card serves as the root passed to the body binding's
        // bind.
        IncludeItemRankScoreCardBodyBinding binding_scoreCard = IncludeItemRankScoreCardBodyBinding.bind(scoreCard);
  
        return new ListItemRankScoreCardBinding((LinearLayout) rootView, cardView, binding_scoreCard);
      }
      // id still holds whichever of the two lookups failed.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
