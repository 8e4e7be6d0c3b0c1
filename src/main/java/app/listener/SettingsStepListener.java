/*
 * Serves as an ad listener that opens settings detail 4 of a SettingsMainFragment target. As a
 * state event it hands a StateController.Update target's reason and value to the listener's
 * onValueChanged. The cast in each method fails if target is the other type.
 */
package app.listener;

import com.app.dialer.iosphonedialer.fragment.SettingsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;

import state.EventDispatcher;
import state.StateController;
import state.StateSource;

public final class SettingsStepListener implements AdsManager.InternalAdListener, EventDispatcher.Event {
    public final Object target;

    public SettingsStepListener(Object target) {
        this.target = target;
    }

    @Override
    public void onAdFinished() {
        SettingsMainFragment settingsMainFragment = (SettingsMainFragment) this.target;
        settingsMainFragment.openSettingDetails(4);
    }

    @Override
    public void invoke(StateSource.Listener listener) {
        StateController.Update update = (StateController.Update) target;
        listener.onValueChanged(update.reason, update.info.value);
    }
}
