package com.google.android.referrer;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app store's side of the install-referrer service. It answers over the binder
 * from referrers recorded in this process; nothing goes over the network, and nothing but a
 * caller of record() (a test) records one.
 */
public class StoreReferrerService extends Service {

    /** The params key that names the package whose referrer is asked for. */
    public static final String PACKAGE_NAME_KEY = "package_name";

    private static final Map<String, Bundle> referrers = new HashMap<String, Bundle>();

    public static void record(String packageName, Bundle referrer) {
        referrers.put(packageName, referrer);
    }

    private final InstallReferrerService.InstallReferrerStub stub =
            new InstallReferrerService.InstallReferrerStub() {
                @Override
                public Bundle getInstallReferrer(Bundle params) {
                    if (params == null) {
                        return null;
                    }
                    return referrers.get(params.getString(PACKAGE_NAME_KEY));
                }
            };

    @Override
    public IBinder onBind(Intent intent) {
        return stub;
    }
}
