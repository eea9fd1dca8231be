/*
 * Activity-result callback that passes each ActivityResult to a static handler on SettingsActivity
 * chosen by kind: 0 goes to onDefaultAppResult, and any other kind goes to
 * onAlarmPermissionResult.
 */
package sms.app.messages.app.message.box.message.me.settings;

import androidx.activity.result.ActivityResult;

import androidx.activity.result.ActivityResultCallback;
import sms.app.messages.app.message.box.message.me.presenter.setting.SettingsActivity;

public final class SettingsResultCallback implements ActivityResultCallback<ActivityResult> {    
    public final SettingsActivity activity;
    /**
     * Set once in the constructor, so each instance always sends its results to the same handler.
     */
    public final int kind;

    public SettingsResultCallback(SettingsActivity settingsActivity, int i) {
        this.kind = i;
        this.activity = settingsActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        int i = this.kind;
        SettingsActivity settingsActivity = this.activity;
        switch (i) {            
            case 0:
                SettingsActivity.onDefaultAppResult(settingsActivity, (ActivityResult) obj);
                return;
            default:
                SettingsActivity.onAlarmPermissionResult(settingsActivity, (ActivityResult) obj);
                return;
        }        
    }   
}
