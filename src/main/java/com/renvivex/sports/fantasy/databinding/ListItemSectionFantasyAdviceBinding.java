/*
 * Wraps the fantasy advice section row in typed fields: a LinearLayout root holding a RecyclerView
 * of cards, a more-link Button and a title TextView. Callers get a binding from inflate or bind.
 * inflate creates the view tree and delegates to bind, which resolves the three children in a
 * fixed order and builds the binding only after all of them are found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemSectionFantasyAdviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fantasyAdviceCards;

  @NonNull
  public final Button moreLink;

  @NonNull
  public final TextView title;

  private ListItemSectionFantasyAdviceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fantasyAdviceCards, @NonNull Button moreLink, @NonNull TextView title) {
    this.rootView = rootView;
    this.fantasyAdviceCards = fantasyAdviceCards;
    this.moreLink = moreLink;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSectionFantasyAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSectionFantasyAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than parent, which bind needs;
    // the explicit addView then attaches it, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_section_fantasy_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSectionFantasyAdviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the lookup that failed. For example, if
    // more_link is absent, id is R.id.more_link; fantasy_advice_cards was already found, and title
    // is never checked.
    missingId: {
      id = R.id.fantasy_advice_cards;
      RecyclerView fantasyAdviceCards = ViewBindings.findChildViewById(rootView, id);
      if (fantasyAdviceCards == null) {
        break missingId;
      }

      id = R.id.more_link;
      Button moreLink = ViewBindings.findChildViewById(rootView, id);
      if (moreLink == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListItemSectionFantasyAdviceBinding((LinearLayout) rootView, fantasyAdviceCards,
          moreLink, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
