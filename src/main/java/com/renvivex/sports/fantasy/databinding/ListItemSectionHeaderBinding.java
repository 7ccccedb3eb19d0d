/*
 * Binds the section header list item and gives typed access to its call-to-action text and
 * container, icon, title and subtitle. inflate builds the view tree and passes it to bind. bind
 * finds every child, casts the root and calls the private constructor. A missing child ends
 * binding with a NullPointerException naming it, so a binding is never left partly filled.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

/**
 * list_item_section_header has a FrameLayout root holding cta, ctaContainer, icon and the title
 * and subtitle inside textContainer.
 */
public final class ListItemSectionHeaderBinding implements ViewBinding {
  /**
   * getRoot hands this back typed as FrameLayout, matching the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cta;

  @NonNull
  public final FrameLayout ctaContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, once all six lookups have returned non-null views.
   */
  private ListItemSectionHeaderBinding(@NonNull final FrameLayout rootView,
      @NonNull final TextView cta, @NonNull final FrameLayout ctaContainer,
      @NonNull final ImageView icon, @NonNull final TextView subtitle,
      @NonNull final LinearLayout textContainer, @NonNull final TextView title) {
    this.rootView = rootView;
    this.cta = cta;
    this.ctaContainer = ctaContainer;
    this.icon = icon;
    this.subtitle = subtitle;
    this.textContainer = textContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSectionHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSectionHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // This always inflates with attaching off, so the parent only shapes layout params. addView
    // attaches afterwards, and it needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.list_item_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSectionHeaderBinding bind(@NonNull final View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The lookup order is cta, cta_container, icon, subtitle, text_container, title; the first one
    // absent is the one reported.
    missingId: {
      // For example, with cta, cta_container and icon present but subtitle missing, id is left at
      // subtitle's ID when the block exits.
      id = R.id.cta;
      TextView cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.cta_container;
      FrameLayout ctaContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctaContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast happens only after all six children were found. A root that is not a FrameLayout
      // throws ClassCastException.
      return new ListItemSectionHeaderBinding((FrameLayout) rootView, cta, ctaContainer, icon,
          subtitle, textContainer, title);
    }
    // The resource name of the ID that failed goes into the message, ending in something like
    // ":id/subtitle".
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
