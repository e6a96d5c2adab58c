/*
 * Checks when and how MultiCraft2021 shows ads, judged by the log lines that the ad SDK classes
 * write. Each test starts the app through Launch, moves the main looper's clock with Launch.play
 * and then counts lines. shown() collects the lines written whenever an ad is shown, and logged
 * counts the lines that contain a text. The network state set through Launch.online decides
 * whether loads succeed and whether Unity is ready, which in turn decides whether a Unity
 * placement or an AdMob ad with a loading dialog is used.
 */
package com.lanterix.craftingbuilding.mastermulticraft21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MultiCraft2021Test {
 /** The stand-ins' lines for each ad shown so far: "<kind> shown: <unit>" or "Showing placement <id>". */
 private static List<String> shown() {
  List<String> lines = new ArrayList<>();
  // Robolectric clears the log between tests, so the counts start from zero in each test.
  for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
   if (item.msg.contains(" shown: ") || item.msg.startsWith("Showing placement ")) {
    lines.add(item.msg);
   }
  }
  return lines;
 }

 /**
  * Counts lines, not occurrences: a line holding the text twice counts once.
  */
 private static int logged(String text) {
  int lines = 0;
  for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
   lines += item.msg.contains(text) ? 1 : 0;
  }
  return lines;
 }

 @Test
 public void startLoadsBothAdMobAdsAndInitializesUnity() throws Exception {
  Launch.start();
  // The default shadow network is connected, so each load succeeds on its first try.
  assertEquals(1, logged("InterstitialAd loaded"));
  assertEquals(1, logged("RewardedAd loaded"));
  assertTrue(UnityAds.isReady("video"));
  // 9.9 s is just short of the ten-second first ad that the next test checks.
  Launch.play(9.9);
  assertEquals(List.of(), shown());
 }

 @Test
 public void firstAdAtTenSecondsIsAUnityPlacementWhileUnityIsReady() throws Exception {
  Launch.start();
  // At exactly 10 s Unity is ready, so a placement is shown without any loading dialog.
  Launch.play(10);
  assertEquals(1, shown().size());
  assertTrue(shown().get(0).startsWith("Showing placement "));
  assertFalse(Launch.dialogShowing());
 }

 @Test
 public void unityNotReadyAtTenSecondsShowsTheAdMobAdLoadedAtStartAndTheReloadFails() throws Exception {
  Launch.start();
  // Going offline after start leaves the AdMob ads loaded at start but makes Unity not ready, so
  // the AdMob path is taken; 11 s also covers the dialog's delay before the ad, which is at most
  // 0.6 s.
  Launch.online(false);
  Launch.play(11);
  assertEquals(1, shown().size());
  assertTrue(shown().get(0).contains(" shown: "));
  // The reload that follows the shown ad fails once, since the network is still down.
  assertEquals(1, logged("Network error"));
 }

 @Test
 public void rotationShowsOneAdEvery90To120SecondsInCyclesOfThreeSteps() throws Exception {
  MultiCraft2021 app = (MultiCraft2021) Launch.start().get();
  // At 89.9 s only the ten-second ad has shown; by 121 s a second one has, and count reads 1.
  Launch.play(89.9);
  assertEquals(1, shown().size());
  Launch.play(31.1);
  assertEquals(2, shown().size());
  assertEquals(1, app.count);
  Launch.play(120);
  assertEquals(3, shown().size());
  // The third ad is an AdMob ad even though the network is up.
  assertTrue(shown().get(2).contains(" shown: "));
  Launch.play(120);
  assertEquals(4, shown().size());
  // After the fourth ad count is back at 0, which fits a cycle of three steps.
  assertEquals(0, app.count);
 }

 @Test
 public void loadingDialogIsOpenAroundAnAdMobAdWhichIsReloadedAfterItCloses() throws Exception {
  ActivityController<? extends Activity> app = Launch.start();
  Launch.online(false);
  // Offline at 10 s forces the AdMob path, which opens the dialog before the ad.
  Launch.play(10);
  // Back online before the ad shows, so the reload after it closes succeeds.
  Launch.online(true);
  assertTrue(Launch.dialogShowing());
  assertEquals(0, shown().size());
  Launch.play(0.6);
  assertEquals(1, shown().size());
  app.pause(); // the ad's own screen covers the game
  String kind = shown().get(0).split(" ")[0];
  // Two loads of that kind: the one at start and the reload after dismissal.
  assertEquals(2, logged(kind + " loaded"));
  assertEquals(kind.equals("RewardedAd") ? 1 : 0, logged("The user earned the reward."));
  // The dialog outlives the ad: it is still open 5.3 s after it opened and is gone by 5.5 s.
  Launch.play(4.7);
  assertTrue(Launch.dialogShowing());
  Launch.play(0.2);
  assertFalse(Launch.dialogShowing());
 }

 @Test
 public void loadingDialogSaysLoadingAdsInWhiteUnderASpinnerWithoutTitleAndCannotBeCancelled() throws Exception {
  Launch.start();
  // Offline forces the AdMob path, the only one with a loading dialog.
  Launch.online(false);
  Launch.play(10);
  Dialog dialog = ShadowDialog.getLatestDialog();
  assertTrue(dialog instanceof DialogLoading);
  assertFalse(shadowOf(dialog).isCancelable());
  assertTrue(dialog.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
  assertEquals(Color.TRANSPARENT, ((ColorDrawable) dialog.getWindow().getDecorView().getBackground()).getColor());
  // The content view's first child is the dialog's root; the spinner is its first child and the
  // text its second.
  ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
  ProgressBar spinner = (ProgressBar) root.getChildAt(0);
  TextView text = (TextView) root.getChildAt(1);
  assertEquals("Loading Ads...", text.getText().toString());
  assertEquals(Color.WHITE, text.getCurrentTextColor());
  // getRule gives the anchor id, so the text is laid out directly below the spinner.
  assertEquals(spinner.getId(), ((RelativeLayout.LayoutParams) text.getLayoutParams()).getRule(RelativeLayout.BELOW));
 }

 @Test
 public void pauseCancelsEveryScheduledAdAndResumeStartsTheRotationAgain() throws Exception {
  ActivityController<? extends Activity> app = Launch.start();
  Launch.play(5);
  // Paused at 5 s, before the first ad is due, so nothing shows in the next 400 s.
  app.pause();
  Launch.play(400);
  assertEquals(0, shown().size());
  app.resume();
  // Only one ad shows in the 121 s after resume, where a fresh start has shown two by then.
  Launch.play(121);
  assertEquals(1, shown().size());
 }

 @Test
 public void withoutNetworkTheLoadsFailAndAreLoggedAndNoAdOrDialogShows() throws Exception {
  // Offline before start, so both AdMob loads and Unity's initialization fail.
  Launch.online(false);
  ActivityController<? extends Activity> app = Launch.start();
  assertEquals(2, logged("Network error"));
  assertFalse(UnityAds.isReady("video"));
  Launch.play(400);
  assertEquals(0, shown().size());
  // No ad slot ever opens the loading dialog when nothing is loaded.
  assertNull(ShadowDialog.getLatestDialog());
  // The missing ads do not make the activity finish.
  assertFalse(app.get().isFinishing());
 }
}
