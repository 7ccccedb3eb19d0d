/*
 * Binds fragment_automated_draft, a LinearLayout root holding a RadioGroup, two RadioButtons, a
 * LinearLayout and a TextView. Callers inflate it or bind an existing tree. bind resolves the five
 * ids in order and builds the binding only when every one is present. Otherwise it throws
 * NullPointerException with the first missing id's resource name.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

@SuppressWarnings("unused")
public final class FragmentAutomatedDraftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held separately from the two RadioButtons. Whether the buttons are its children is set by the
   * layout, and bind finds each of them by its own id from the root.
   */
  @NonNull
  public final RadioGroup draftInputGroup;

  @NonNull
  public final LinearLayout draftdate;

  @NonNull
  public final TextView draftdateText;

  @NonNull
  public final RadioButton scheduleDate;

  @NonNull
  public final RadioButton waitToSchedule;

  private FragmentAutomatedDraftBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup draftInputGroup, @NonNull LinearLayout draftdate,
      @NonNull TextView draftdateText, @NonNull RadioButton scheduleDate,
      @NonNull RadioButton waitToSchedule) {
    this.rootView = rootView;
    this.draftInputGroup = draftInputGroup;
    this.draftdate = draftdate;
    this.draftdateText = draftdateText;
    this.scheduleDate = scheduleDate;
    this.waitToSchedule = waitToSchedule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutomatedDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutomatedDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params while attachToRoot stays false. The explicit addView
    // below is the only way the view gets attached.
    View root = inflater.inflate(R.layout.fragment_automated_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutomatedDraftBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.draft_input_group;
      RadioGroup draftInputGroup = ViewBindings.findChildViewById(rootView, id);
      if (draftInputGroup == null) {
        break missingId;
      }

      // The draftdate id maps to a LinearLayout and draftdate_text to a TextView. If either view's
      // type changes in the layout, the field type here must change too, or the assignment throws
      // ClassCastException.
      id = R.id.draftdate;
      LinearLayout draftdate = ViewBindings.findChildViewById(rootView, id);
      if (draftdate == null) {
        break missingId;
      }

      id = R.id.draftdate_text;
      TextView draftdateText = ViewBindings.findChildViewById(rootView, id);
      if (draftdateText == null) {
        break missingId;
      }

      id = R.id.schedule_date;
      RadioButton scheduleDate = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDate == null) {
        break missingId;
      }

      // If only wait_to_schedule is missing, the four earlier views were found and then discarded
      // before the throw.
      id = R.id.wait_to_schedule;
      RadioButton waitToSchedule = ViewBindings.findChildViewById(rootView, id);
      if (waitToSchedule == null) {
        break missingId;
      }

      return new FragmentAutomatedDraftBinding((LinearLayout) rootView, draftInputGroup, draftdate,
          draftdateText, scheduleDate, waitToSchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
