// Stand-in for Play Asset Delivery's ExtractionForegroundService (com.google.android.play.core.assetpacks),
// not served here: there are no asset packs, so nothing is ever extracted and the service binds to nothing.
package com.google.android.play.core.assetpacks;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ExtractionForegroundService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
