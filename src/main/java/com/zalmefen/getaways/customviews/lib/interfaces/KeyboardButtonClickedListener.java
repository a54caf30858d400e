package com.zalmefen.getaways.customviews.lib.interfaces;

import com.zalmefen.getaways.customviews.lib.enums.KeyboardButtonEnum;

/**
 * Told by {@link com.zalmefen.getaways.customviews.lib.views.KeyboardView} which key was pressed,
 * and when the press has ended.
 */
public interface KeyboardButtonClickedListener {

  void onKeyboardClick(KeyboardButtonEnum keyboardButtonEnum);

  void onRippleAnimationEnd();
}
