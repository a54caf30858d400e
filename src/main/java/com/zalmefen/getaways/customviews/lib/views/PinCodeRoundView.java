/*
 * setPinLength rebuilds the row with one dot per digit, and refresh then marks how many are filled
 * by toggling each dot's activated state. Each dot's own state-list drawable turns that state into
 * the filled or empty color. refresh only touches dots that exist, so setPinLength must come
 * first.
 */
package com.zalmefen.getaways.customviews.lib.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.zalmefen.getaways.R;

/**
 * A row of round dots, one per PIN digit: the first {@code refresh(n)} dots are filled
 * (activated), the rest stay empty.
 */
public class PinCodeRoundView extends LinearLayout {

  public PinCodeRoundView(Context context) {
    this(context, null);
  }

  public PinCodeRoundView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER);
  }

  public void setPinLength(int pinLength) {
    removeAllViews();
    int dotSize = getResources().getDimensionPixelSize(R.dimen.pin_dot_size_gta);
    for (int i = 0; i < pinLength; i++) {
      View dot = new View(getContext());
      dot.setBackground(dotDrawable());
      LayoutParams params = new LayoutParams(dotSize, dotSize);
      // Half a dot on every side, so with 12 px dots neighbours are 12 px apart.
      params.setMargins(dotSize / 2, dotSize / 2, dotSize / 2, dotSize / 2);
      addView(dot, params);
    }
  }

  public void refresh(int pinLength) {
    for (int i = 0; i < getChildCount(); i++) {
      // With four dots, refresh(3) fills the first three; 0 or less clears them all.
      getChildAt(i).setActivated(i < pinLength);
    }
  }

  private StateListDrawable dotDrawable() {
    GradientDrawable filled = new GradientDrawable();
    filled.setShape(GradientDrawable.OVAL);
    filled.setColor(ContextCompat.getColor(getContext(), R.color.pin_dot_filled_gta));
    GradientDrawable empty = new GradientDrawable();
    empty.setShape(GradientDrawable.OVAL);
    empty.setColor(ContextCompat.getColor(getContext(), R.color.pin_dot_empty_gta));
    StateListDrawable dot = new StateListDrawable();
    dot.addState(new int[]{android.R.attr.state_activated}, filled);
    // The empty state matches any view, so it is added after the activated one, since the first
    // matching state wins.
    dot.addState(new int[]{}, empty);
    return dot;
  }
}
