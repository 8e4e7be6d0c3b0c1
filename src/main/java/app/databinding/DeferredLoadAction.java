package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Objects;

import k8.cs0;
import k8.ia1;
import k8.kl0;
import k8.ma1;
import k8.na1;
import k8.oa1;
import k8.pl1;
import k8.v80;
import k8.xl1;
import k8.yf0;

/**
 * Fields are typed Object because the two constructors store unrelated types in them.
 */
public final class DeferredLoadAction implements h7.e_2 {
  public final Object holder;
  public final Object callback;
  public final Object scope;
  public final Object request;
  public final Object result;

  public DeferredLoadAction(RelativeLayout rootView, TaskCallbackWrapper header, ImageView firstImage,
      ImageView secondImage, RelativeLayout contentLayout) {
    // Arguments land in differently named fields: rootView goes to callback, header to request,
    // firstImage to result.
    this.callback = rootView;
    this.request = header;
    this.result = firstImage;
    this.holder = secondImage;
    this.scope = contentLayout;
  }

  public DeferredLoadAction(ia1 holder, v80 callback, xl1 scope, pl1 request, ma1 result) {
    this.holder = holder;
    this.callback = callback;
    this.scope = scope;
    this.request = request;
    this.result = result;
  }

  @Override
  public void a() {
  }

  @Override
  public void c() {
  }

  /**
   * Casts every field to the types of the second constructor. Calling this on an instance built
   * from views throws ClassCastException.
   */
  @Override
  public void e(View view0) {
    v80 callback = (v80) this.callback;
    oa1 service = ((ia1) holder).d;
    xl1 scope = (xl1) this.scope;
    pl1 request = (pl1) this.request;
    ma1 result = (ma1) this.result;
    // Throws before any work is queued if the holder has no service.
    Objects.requireNonNull(service);
    na1 options = new na1(w9.e_2.z);
    cs0 future = service.a.c(new kl0(scope, request, null), options);
    yf0 pending = new yf0(future, 5);
    // the result object is shared, so the pending work is published under its lock
    synchronized (result) {
      result.u = pending;
    }
    // The callback runs only after pending has been published on result.
    callback.a(future.z());
  }
}
