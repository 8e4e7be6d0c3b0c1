/*
 * Builder that collects modules and produces a SubcomponentImpl. Its fields are typed Object so
 * that either constructor can fill them: one stores an AppComponent, the other stores seven layout
 * views. lifecycleModule and networkModule are set through chained setters. build() checks the
 * context, UI, data and scope modules with BuilderChecks.requireSet, then creates new core,
 * support, work and helper modules on each call and hands everything to SubcomponentImpl.
 */
package app.databinding;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import core.AppComponent;
import core.BuilderChecks;
import core.ContextModule;
import core.DataModule;
import core.LifecycleModule;
import core.NetworkModule;
import core.ScopeModule;
import core.Subcomponent;
import core.SubcomponentBuilder;
import core.SubcomponentImpl;
import core.UiModule;
import helpers.HelperModule;
import modules.CoreModule;
import support.SupportModule;
import work.WorkModule;

public final class ComponentBuilder implements SubcomponentBuilder {
  public final Object appComponent;

  public Object contextModule;

  public Object dataModule;

  public Object lifecycleModule;

  public Object networkModule;

  public Object scopeModule;

  public Object uiModule;

  // The same fields also hold the views of a layout.
  public ComponentBuilder(RelativeLayout rootLayout, LottieAnimationView animationView,
      RelativeLayout contentLayout, TaskCallbackWrapper callbacks, AppCompatImageView iconView,
      RelativeLayout footerLayout, MaterialTextView titleText) {
    this.appComponent = rootLayout;
    this.contextModule = animationView;
    this.networkModule = contentLayout;
    this.uiModule = callbacks;
    this.dataModule = iconView;
    this.lifecycleModule = footerLayout;
    this.scopeModule = titleText;
  }

  public ComponentBuilder(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public SubcomponentBuilder lifecycleModule(LifecycleModule lifecycleModule) {
    this.lifecycleModule = lifecycleModule;
    // Returns this so setter calls can be chained before build().
    return this;
  }

  @Override
  public SubcomponentBuilder networkModule(NetworkModule networkModule) {
    this.networkModule = networkModule;
    return this;
  }

  @Override
  public Subcomponent build() {
    // Each field is cast to its module type before the check, so a field holding an object of
    // another type throws ClassCastException before requireSet runs.
    BuilderChecks.requireSet((ContextModule) contextModule, ContextModule.class);
    BuilderChecks.requireSet((UiModule) uiModule, UiModule.class);
    BuilderChecks.requireSet((DataModule) dataModule, DataModule.class);
    BuilderChecks.requireSet((ScopeModule) scopeModule, ScopeModule.class);
    // networkModule and lifecycleModule are not checked and may reach SubcomponentImpl as null,
    // and the tenth argument is always null.
    return new SubcomponentImpl((AppComponent) appComponent, (ScopeModule) scopeModule, (DataModule) dataModule, new CoreModule(), new SupportModule(), new WorkModule(), new HelperModule(), (ContextModule) contextModule, (UiModule) uiModule, null, (NetworkModule) networkModule, (LifecycleModule) lifecycleModule);
  }
}
