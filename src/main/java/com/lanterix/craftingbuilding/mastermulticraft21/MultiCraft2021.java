/*
 * Wraps the inherited game activity so that full-screen ads from Google Mobile Ads and Unity Ads
 * appear on a timer while it runs. onCreate initializes both networks and tries one random ad
 * after ten seconds. onResume starts showUA, a self-rescheduling loop that picks an ad type from a
 * three-step cycle kept in count. The Google ads are held in fields and reloaded after each
 * dismissal or failed show, and each Google show is preceded by a non-cancelable loading dialog.
 * onPause clears the shared handler, which stops the loop until the next resume.
 */
package com.lanterix.craftingbuilding.mastermulticraft21;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.SurfaceHolder;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.mojang.minecraftpe.MainActivity;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Random;

public class MultiCraft2021 extends MainActivity implements IUnityAdsListener {
 private InterstitialAd interstitialAd;
 private RewardedAd rewardedAd;
 private static final String TAG = "MULTI";
 /**
  * A new dialog is created on every showDia call, and hideDia dismisses whichever one is current.
  */
 DialogLoading diLoading;
 boolean isLoading;
 private static final String AD_UNIT_INTER_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
 private static final String AD_UNIT_VIDEO_ID = "YOUR_REWARDED_AD_UNIT_ID";
 private Handler handler;
 /**
  * Position in showUA's cycle: it goes 1, 2, 3, then resets to 0. It is not reset on pause, so the
  * cycle resumes where it left off.
  */
 int count = 0;


