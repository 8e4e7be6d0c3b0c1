/*
 * Has two constructors that fill the same untyped fields with different kinds of value. One
 * creates new list and map containers, stores a web view, pager and title, and sets label to an
 * empty string. The other stores a screen's views, with webView holding a RelativeLayout.
 */
package app.databinding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;

public final class PagerScreenHolder {
  public final Object rootView;
  public final Object lookup;
  public final Object label;
  public final Object titleText;
  public final Object webView;
  public final Object pager;
  public final Object items;

  /**
   * name is accepted but not stored.
   */
  public PagerScreenHolder(@NonNull Object rootView,
      @NonNull WebView webView, String name, String title, Object pager) {
    this.items = new ArrayList<>();
    this.lookup = new HashMap<>();
    this.rootView = rootView;
    this.webView = webView;
    this.pager = pager;
    this.titleText = title;
    this.label = "";
  }

  /**
   * Here items holds an ImageView and lookup a TaskCallbackWrapper, so code that reads these
   * fields must know which constructor built the object.
   */
  public PagerScreenHolder(@NonNull RelativeLayout rootView, @NonNull ImageView items,
      @NonNull TaskCallbackWrapper lookup, @NonNull LinearLayout label,
      @NonNull RelativeLayout contentLayout, @NonNull TextView titleText,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.items = items;
    this.lookup = lookup;
    this.label = label;
    this.webView = contentLayout;
    this.titleText = titleText;
    this.pager = pager;
  }

}
