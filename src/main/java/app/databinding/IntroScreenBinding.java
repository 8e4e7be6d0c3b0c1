/*
 * Inflates the first intro screen layout and binds its six required child views, two images and
 * four text views, into final fields of one object. inflate inflates without attaching, and adds
 * the root to the parent itself only when asked. It then looks up each view by ID in a fixed
 * order. The first lookup that returns null stops the search and throws NullPointerException
 * naming that view's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.icall.callscreen.icalldialer.R;
import views.ViewFinder;

public final class IntroScreenBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCenter;

  @NonNull
  public final ImageView ivAllowAllAccess;

  @NonNull
  public final TextView tvDesInto;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitleInto;

  @NonNull
  public final TextView tvTitleInto1;

  public IntroScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCenter,
      @NonNull ImageView ivAllowAllAccess, @NonNull TextView tvDesInto, @NonNull TextView tvSkip,
      @NonNull TextView tvTitleInto, @NonNull TextView tvTitleInto1) {
    this.rootView = rootView;
    this.imgCenter = imgCenter;
    this.ivAllowAllAccess = ivAllowAllAccess;
    this.tvDesInto = tvDesInto;
    this.tvSkip = tvSkip;
    this.tvTitleInto = tvTitleInto;
    this.tvTitleInto1 = tvTitleInto1;
  }

  @NonNull
  public static IntroScreenBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout parameters while the attach step stays
    // under the flag below; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_intro_screen1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id is set before every lookup so that after a break it names the view that was not found.
    // For example, if tv_skip is absent, the message ends with that ID's resource name, even
    // though the three views before it were found.
    int id;
    missingId: {
      id = R.id.img_center;
      ImageView imgCenter = (ImageView) ViewFinder.findChildViewById(root, id);
      if (imgCenter == null) {
        break missingId;
      }

      id = R.id.iv_allow_all_access;
      ImageView ivAllowAllAccess = (ImageView) ViewFinder.findChildViewById(root, id);
      if (ivAllowAllAccess == null) {
        break missingId;
      }

      id = R.id.tv_des_into;
      TextView tvDesInto = (TextView) ViewFinder.findChildViewById(root, id);
      if (tvDesInto == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = (TextView) ViewFinder.findChildViewById(root, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title_into;
      TextView tvTitleInto = (TextView) ViewFinder.findChildViewById(root, id);
      if (tvTitleInto == null) {
        break missingId;
      }

      id = R.id.tv_title_into1;
      TextView tvTitleInto1 = (TextView) ViewFinder.findChildViewById(root, id);
      if (tvTitleInto1 == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; the root is cast to RelativeLayout, so
      // the layout's root must be one.
      return new IntroScreenBinding((RelativeLayout) root, imgCenter, ivAllowAllAccess,
          tvDesInto, tvSkip, tvTitleInto, tvTitleInto1);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
