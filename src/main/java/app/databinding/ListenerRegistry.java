/*
 * Serves two shapes. The fifteen-argument constructor stores a screen's views, while the
 * no-argument constructor fills fourteen fields with empty HashSets and leaves listB null. The
 * nine add methods work only on the second shape. Each wraps a listener and the executor it goes
 * with in an immutable pair, adds the pair to one field's set and returns this, so calls can be
 * chained. Nothing here reads the sets back or dispatches to the listeners.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.app.dialer.iosphonedialer.custom.AutofitRecyclerView;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;


public final class ListenerRegistry {
  public final Object rootView;
  public final Object bottomBar;
  public final Object topBar;
  public final Object imgFirst;
  public final Object imgSecond;
  public final Object imgThird;
  public final Object containerA;
  public final Object containerB;
  public final Object leftPanel;
  public final Object centerPanel;
  public final Object rightPanel;
  public final Object footerPanel;
  public final Object bottomPanel;
  public final Object listA;
  /**
   * The only field that is not final; the no-argument constructor never assigns it, so it stays
   * null there.
   */
  public Object listB;

  public ListenerRegistry(@NonNull RelativeLayout rootView, @NonNull ImageView imgFirst,
      @NonNull ImageView imgSecond, @NonNull ImageView imgThird, @NonNull FrameLayout containerA,
      @NonNull FrameLayout containerB, @NonNull RelativeLayout bottomBar,
      @NonNull LinearLayout leftPanel, @NonNull LinearLayout centerPanel,
      @NonNull LinearLayout rightPanel, @NonNull RelativeLayout topBar,
      @NonNull LinearLayout footerPanel, @NonNull AutofitRecyclerView listA,
      @NonNull LinearLayout bottomPanel, @NonNull AutofitRecyclerView listB) {
    this.rootView = rootView;
    this.imgFirst = imgFirst;
    this.imgSecond = imgSecond;
    this.imgThird = imgThird;
    this.containerA = containerA;
    this.containerB = containerB;
    this.bottomBar = bottomBar;
    this.leftPanel = leftPanel;
    this.centerPanel = centerPanel;
    this.rightPanel = rightPanel;
    this.topBar = topBar;
    this.footerPanel = footerPanel;
    this.listA = listA;
    this.bottomPanel = bottomPanel;
    this.listB = listB;
  }

  /**
   * Every field gets its own HashSet, so a registration under one field never shows up under
   * another.
   */
  public ListenerRegistry() {
    rootView = new HashSet<>();
    bottomBar = new HashSet<>();
    topBar = new HashSet<>();
    imgFirst = new HashSet<>();
    imgSecond = new HashSet<>();
    imgThird = new HashSet<>();
    containerA = new HashSet<>();
    containerB = new HashSet<>();
    leftPanel = new HashSet<>();
    centerPanel = new HashSet<>();
    rightPanel = new HashSet<>();
    footerPanel = new HashSet<>();
    bottomPanel = new HashSet<>();
    listA = new HashSet<>();
  }

  /**
   * Pairs compare by both listener and executor. Adding the same listener with the same executor
   * twice keeps one entry, while the same listener with a different executor adds a second. On an
   * instance built from views, the Set cast throws ClassCastException.
   */
  public ListenerRegistry addTopBarListener(Object listener, Executor executor) {
    ((Set) topBar).add(new AbstractMap.SimpleImmutableEntry<>(listener, executor));
    return this;
  }

  public ListenerRegistry addLeftPanelListener(Object listener, Executor executor) {
    ((Set) leftPanel).add(new AbstractMap.SimpleImmutableEntry<>(listener, executor));
    return this;
  }

  public ListenerRegistry addFooterPanelListener(Object listener, Executor executor) {
    ((Set) footerPanel).add(new AbstractMap.SimpleImmutableEntry<>(listener, executor));
    return this;
  }

  public ListenerRegistry addImgSecondListener(Object listener, Executor executor) {
    ((Set) imgSecond).add(new AbstractMap.SimpleImmutableEntry<>(listener, executor));
    return this;
  }

  public ListenerRegistry addContainerBListener(Object listener, Executor executor) {
    ((Set) containerB).add(new AbstractMap.SimpleImmutableEntry<>(listener, executor));
    return this;
  }

  public ListenerRegistry addBottomPanelListener(Object listener, Executor executor) {
    ((Set) bottomPanel).add(new AbstractMap.SimpleImmutableEntry<>(listener, executor));
    return this;
  }

  public ListenerRegistry addBottomBarListener(Object listener, Executor executor) {
    ((Set) bottomBar).add(new AbstractMap.SimpleImmutableEntry<>(listener, executor));
    return this;
  }

  public ListenerRegistry addRightPanelListener(Object listener, Executor executor) {
    ((Set) rightPanel).add(new AbstractMap.SimpleImmutableEntry<>(listener, executor));
    return this;
  }

  /**
   * Same pattern as the other add methods; registration order is not kept, since a HashSet has no
   * order.
   */
  public ListenerRegistry addImgFirstListener(Object listener, Executor executor) {
    ((Set) imgFirst).add(new AbstractMap.SimpleImmutableEntry<>(listener, executor));
    return this;
  }

}
