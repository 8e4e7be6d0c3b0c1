/*
 * Keeps the parent AppComponent and eleven modules in constructor order, so modules[0] is the
 * ScopeModule and modules[10] the LifecycleModule. Nothing here checks for null.
 */
package core;

import helpers.HelperModule;
import modules.CoreModule;
import support.SupportModule;
import work.WorkModule;

/**
 * A built Subcomponent: it keeps the parent component and the modules it was given.
 */
public class SubcomponentImpl implements Subcomponent {
    public final AppComponent appComponent;
    public final Object[] modules;

    public SubcomponentImpl(AppComponent appComponent, ScopeModule scopeModule, DataModule dataModule,
            CoreModule coreModule, SupportModule supportModule, WorkModule workModule,
            HelperModule helperModule, ContextModule contextModule, UiModule uiModule, Object extraModule,
            NetworkModule networkModule, LifecycleModule lifecycleModule) {
        this.appComponent = appComponent;
        this.modules = new Object[] {scopeModule, dataModule, coreModule, supportModule, workModule,
                helperModule, contextModule, uiModule, extraModule, networkModule, lifecycleModule};
    }
}
