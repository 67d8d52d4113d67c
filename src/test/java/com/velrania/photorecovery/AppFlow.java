package com.velrania.photorecovery;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;

import com.velrania.photorecovery.core.ImageScanner;
import com.velrania.photorecovery.core.PreferenceHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Walks the app the way a user does, each screen created from the intent the screen before it
 * started. Also gives each test fresh singletons, which outlive a test inside Robolectric.
 */
public final class AppFlow {
  private static final String[] AD_MANAGERS = {
    "FacebookInterstitialAdManager", "FacebookDuplicateInterstitialAdManager",
    "FacebookSecondaryInterstitialAdManager", "FacebookTertiaryInterstitialAdManager",
    "AdMobInterstitialAdManager", "AdMobFallbackInterstitialManager",
    "AdMobPrimaryInterstitialManager"
  };

  private AppFlow() {
  }

  /** Fresh ad managers, preferences and scanner, as after a new install. */
  public static void reset() throws Exception {
    for (String name : AD_MANAGERS) {
      setField(Class.forName("com.velrania.photorecovery.core." + name), null, "instance", null);
    }
    setField(PreferenceHelper.class, PreferenceHelper.getInstance(), "preferences", null);
    ImageScanner.getInstance().clear();
    ImageScanner.getInstance().setStopped(false);
  }

  static void setField(Class<?> type, Object target, String name, Object value) throws Exception {
    Field field = type.getDeclaredField(name);
    field.setAccessible(true);
    field.set(target, value);
  }

  static Object getField(Object target, String name) throws Exception {
    Field field = target.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return field.get(target);
  }

  static void idle(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /** Runs the main looper until the condition holds, for work on background threads. */
  static void waitFor(Callable<Boolean> condition) throws Exception {
    for (int i = 0; i < 500 && !condition.call(); i++) {
      Thread.sleep(10);
      idle(10);
    }
  }

  static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  static void grantStorage() {
    shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }

  /** The activity the given one started last, created and shown from that intent. */
  @SuppressWarnings("unchecked")
  static <T extends Activity> T follow(Activity from) throws Exception {
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertNotNull("no screen was opened", intent);
    return start(intent);
  }

  @SuppressWarnings("unchecked")
  static <T extends Activity> T start(Intent intent) throws Exception {
    Class<? extends Activity> type =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    T activity = (T) Robolectric.buildActivity(type, intent).setup().get();
    idle(0);
    return activity;
  }

  /** The launcher activity, resolved from the manifest as a phone resolves it. */
  static LauncherActivity splash() throws Exception {
    return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
  }

  /** The intro that the splash opens once it leaves. */
  static AppIntroActivity intro() throws Exception {
    LauncherActivity splash = splash();
    idle(3500);
    return follow(splash);
  }

  /** The main screen that Start on the intro opens. */
  static MainActivity main() throws Exception {
    AppIntroActivity intro = intro();
    intro.findViewById(com.photo.recovery.restore.deleted.photos.R.id.cv_start).performClick();
    idle(500);
    MainActivity main = follow(intro);
    while (shadowOf(main).getNextStartedActivity() != null) {
      // the home tab's permission request
    }
    return main;
  }

  /** A Play Store that opens market: links. */
  static void playStore() {
    ComponentName store = new ComponentName("com.android.vending", "Store");
    IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    filter.addDataScheme("market");
    shadowOf(app().getPackageManager()).addActivityIfNotPresent(store);
    shadowOf(app().getPackageManager()).addIntentFilterForActivity(store, filter);
  }

  /** The scan screen that the home tab's Scan opens, with the scan finished. */
  static ScanningActivity scan() throws Exception {
    grantStorage();
    MainActivity main = main();
    main.findViewById(com.photo.recovery.restore.deleted.photos.R.id.lv_scan_photos).performClick();
    idle(500);
    final ScanningActivity scan = follow(main);
    waitFor(() -> scan.binding.cardView.getVisibility() == android.view.View.VISIBLE);
    return scan;
  }

  /** The categories that Show photos on a finished scan opens. */
  static ImageCategoryActivity categories() throws Exception {
    ScanningActivity scan = scan();
    scan.findViewById(com.photo.recovery.restore.deleted.photos.R.id.cv_show_photos).performClick();
    idle(500);
    return follow(scan);
  }

  /** A photo of the given size under external storage, with the given age in minutes. */
  public static File photo(String path, int size, int minutesOld) throws Exception {
    File file = new File(Environment.getExternalStorageDirectory(), path);
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(new byte[size]);
    }
    file.setLastModified(System.currentTimeMillis() - minutesOld * 60000L);
    return file;
  }
}
