/*
 * Serves as an ad listener that opens settings detail 10 of a SettingsMainFragment target. It also
 * serves as a state event that passes a StateController.Update target's flag to a listener.
 */
package app.listener;

import com.app.dialer.iosphonedialer.fragment.SettingsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;

import state.EventDispatcher;
import state.StateController;
import state.StateSource;

public final class SettingsAdListener implements AdsManager.InternalAdListener, EventDispatcher.Event  {
    public final Object target;

    public SettingsAdListener(Object target) {
        this.target = target;
    }

    /**
     * The kind argument is ignored, and both constructors only store target.
     */
    public SettingsAdListener(Object target, int kind) {
        this(target);
    }

    @Override
    public void onAdFinished() {
        SettingsMainFragment settingsMainFragment = (SettingsMainFragment) this.target;
        settingsMainFragment.openSettingDetails(10);
    }

    @Override
    public void invoke(StateSource.Listener listener) {

        listener.onFlagChanged(((StateController.Update) target).info.flag);
    }
}
