/*
 * Gives typed access to the date, image and title views of the advice card layout. inflate puts
 * the layout's views inside the supplied parent and binds that parent as the root. bind can also
 * be used alone to wrap any view tree that contains the three IDs, and it throws if any of them is
 * absent.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class WidgetFantasyAdviceCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView adviceDate;

  @NonNull
  public final ImageView adviceImage;

  @NonNull
  public final TextView adviceTitle;

  private WidgetFantasyAdviceCardBinding(@NonNull View rootView, @NonNull TextView adviceDate,
      @NonNull ImageView adviceImage, @NonNull TextView adviceTitle) {
    this.rootView = rootView;
    this.adviceDate = adviceDate;
    this.adviceImage = adviceImage;
    this.adviceTitle = adviceTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFantasyAdviceCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This is an explicit null check, since the annotation alone does not stop a null from
    // arriving at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent. The inflater's return value is not used because bind looks
    // the children up under parent.
    inflater.inflate(R.layout.widget_fantasy_advice_card, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetFantasyAdviceCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in date, image, title order. The first null skips the rest and falls through to
    // the throw.
    missingId: {
      id = R.id.advice_date;
      // The found view must actually be a TextView. Otherwise the assignment fails with
      // ClassCastException instead of taking the null path.
      TextView adviceDate = ViewBindings.findChildViewById(rootView, id);
      if (adviceDate == null) {
        break missingId;
      }

      id = R.id.advice_image;
      ImageView adviceImage = ViewBindings.findChildViewById(rootView, id);
      if (adviceImage == null) {
        break missingId;
      }

      id = R.id.advice_title;
      TextView adviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (adviceTitle == null) {
        break missingId;
      }

      return new WidgetFantasyAdviceCardBinding(rootView, adviceDate, adviceImage, adviceTitle);
    }
    // The message uses the resource name, which has the form package:id/entry. For example, a
    // missing image gives a message ending in id/advice_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
