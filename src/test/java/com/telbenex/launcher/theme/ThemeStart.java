/*
 * Starts the app through the launch intent the package manager builds from the manifest, runs that
 * activity's lifecycle, prints what the screen holds and saves a drawing of it. QualifiersConfig
 * applies the qualifiers before the application starts, and start.returning calls InitHelper.init
 * before the activity is built, so the run shows either the first-launch or the returning screen.
 */
package com.telbenex.launcher.theme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bat.black.panther.theme.robot.R;

import com.telbenex.base.util.FeatureSwitch;
import com.telbenex.launcher.cmbase.utils.InitHelper;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.pluginapi.config.GlobalConfigProvider;
import org.robolectric.util.inject.Supersedes;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does, from the manifest's launcher intent, prints what the screen
 * shows and writes a picture of it to target/theme-intro.png. Run with
 * mvn -q test -Dtest=ThemeStart [-Dstart.returning=true] [-Dstart.qualifiers=de-rDE]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeStart {

    /**
     * Robolectric's global configuration, named in META-INF/services: the qualifiers of
     * -Dstart.qualifiers, so that the application starts under them. Unset, it is the default.
     */
    @Supersedes(RobolectricTestRunner.DeprecatedTestRunnerDefaultConfigProvider.class)
    public static class QualifiersConfig implements GlobalConfigProvider {
        @Override
        public Config get() {
            return new Config.Builder()
                    .setQualifiers(System.getProperty("start.qualifiers", "")).build();
        }
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Boolean.getBoolean is true only when the system property equals "true", ignoring case.
        if (Boolean.getBoolean("start.returning")) {
            InitHelper.init();
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent is passed on, so the activity sees the same action and categories
        // Android would give it.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class),
                launch).setup().get();

        System.out.println("locale: " + context.getResources().getConfiguration().getLocales().get(0));
        for (int id : new int[] {R.id.theme_name, R.id.theme_version, R.id.theme_author}) {
            System.out.println(context.getResources().getResourceEntryName(id) + ": "
                    + ((TextView) activity.findViewById(id)).getText());
        }
        System.out.println("previews: "
                + ((ViewGroup) activity.findViewById(R.id.theme_previews)).getChildCount());
        System.out.println("ad features on: " + FeatureSwitch.isEnabled(context));
        // The agree button is found only if the agreement view was inflated into the window.
        System.out.println("agreement shown: " + (activity.findViewById(R.id.agreement_agree) != null));

        // The decor view is measured and laid out at a fixed 480 by 800 so the picture has that
        // size whatever the qualifiers say; native graphics mode is what makes the drawing produce
        // real pixels.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The relative path resolves against the working directory, which under Maven is the
        // module root, where target already exists.
        File png = new File("target/theme-intro.png");
        FileOutputStream out = new FileOutputStream(png);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Closing flushes the PNG to disk before its path is printed.
        out.close();
        System.out.println("screen: " + png.getAbsolutePath());
    }
}
