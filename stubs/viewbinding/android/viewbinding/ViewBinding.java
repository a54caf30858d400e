package android.viewbinding;

import android.view.View;

// Stand-in (stubs/):  com.android.databinding:library 9.x makes ViewDataBinding implement
// android.viewbinding.ViewBinding (artifact com.android.databinding:viewbinding), which the
// registry does not serve.
public interface ViewBinding {
  View getRoot();
}
