/*
 * Binds the bar, name and percentage views of one poll answer row. inflate adds the
 * widget_poll_result layout into the given parent and then binds that same parent, so the parent
 * is the binding's root. bind looks up each child by ID in a fixed order. It either returns a
 * binding holding all three views or throws, naming the first ID it could not find.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.polls.HorizontalBarView;

public final class WidgetPollResultBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HorizontalBarView answerBar;

  @NonNull
  public final TextView answerName;

  @NonNull
  public final TextView answerPercentage;

  private WidgetPollResultBinding(@NonNull View rootView, @NonNull HorizontalBarView answerBar,
      @NonNull TextView answerName, @NonNull TextView answerPercentage) {
    this.rootView = rootView;
    this.answerBar = answerBar;
    this.answerName = answerName;
    this.answerPercentage = answerPercentage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPollResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before anything is inflated, because the
    // views are added into it and it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_poll_result, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetPollResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing ID in id; if only answer_percentage
    // is absent, the exception names answer_percentage.
    missingId: {
      id = R.id.answer_bar;
      HorizontalBarView answerBar = ViewBindings.findChildViewById(rootView, id);
      if (answerBar == null) {
        break missingId;
      }

      id = R.id.answer_name;
      TextView answerName = ViewBindings.findChildViewById(rootView, id);
      if (answerName == null) {
        break missingId;
      }

      id = R.id.answer_percentage;
      TextView answerPercentage = ViewBindings.findChildViewById(rootView, id);
      if (answerPercentage == null) {
        break missingId;
      }

      return new WidgetPollResultBinding(rootView, answerBar, answerName, answerPercentage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
