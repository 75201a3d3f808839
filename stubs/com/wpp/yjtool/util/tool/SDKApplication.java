// Stand-in for the ad, pay and redeem-code SDK's application base (the SDK is not rebuilt here):
// it keeps the application so that the SDK can read its switches from the manifest's meta-data.
package com.wpp.yjtool.util.tool;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class SDKApplication extends Application {
    static SDKApplication app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    public static Bundle metaData() {
        try {
            return app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
