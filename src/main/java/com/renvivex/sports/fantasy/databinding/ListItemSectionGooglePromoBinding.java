/*
 * Binds a promo row whose LinearLayout root holds a FrameLayout card container and an ImageView
 * for the promo picture. inflate creates the layout and delegates to bind. bind looks up
 * card_view, then promo_image, and constructs the binding only when both exist; otherwise it
 * throws with the resource name of the first id not found.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemSectionGooglePromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final ImageView promoImage;

  private ListItemSectionGooglePromoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cardView, @NonNull ImageView promoImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.promoImage = promoImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSectionGooglePromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSectionGooglePromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root; attachToParent is honoured
    // by addView afterwards, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.list_item_section_google_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSectionGooglePromoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If card_view is missing, the break happens before promo_image is searched, so the message
    // names card_view even when both are absent.
    missingId: {
      id = R.id.card_view;
      FrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.promo_image;
      ImageView promoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListItemSectionGooglePromoBinding((LinearLayout) rootView, cardView, promoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
