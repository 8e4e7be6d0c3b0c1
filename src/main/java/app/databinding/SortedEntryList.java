/*
 * Keeps a name and two numeric keys in three parallel lists, inserting into all three at one index
 * so that position i always describes the same entry. The view constructor stores views instead,
 * so insertSorted needs an instance made by the no-argument constructor.
 */
package app.databinding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class SortedEntryList {
  public final Object names;
  public final Object primaryValues;
  public final Object secondaryValues;

  public SortedEntryList() {
    names = new ArrayList<>();
    secondaryValues = new ArrayList<>();
    primaryValues = new ArrayList<>();
  }

  public SortedEntryList(@NonNull RelativeLayout names,
      @NonNull ProgressBar secondaryValues, @NonNull RecyclerView primaryValues) {
    this.names = names;
    this.secondaryValues = secondaryValues;
    this.primaryValues = primaryValues;
  }

  // Entries stay ordered by primary value, ties broken by secondary value.
  public SortedEntryList insertSorted(String name, double primary, double secondary) {
    // The scan stops at the first entry the new one sorts strictly before, so equal keys go after
    // existing ones. Example: primaries [1, 3] with secondaries [5, 2]; inserting (3, 1) passes
    // index 0 and breaks at index 1, since 3 == 3 and 1 < 2, giving [1, 3, 3] and [5, 1, 2].
    int index = 0;
    for (; index < ((List) names).size(); index++) {
      double otherPrimary = (Double) ((List) primaryValues).get(index);
      double otherSecondary = (Double) ((List) secondaryValues).get(index);
      if (primary < otherPrimary || otherPrimary == primary && secondary < otherSecondary) break;
    }
    ((List) names).add(index, name);
    ((List) primaryValues).add(index, Double.valueOf(primary));
    ((List) secondaryValues).add(index, Double.valueOf(secondary));
    return this;
  }
}
