package sms.app.messages.app.message.box.message.me.settings;

import android.view.View;

import sms.app.messages.app.message.box.message.me.presenter.setting.SettingsActivity;

public final class SettingsClickListener implements View.OnClickListener {    
    public final SettingsActivity activity;
    public final int kind;

    public SettingsClickListener(SettingsActivity settingsActivity, int i) {
        this.kind = i;
        this.activity = settingsActivity;
    }    

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        SettingsActivity settingsActivity = this.activity;
        switch (i) {            
            case 0:
                // kind 0 calls SettingsActivity.requestDefaultAppOrPermissions, and any other kind
                // calls dispatchBackPress.
                SettingsActivity.requestDefaultAppOrPermissions(settingsActivity);
                return;
            default:
                SettingsActivity.dispatchBackPress(settingsActivity);
                return;
        }        
    }
}
