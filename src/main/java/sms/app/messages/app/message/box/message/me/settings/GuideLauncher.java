/*
 * Runnable that opens GuideActivity from the settings activity and picks the intent setup by kind:
 * kind 0 applies IntentConfigurer.GUIDE_INTENT, and every other kind applies SECOND_GUIDE_INTENT.
 */
package sms.app.messages.app.message.box.message.me.settings;

import android.content.Intent;

import sms.app.messages.app.message.box.message.me.compose.IntentConfigurer;
import sms.app.messages.app.message.box.message.me.presenter.permissionguide.GuideActivity;
import sms.app.messages.app.message.box.message.me.presenter.setting.SettingsActivity;

public final class GuideLauncher implements Runnable {   
    public final SettingsActivity activity;
    /**
     * Chooses the guide variant; only 0 is matched explicitly, and any other value takes the
     * default branch.
     */
    public final int kind;

    public GuideLauncher(SettingsActivity settingsActivity, int i) {
        this.kind = i;        
        this.activity = settingsActivity;
    }   

    @Override
    public final void run() {
        int i = this.kind;
        SettingsActivity settingsActivity = this.activity;
        switch(i)
        {
            case 0:
                int i2 = SettingsActivity.DEFAULT_FLAG;
                IntentConfigurer configurer = IntentConfigurer.GUIDE_INTENT;
                Intent intent = new Intent(settingsActivity, GuideActivity.class);
                // The configurer is applied before startActivity, so whatever it sets on the
                // intent is in place when GuideActivity starts.
                configurer.invoke(intent);
                // Passing null as the options bundle starts the activity without extra launch
                // options.
                settingsActivity.startActivity(intent,  null);
                return;            
            default:
                int i3 = SettingsActivity.DEFAULT_FLAG;
                IntentConfigurer configurer1 = IntentConfigurer.SECOND_GUIDE_INTENT;
                Intent intent1 = new Intent(settingsActivity, GuideActivity.class);
                configurer1.invoke(intent1);
                settingsActivity.startActivity(intent1,  null);
                return;            
        }   
        
    }
}
