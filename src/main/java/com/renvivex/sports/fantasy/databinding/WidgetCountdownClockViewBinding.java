/*
 * Binds the four text views of the countdown clock layout, for days, hours, minutes and seconds,
 * to typed fields. inflate attaches the layout's views to the given parent and binds that parent,
 * so getRoot returns the parent rather than a newly created view. bind checks the four IDs in
 * order and throws on the first one that is absent, so every field of a returned binding is set.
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

public final class WidgetCountdownClockViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView countdownClockDays;

  @NonNull
  public final TextView countdownClockHours;

  @NonNull
  public final TextView countdownClockMinutes;

  @NonNull
  public final TextView countdownClockSeconds;

  private WidgetCountdownClockViewBinding(@NonNull View rootView,
      @NonNull TextView countdownClockDays, @NonNull TextView countdownClockHours,
      @NonNull TextView countdownClockMinutes, @NonNull TextView countdownClockSeconds) {
    this.rootView = rootView;
    this.countdownClockDays = countdownClockDays;
    this.countdownClockHours = countdownClockHours;
    this.countdownClockMinutes = countdownClockMinutes;
    this.countdownClockSeconds = countdownClockSeconds;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCountdownClockViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is caught explicitly because @NonNull is only a compile-time hint.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // If parent already holds views with these IDs, for example from an earlier inflate into the
    // same parent, the lookups in bind may return those older views instead of the ones just
    // added.
    inflater.inflate(R.layout.widget_countdown_clock_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCountdownClockViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a shared failure exit. Each missing view breaks out to the single throw
    // below instead of repeating it four times.
    missingId: {
      id = R.id.countdown_clock_days;
      TextView countdownClockDays = ViewBindings.findChildViewById(rootView, id);
      if (countdownClockDays == null) {
        break missingId;
      }

      id = R.id.countdown_clock_hours;
      TextView countdownClockHours = ViewBindings.findChildViewById(rootView, id);
      if (countdownClockHours == null) {
        break missingId;
      }

      id = R.id.countdown_clock_minutes;
      TextView countdownClockMinutes = ViewBindings.findChildViewById(rootView, id);
      if (countdownClockMinutes == null) {
        break missingId;
      }

      id = R.id.countdown_clock_seconds;
      TextView countdownClockSeconds = ViewBindings.findChildViewById(rootView, id);
      if (countdownClockSeconds == null) {
        break missingId;
      }

      return new WidgetCountdownClockViewBinding(rootView, countdownClockDays, countdownClockHours,
          countdownClockMinutes, countdownClockSeconds);
    }
    // This is reached only by a break. id still holds the ID that failed, so the message names the
    // first view missing in days, hours, minutes, seconds order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
