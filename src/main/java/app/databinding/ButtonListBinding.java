/*
 * Holds the root RelativeLayout of a screen together with its action button and RecyclerView, so
 * callers reach those views through final fields instead of looking them up again.
 */
package app.databinding;

import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ButtonListBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  public ButtonListBinding(@NonNull RelativeLayout rootView, @NonNull Button actionButton,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
  }

}
