/*
 * Drives the app under Robolectric through a list of steps read from the system property steps,
 * separated by commas, or a default list when the property is unset. start builds the launcher
 * activity from the package manager's launch intent and keeps its controller. pause and resume act
 * on that controller, so they need start to have run first. play advances the main looper's clock
 * so that due tasks run, and online or offline swaps the active network that the ad SDK classes
 * check. The test class reuses these static helpers.
 */
package com.lanterix.craftingbuilding.mastermulticraft21;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/** Starts the app as Android's launcher does, with Robolectric as the host, and carries out the steps in -Dsteps. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
 /** The activity that the manifest's launcher entry names, taken through create, start and resume. */
 static ActivityController<? extends Activity> start() throws ClassNotFoundException {
  Context context = RuntimeEnvironment.getApplication();
  // The launch intent comes from the manifest's launcher entry; with no such entry it is null and
  // the next line throws.
  Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
  // asSubclass throws ClassCastException when the named class is not an Activity.
  Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
  return Robolectric.buildActivity(activity, intent).setup();
 }

 static void play(double seconds) {
  // Runs every main-looper task due within the span while moving the clock; seconds round to whole
  // milliseconds, so 9.9 gives 9900 ms and 0.0004 gives 0.
  shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
 }

 static boolean dialogShowing() {
  // The latest dialog is kept even after it is dismissed, hence the isShowing check; null means
  // none was shown in this test.
  Dialog dialog = ShadowDialog.getLatestDialog();
  return dialog != null && dialog.isShowing();
 }

 /** The device's network goes up or down. */
 static void online(boolean up) {
  ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
  // Up installs a connected Wi-Fi network info; down installs none, which the ad classes read as
  // offline.
  shadowOf(network).setActiveNetworkInfo(up ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
          ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
 }

 @Test
 public void run() throws Exception {
  // Sends log lines to standard output so ad and SDK messages appear between the step markers.
  ShadowLog.stream = System.out;
  ActivityController<? extends Activity> app = null;
  // Each step is trimmed and split on runs of spaces, so "play  130" still works; an empty
  // property gives one empty step, which throws as unknown.
  for (String step : System.getProperty("steps", "start, play 130, pause, play 300, resume, play 130").split(",")) {
   step = step.trim();
   System.out.println("== " + step);
   String[] words = step.split(" +");
   if (step.equals("start")) {
    app = start();
   } else if (words[0].equals("play") && words.length == 2) {
    // play takes exactly one number; a non-number makes parseDouble throw NumberFormatException.
    play(Double.parseDouble(words[1]));
    System.out.println("loading dialog showing: " + dialogShowing());
   } else if (step.equals("pause")) {
    // app stays null until start has run, so pause or resume before start throws
    // NullPointerException.
    app.pause();
   } else if (step.equals("resume")) {
    app.resume();
   } else if (step.equals("offline")) {
    online(false);
   } else if (step.equals("online")) {
    online(true);
   } else {
    throw new IllegalArgumentException("unknown step: " + step);
   }
  }
 }
}
