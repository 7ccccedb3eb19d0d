package com.renvivex.sports.fantasy.view;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Item-selected listener for a dropdown (Spinner) that is also set as the dropdown's touch
 * listener. It stays locked until the user first touches the dropdown, so the selections a
 * Spinner reports while it is filled or set from code can be told apart: subclasses return early
 * from onItemSelected while {@link #isLocked()} is true.
 */
public abstract class DropdownItemSelectedListener
    implements AdapterView.OnItemSelectedListener, View.OnTouchListener {

  private boolean locked = true;

  public boolean isLocked() {
    return locked;
  }

  /** Locks again, so the selections set from code next are ignored until the next touch. */
  public void lock() {
    locked = true;
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    locked = false;
    // Not consumed, so the dropdown still opens.
    return false;
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