 @Override
 public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  try {
   handler = new Handler();
   initAd();
   // Ten seconds after creation, one ad is tried. Half the time this is the Unity rewarded
   // placement, or the Google rewarded ad if that placement is not ready. Otherwise it is the
   // Unity video placement, or the Google interstitial if that placement is not ready.
   handler.postDelayed(new Runnable() {
    @Override
    public void run() {
     if (new Random().nextBoolean()) {
      if (UnityAds.isReady("rewardedVideo")) {
       UnityAds.show(MultiCraft2021.this, "rewardedVideo");
      } else {
       showVideo();
      }
     } else {
      if (UnityAds.isReady("video")) {

       UnityAds.show(MultiCraft2021.this, "video");
      } else {

       showInter();
      }

     }
    }
   }, 10000);
  } catch (Exception e) {
  }

 }


 private void showUA() {
  try {
   runOnUiThread(new Runnable() {
    @Override
    public void run() {
     // The delay is 90,000 ms plus 0 to 29,999 ms, so each tick comes between 90 and just under
     // 120 seconds after the last.
     int time = 90000+new Random().nextInt(30000);
     handler.postDelayed(new Runnable() {
      @Override
      public void run() {
       // Each tick advances the cycle. The three ifs below test count in turn, and because the
       // third resets it to 0, only one branch fires per tick.
       count++;
       if (count == 1) {
        // Half of the first-step ticks go to the Google interstitial. The other half split evenly
        // between the rewarded path and the video path, and each falls back to a Google ad when
        // Unity is not ready.
        if (new Random().nextBoolean()) {
         showInter();
        } else {
         if (new Random().nextBoolean()) {
          if (UnityAds.isReady("rewardedVideo")) {
           UnityAds.show(MultiCraft2021.this, "rewardedVideo");
          } else {
           showVideo();
          }
         } else {
          if (UnityAds.isReady("video")) {

           UnityAds.show(MultiCraft2021.this, "video");
          } else {

           showInter();
          }
         }
        }
       }
       if (count == 2) {
        if (new Random().nextBoolean()) {
         showInter();
        } else {
         showVideo();
        }
       }
       if (count == 3) {
        count=0;
        if (new Random().nextBoolean()) {
         if (UnityAds.isReady("video")) {

          UnityAds.show(MultiCraft2021.this, "video");
         } else {

          showInter();
         }

        } else {
         showInter();
        }
       }
       // Schedules the next tick, keeping the loop alive until onPause removes the handler's
       // callbacks.
       showUA();
      }

     }, time);
    }
   });
  } catch (Exception e) {
  }
 }

 private void initAd() {
  try {
   runOnUiThread(new Runnable() {
    @Override
    public void run() {
      // Both Google ads are requested only after initialization completes.
      MobileAds.initialize(MultiCraft2021.this, new OnInitializationCompleteListener() {
       @Override
       public void onInitializationComplete(InitializationStatus initializationStatus) {
        loadInter();
        loadRewardedAd();
       }
      });
     UnityAds.addListener(MultiCraft2021.this);
     // The false argument turns Unity test mode off, and both initialization results are ignored.
     UnityAds.initialize(MultiCraft2021.this, "YOUR_UNITY_GAME_ID", false, new IUnityAdsInitializationListener() {

      @Override
      public void onInitializationComplete() {
      }

      @Override
      public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {

      }
     });
    }
   });
  } catch (Exception e) {
  }
 }

 private void loadInter() {
  try {
   runOnUiThread(new Runnable() {
    @Override
    public void run() {
     // Load the InterstitialAd and keep it once loaded.
     AdRequest adRequest = new AdRequest.Builder().build();
     InterstitialAd.load(MultiCraft2021.this, AD_UNIT_INTER_ID, adRequest, new InterstitialAdLoadCallback() {
      @Override
      public void onAdLoaded(@NonNull InterstitialAd interstitialAdd) {
       // The ad is kept until showInter's callback clears it after a dismissal or a failed show. A
       // failed load leaves the field null, so showInter does nothing until a later load succeeds.
       interstitialAd = interstitialAdd;
       Log.i(TAG, "InterstitialAd onAdLoaded");
      }

      @Override
      public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
       Log.i(TAG, loadAdError.getMessage());
       interstitialAd = null;
      }
     });
    }
   });
  } catch (Exception e) {
  }
 }

 private void loadRewardedAd() {
  try {
   runOnUiThread(new Runnable() {
    @Override
    public void run() {
     // Skips the request while an ad is already held, so a loaded rewarded ad is never replaced.
     if (rewardedAd == null) {
      isLoading = true;
      AdRequest adRequest = new AdRequest.Builder().build();
      RewardedAd.load(
              MultiCraft2021.this, AD_UNIT_VIDEO_ID,
              adRequest, new RewardedAdLoadCallback() {
               @Override
               public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(TAG, loadAdError.getMessage());
                rewardedAd = null;

                isLoading = false;
               }

               @Override
               public void onAdLoaded(@NonNull RewardedAd rewardedAdd) {
                rewardedAd = rewardedAdd;

                isLoading = false;
               }
              });
     }
    }
   });
  } catch (Exception e) {
  }

 }

 private void showInter() {
  try {
   runOnUiThread(new Runnable() {
    @Override
    public void run() {
     // With no loaded interstitial, this does nothing and shows no dialog.
     if (interstitialAd != null) {
      interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
       @Override
       public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        interstitialAd = null;
        Log.d("TAG", "InterstitialAd onAdDismissedFullScreenContent.");
        loadInter();
       }

       @Override
       public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        interstitialAd = null;
        loadInter();
        // After a failed show, the Unity video placement is tried as a fallback if it is ready.
        if (UnityAds.isReady("video")) {

         UnityAds.show(MultiCraft2021.this, "video");
        }
        Log.d("TAG", "InterstitialAd The ad failed to show.");
       }

       @Override
       public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("TAG", "InterstitialAd The ad was shown.");
       }
      });
      // The dialog appears at once and the ad is shown 600 ms later. The dialog is dismissed about
      // 5,400 ms after it appears: 5,000 ms here plus 400 ms in hideDia.
      showDia();
      // This runnable sits on the shared handler, so a pause within 600 ms cancels the show. The
      // dismissal below uses its own Handler and still runs.
      handler.postDelayed(new Runnable() {
       @Override
       public void run() {
        interstitialAd.show(MultiCraft2021.this);
       }
      }, 600);

      new Handler().postDelayed(new Runnable() {
       @Override
       public void run() {
        hideDia();
       }
      }, 5000);

     }
    }
   });
  } catch (Exception e) {
  }
 }

 private void showVideo() {
  try {
   runOnUiThread(new Runnable() {
    @Override
    public void run() {
     // Follows the same flow as showInter, but for the rewarded ad. Nothing happens when no ad is
     // loaded, and the earned reward is only logged.
     if (rewardedAd != null) {
      rewardedAd.setFullScreenContentCallback(
              new FullScreenContentCallback() {
               @Override
               public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d(TAG, "RewardedAd onAdShowedFullScreenContent");
               }

               @Override
               public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.d(TAG, "RewardedAd onAdFailedToShowFullScreenContent");
                // Don't forget to set the ad reference to null so you
                // don't show the ad a second time.
                rewardedAd = null;
                // The field must be cleared before reloading, because loadRewardedAd only sends a
                // request when rewardedAd is null.
                loadRewardedAd();
                if (UnityAds.isReady("video")) {

                 UnityAds.show(MultiCraft2021.this, "video");
                }
               }

               @Override
               public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                rewardedAd = null;
                Log.d(TAG, "RewardedAd onAdDismissedFullScreenContent");
                loadRewardedAd();
               }

              });

      showDia();
      handler.postDelayed(new Runnable() {
       @Override
       public void run() {
        rewardedAd.show(MultiCraft2021.this, new OnUserEarnedRewardListener() {
         @Override
         public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
          Log.d("TAG", "The user earned the reward.");
         }
        });
       }
      }, 600);
      new Handler().postDelayed(new Runnable() {
       @Override
       public void run() {
        hideDia();
       }
      }, 5000);

     }
    }
   });
  } catch (Exception e) {
  }
 }

 private void showDia() {
  try {
   runOnUiThread(new Runnable() {
    @Override
    public void run() {
     diLoading = new DialogLoading(MultiCraft2021.this);
     // A transparent window background leaves only the spinner and label visible.
     diLoading.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
     // The dialog is not cancelable, so back cannot close it; only hideDia dismisses it.
     diLoading.setCancelable(false);
     diLoading.show();
    }
   });
  } catch (Exception e) {
  }
 }

 private void hideDia() {
  try {
   runOnUiThread(new Runnable() {
    @Override
    public void run() {
     new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
       // Dismisses the most recently created dialog, 400 ms after hideDia was called.
       diLoading.dismiss();
      }
     }, 400);
    }
   });
  } catch (Exception e) {
  }
 }

 @Override
 protected void onResume() {
  super.onResume();
  try {
   // Makes sure a handler exists before restarting the ad loop on each resume.
   if (handler == null) {
    handler = new Handler();
   }
   showUA();
  } catch (Exception e) {
  }
 }

 @Override
 protected void onPause() {
  super.onPause();
  try {
   if (handler != null) {
    // Passing null removes every pending runnable on this handler, which ends the showUA loop and
    // any pending delayed ad shows. Runnables posted to separate Handler instances, such as the
    // dialog dismissals, still run.
    handler.removeCallbacksAndMessages(null);
   }
  } catch (Exception e) {
  }
 }

 @Override
 public void onPointerCaptureChanged(boolean hasCapture) {

 }

 @Override
 public void surfaceRedrawNeededAsync(SurfaceHolder surfaceHolder, Runnable runnable) {

 }

 /**
  * Unity ad events are received but ignored here.
  */
 @Override
 public void onUnityAdsReady(String s) {

 }



 @Override
 public void onUnityAdsStart(String s) {

 }

 @Override
 public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {


 }

 @Override
 public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

 }


}
