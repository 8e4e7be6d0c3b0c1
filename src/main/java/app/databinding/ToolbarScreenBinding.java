/*
 * Holds a toolbar screen's root, app bar, content layout, RecyclerView, title text and divider.
 * The constructor takes fourteen views but stores only those six. The included layout, back
 * button, title row, scroll view, content wrapper, toolbar and two more text views cannot be
 * reached through this object.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import layouts.IncludedLayout;

public final class ToolbarScreenBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final RelativeLayout rootView;

  public ToolbarScreenBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RelativeLayout contentLayout, @NonNull IncludedLayout includedLayout,
      @NonNull AppCompatImageView backButton, @NonNull LinearLayout titleRow,
      @NonNull NestedScrollView scrollView, @NonNull RelativeLayout contentWrapper,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView emptyText,
      @NonNull MaterialTextView subtitleText, @NonNull View divider) {
    // Fields are assigned by name, not by position, so reordering the parameter list means every
    // caller must be updated to keep the same views in each field.
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.divider = divider;
  }

}
