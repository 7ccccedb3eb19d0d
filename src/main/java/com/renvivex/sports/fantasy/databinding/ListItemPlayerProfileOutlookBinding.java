/*
 * Binds the player outlook list item, a LinearLayout root whose descendants include a
 * MaterialCardView, a container, a date-time text and a body text. inflate loads the layout
 * without attaching it first. bind then resolves the four children by id in order, returning a
 * binding with every field set or throwing with the name of the first missing id.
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
import com.google.android.material.card.MaterialCardView;

public final class ListItemPlayerProfileOutlookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike bindings whose card is the root, this card is a child found by id, so getRoot returns
   * the outer LinearLayout, not this card.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView datetime;

  @NonNull
  public final LinearLayout outlookContainer;

  @NonNull
  public final TextView text;

  private ListItemPlayerProfileOutlookBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView datetime,
      @NonNull LinearLayout outlookContainer, @NonNull TextView text) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.datetime = datetime;
    this.outlookContainer = outlookContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlayerProfileOutlookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayerProfileOutlookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned root as the item view itself; parent, if given, still
    // supplies layout params. attachToParent true adds the view afterward and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_player_profile_outlook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayerProfileOutlookBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id in id.
    int id;
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.datetime;
      TextView datetime = ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.outlook_container;
      LinearLayout outlookContainer = ViewBindings.findChildViewById(rootView, id);
      if (outlookContainer == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException
      // follows after all four lookups succeed.
      return new ListItemPlayerProfileOutlookBinding((LinearLayout) rootView, cardView, datetime,
          outlookContainer, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
