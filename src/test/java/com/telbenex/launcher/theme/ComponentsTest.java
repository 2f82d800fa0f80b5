/*
 * Reads the receivers and services the manifest declares and checks that they are exactly five
 * EmptyReceiver classes and nine NullBindService classes in this test's package, numbered One to
 * Nine. Each receiver must get through onReceive with a bare Intent, and each service, once
 * created, must return null from onBind.
 */
package com.telbenex.launcher.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {
    private static final String[] NUMBERS = {
            "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine"};

    @Test
    public void componentsAreDeclaredAndDoNothing() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                PackageManager.GET_RECEIVERS | PackageManager.GET_SERVICES);
        Set<String> declared = new HashSet<String>();
        for (ComponentInfo c : info.receivers) {
            declared.add(c.name);
        }
        for (ComponentInfo c : info.services) {
            declared.add(c.name);
        }
        // 14 is 5 receivers plus 9 services; since each of those names is asserted below, no other
        // receiver or service can be declared.
        assertEquals(14, declared.size());
        String prefix = getClass().getPackage().getName() + ".";
        for (int i = 0; i < NUMBERS.length; i++) {
            // Only the first five numbers have a receiver; all nine have a service.
            if (i < 5) {
                String receiver = prefix + "EmptyReceiver" + NUMBERS[i];
                assertTrue(receiver, declared.contains(receiver));
                ((BroadcastReceiver) Class.forName(receiver).newInstance())
                        .onReceive(context, new Intent());
            }
            String service = prefix + "NullBindService" + NUMBERS[i];
            assertTrue(service, declared.contains(service));
            // create() runs onCreate first, so onBind is checked on a service that has been
            // through its creation.
            Service created = Robolectric.buildService(
                    Class.forName(service).asSubclass(Service.class)).create().get();
            assertNull(created.onBind(new Intent()));
        }
    }
}
