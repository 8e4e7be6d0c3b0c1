package app.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * The included native-ad container: one FrameLayout that is both the root and the container.
 */
public final class NativeItemContainerBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerNativeItem;

  public NativeItemContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerNativeItem) {
    this.rootView = rootView;
    this.containerNativeItem = containerNativeItem;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
