// Stand-in for the Google Mobile Ads SDK (no ad service is reached).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd extends FullScreenAd {
 private InterstitialAd(String adUnitId) {
  super("InterstitialAd", adUnitId);
 }

 /**
  * Calls back at once and ignores the request; the real load is asynchronous.
  */
 public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
  InterstitialAd ad = new InterstitialAd(adUnitId);
  LoadAdError error = ad.load(context);
  if (error == null) {
   callback.onAdLoaded(ad);
  } else {
   callback.onAdFailedToLoad(error);
  }
 }

 public void show(Activity activity) {
  present(() -> {
  });
 }
}
