/*
 * Binds the post-message form layout to typed fields: subject and comments inputs, each paired
 * with a TextInputLayout, a send-to spinner with its section, and a progress indicator. inflate
 * builds the tree from the layout resource, optionally attaches it, and always delegates to bind.
 * bind must find all seven children before it wraps the RelativeLayout root. Lookups stop at the
 * first absent ID, whose resource name is thrown in a NullPointerException, so later children are
 * never searched. Callers read the public final fields directly; only the root goes through
 * getRoot.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPostMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText comments;

  @NonNull
  public final TextInputLayout commentsField;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final Spinner sendTo;

  @NonNull
  public final LinearLayout sendToSection;

  @NonNull
  public final TextInputEditText subject;

  @NonNull
  public final TextInputLayout subjectField;

  /**
   * Receives every child already resolved by bind. Because it is private, instances come only from
   * bind or the inflate methods.
   */
  private FragmentPostMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText comments, @NonNull TextInputLayout commentsField,
      @NonNull LinearProgressIndicator progressBar, @NonNull Spinner sendTo,
      @NonNull LinearLayout sendToSection, @NonNull TextInputEditText subject,
      @NonNull TextInputLayout subjectField) {
    this.rootView = rootView;
    this.comments = comments;
    this.commentsField = commentsField;
    this.progressBar = progressBar;
    this.sendTo = sendTo;
    this.sendToSection = sendToSection;
    this.subject = subject;
    this.subjectField = subjectField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root's layout parameters are not resolved
    // against a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself rather than the parent,
    // which bind needs for its cast.
    View root = inflater.inflate(R.layout.fragment_post_message, parent, false);
    if (attachToParent) {
      // Attachment is done by hand and needs a non-null parent; a null parent with attachToParent
      // true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostMessageBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      // Example: if comments is absent, id still holds R.id.comments at the break, so the message
      // reads "Missing required view with ID: " followed by a name such as
      // "<package>:id/comments".
      id = R.id.comments;
      TextInputEditText comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.comments_field;
      TextInputLayout commentsField = ViewBindings.findChildViewById(rootView, id);
      if (commentsField == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.send_to;
      Spinner sendTo = ViewBindings.findChildViewById(rootView, id);
      if (sendTo == null) {
        break missingId;
      }

      id = R.id.send_to_section;
      LinearLayout sendToSection = ViewBindings.findChildViewById(rootView, id);
      if (sendToSection == null) {
        break missingId;
      }

      id = R.id.subject;
      TextInputEditText subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.subject_field;
      TextInputLayout subjectField = ViewBindings.findChildViewById(rootView, id);
      if (subjectField == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all seven lookups succeed; a different root type
      // throws ClassCastException here.
      return new FragmentPostMessageBinding((RelativeLayout) rootView, comments, commentsField,
          progressBar, sendTo, sendToSection, subject, subjectField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
