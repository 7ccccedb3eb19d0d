/*
 * Binds the commissioner message settings layout, a CoordinatorLayout with an app bar, a content
 * frame, a message view, a no-message group of two texts, a progress indicator, a footer and a
 * toolbar. inflate builds the tree from R.layout.fragment_league_settings_commish_message and
 * passes it to bind. bind looks up eleven child views in field order and constructs the holder
 * only when all are found. A missing ID aborts with a NullPointerException naming it, and no
 * partial binding is returned.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.renvivex.sports.fantasy.view.ListItemFooter16px;
import com.renvivex.sports.fantasy.view.Message;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentLeagueSettingsCommishMessageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Message commishMessage;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ListItemFooter16px footer;

  /**
   * Typed as plain View, so any view class with this ID is accepted and only its absence can fail
   * binding.
   */
  @NonNull
  public final View iconContainer;

  @NonNull
  public final LinearLayout messageContainer;

  /**
   * noMessageContainer and messageContainer are separate views found by their own IDs; bind sets
   * no visibility on either.
   */
  @NonNull
  public final ConstraintLayout noMessageContainer;

  /**
   * noMessageLong and noMessageShort share the TextView type and are told apart only by ID.
   */
  @NonNull
  public final TextView noMessageLong;

  @NonNull
  public final TextView noMessageShort;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  /**
   * Parameter order must match the constructor call in bind; noMessageLong and noMessageShort are
   * both TextView, so swapping them compiles and binds each text to the other's field.
   */
  private FragmentLeagueSettingsCommishMessageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Message commishMessage,
      @NonNull FrameLayout content, @NonNull ListItemFooter16px footer,
      @NonNull View iconContainer, @NonNull LinearLayout messageContainer,
      @NonNull ConstraintLayout noMessageContainer, @NonNull TextView noMessageLong,
      @NonNull TextView noMessageShort, @NonNull CircularProgressIndicator progressBar,
      @NonNull FantasyCollapsibleToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.commishMessage = commishMessage;
    this.content = content;
    this.footer = footer;
    this.iconContainer = iconContainer;
    this.messageContainer = messageContainer;
    this.noMessageContainer = noMessageContainer;
    this.noMessageLong = noMessageLong;
    this.noMessageShort = noMessageShort;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueSettingsCommishMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation, equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueSettingsCommishMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout root;
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_league_settings_commish_message, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueSettingsCommishMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups go appbar, commish_message, content, footer, icon_container, message_container,
      // no_message_container, no_message_long, no_message_short, progress_bar, toolbar; the first
      // missing one in that order is reported.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Message is the app's view class from com.renvivex.sports.fantasy.view, not android.os.Message.
      id = R.id.commish_message;
      Message commishMessage = ViewBindings.findChildViewById(rootView, id);
      if (commishMessage == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.footer;
      // The lookup casts to ListItemFooter16px on assignment, so a different view class with this
      // ID throws ClassCastException instead of breaking out.
      ListItemFooter16px footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.icon_container;
      // No cast can fail here because the target type is View.
      View iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.message_container;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.no_message_container;
      ConstraintLayout noMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (noMessageContainer == null) {
        break missingId;
      }

      id = R.id.no_message_long;
      TextView noMessageLong = ViewBindings.findChildViewById(rootView, id);
      if (noMessageLong == null) {
        break missingId;
      }

      id = R.id.no_message_short;
      TextView noMessageShort = ViewBindings.findChildViewById(rootView, id);
      if (noMessageShort == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Typed as the Material CircularProgressIndicator, so the layout element must be that class
      // or a subclass.
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new FragmentLeagueSettingsCommishMessageBinding((CoordinatorLayout) rootView, appbar,
          commishMessage, content, footer, iconContainer, messageContainer, noMessageContainer,
          noMessageLong, noMessageShort, progressBar, toolbar);
    }
    // Reached only via break, naming the first missing view, e.g.
    // "com.renvivex.sports.fantasy:id/footer".
    String missingId = rootView.getResources().getResourceName(id);
    // Views already found before the failure are discarded along with the unfinished binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
