/*
 * Records the app's sequence of screens and asserts nothing. Starting from the manifest's launch
 * intent, it creates each activity and runs the main looper in 100 ms steps until that activity
 * starts another. Once 2.9 s have passed, it prints the visible texts and saves a PNG. The walk
 * ends when a screen starts nothing within ten seconds.
 */
package com.velrania.photorecovery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, as a phone starts it: the launcher activity from the manifest, then each
 * screen that comes up, with its class, its visible texts and a PNG in target/screens/. Run it with
 * mvn -B test -Dtest=AppStart; it asserts nothing and the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppStart {

  @Test
  public void start() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    File screens = new File("target/screens");
    screens.mkdirs();
    // n numbers the screens in the file names, so the first screen is saved as 1-<simple class
    // name>.png.
    for (int n = 1; intent != null; n++) {
      Class<? extends Activity> type =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      // Measured before setup, so the 2.9 s include creation; with 100 ms steps, the shot comes on
      // the first step at or past that time.
      long shotAt = SystemClock.uptimeMillis() + 2900;
      Activity activity = Robolectric.buildActivity(type, intent).setup().get();
      // Cleared so that the outer loop stops unless this screen starts another.
      intent = null;
      boolean shown = false;
      for (int step = 0; step < 100 && intent == null; step++) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A screen that moves on before 2.9 s gets no PNG or text line, because the inner loop
        // ends as soon as it starts an activity.
        if (!shown && SystemClock.uptimeMillis() >= shotAt) {
          show(activity, new File(screens, n + "-" + type.getSimpleName() + ".png"));
          shown = true;
        }
        // getNextStartedActivity removes the intent it returns, so each started screen is followed
        // only once.
        intent = shadowOf(activity).getNextStartedActivity();
      }
    }
  }

  private static void show(Activity activity, File png) throws Exception {
    View root = activity.getWindow().getDecorView();
    List<String> texts = new ArrayList<>();
    collectTexts(root, texts);
    System.out.println(activity.getClass().getName() + " " + texts);
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("  " + png);
  }

  private static void collectTexts(View view, List<String> texts) {
    // A hidden view hides its whole subtree, so any text under it is skipped.
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectTexts(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }
}
