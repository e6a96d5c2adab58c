// Stand-in for the Google Mobile Ads SDK (no ad service is reached).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
 private RewardedAd(String adUnitId) {
  super("RewardedAd", adUnitId);
 }

 /**
  * Calls back at once; the real load is asynchronous.
  */
 public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
  RewardedAd ad = new RewardedAd(adUnitId);
  LoadAdError error = ad.load(context);
  if (error == null) {
   callback.onAdLoaded(ad);
  } else {
   callback.onAdFailedToLoad(error);
  }
 }

 public void show(Activity activity, OnUserEarnedRewardListener listener) {
  // Always grants the reward, which the real SDK grants only when the ad is watched.
  present(() -> listener.onUserEarnedReward(new RewardItem()));
 }
}
