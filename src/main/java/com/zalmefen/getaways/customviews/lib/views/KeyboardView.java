/*
 * Builds the keyboard once, in the constructor, from the ROWS table: a vertical layout of
 * horizontal row layouts with one child per table entry. Each key button carries its enum as its
 * tag, and onClick reads that tag back to tell the listener which key it was. setEnabled pushes
 * the enabled state down to every key.
 */
package com.zalmefen.getaways.customviews.lib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.customviews.lib.enums.KeyboardButtonEnum;
import com.zalmefen.getaways.customviews.lib.interfaces.KeyboardButtonClickedListener;

/**
 * A digit keyboard for a PIN: rows 1-3, 4-6, 7-9 and a last row with 0 and clear. Each key
 * tells the listener its {@link KeyboardButtonEnum}; a disabled keyboard takes no keys.
 */
public class KeyboardView extends LinearLayout implements View.OnClickListener {

  /**
   * A null entry becomes an empty spacer, so 0 sits in the middle column under 8.
   */
  private static final KeyboardButtonEnum[][] ROWS = {
      {KeyboardButtonEnum.BUTTON_1, KeyboardButtonEnum.BUTTON_2, KeyboardButtonEnum.BUTTON_3},
      {KeyboardButtonEnum.BUTTON_4, KeyboardButtonEnum.BUTTON_5, KeyboardButtonEnum.BUTTON_6},
      {KeyboardButtonEnum.BUTTON_7, KeyboardButtonEnum.BUTTON_8, KeyboardButtonEnum.BUTTON_9},
      {null, KeyboardButtonEnum.BUTTON_0, KeyboardButtonEnum.BUTTON_CLEAR}};

  private KeyboardButtonClickedListener keyboardButtonClickedListener;

  public KeyboardView(Context context) {
    this(context, null);
  }

  public KeyboardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    for (KeyboardButtonEnum[] row : ROWS) {
      LinearLayout rowLayout = new LinearLayout(context);
      rowLayout.setOrientation(HORIZONTAL);
      for (KeyboardButtonEnum key : row) {
        View keyView;
        if (key == null) {
          keyView = new View(context);
        } else {
          Button button = new Button(context);
          button.setGravity(Gravity.CENTER);
          button.setText(key == KeyboardButtonEnum.BUTTON_CLEAR
              ? context.getString(R.string.pin_keyboard_clear_gta)
              : String.valueOf(key.getButtonValue()));
          // onClick relies on this tag; spacers get no click listener, so they never reach it.
          button.setTag(key);
          button.setOnClickListener(this);
          keyView = button;
        }
        // Width 0 with weight 1 splits each row into three equal columns.
        rowLayout.addView(keyView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
      }
      addView(rowLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
  }

  public void setKeyboardButtonClickedListener(
      KeyboardButtonClickedListener keyboardButtonClickedListener) {
    this.keyboardButtonClickedListener = keyboardButtonClickedListener;
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    // Assumes that every direct child is a row layout, as the constructor builds them.
    for (int row = 0; row < getChildCount(); row++) {
      LinearLayout rowLayout = (LinearLayout) getChildAt(row);
      for (int key = 0; key < rowLayout.getChildCount(); key++) {
        rowLayout.getChildAt(key).setEnabled(enabled);
      }
    }
  }

  @Override
  public void onClick(View v) {
    // Clicks are dropped while the keyboard is disabled or no listener is set.
    if (isEnabled() && keyboardButtonClickedListener != null) {
      keyboardButtonClickedListener.onKeyboardClick((KeyboardButtonEnum) v.getTag());
      // Called right after the key, without waiting for any animation.
      keyboardButtonClickedListener.onRippleAnimationEnd();
    }
  }
}
