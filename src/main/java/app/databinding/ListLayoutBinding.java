/*
 * Binds a list screen, keeping only the root layout and its RecyclerView; the side bar and
 * swipe-refresh layout passed to the constructor are not stored.
 */
package app.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ListLayoutBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public ListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TaskCallbackWrapper sideBar,
      @NonNull RelativeLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

}
