// Stand-in for the Google Mobile Ads SDK (no ad service is reached).
// What its interstitial and rewarded ads share: a load needs a connected network, and an ad shows once.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public abstract class FullScreenAd {
 private final String kind;
 private final String adUnitId;
 private FullScreenContentCallback callback;
 private boolean shown;

 protected FullScreenAd(String kind, String adUnitId) {
  this.kind = kind;
  this.adUnitId = adUnitId;
 }

 /** Loads the ad and returns null when the device's active network is connected, else the error that the load fails with. */
 protected LoadAdError load(Context context) {
  // Only the network is checked; the real SDK requests an ad from its server.
  NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
  if (network == null || !network.isConnected()) {
   return new LoadAdError("Network error: the device is offline.");
  }
  Log.i("Ads", kind + " loaded: " + adUnitId);
  return null;
 }

 public void setFullScreenContentCallback(FullScreenContentCallback callback) {
  this.callback = callback;
 }

 /** Shows the ad, which the user then closes; reward runs while it shows. */
 protected void present(Runnable reward) {
  FullScreenContentCallback callback = this.callback != null ? this.callback : new FullScreenContentCallback() {
  };
  if (shown) {
   callback.onAdFailedToShowFullScreenContent(new AdError("The ad has already been shown."));
   return;
  }
  shown = true;
  Log.i("Ads", kind + " shown: " + adUnitId);
  callback.onAdShowedFullScreenContent();
  reward.run();
  // Shows, rewards and dismisses in one call; a real ad stays up until the user closes it.
  callback.onAdDismissedFullScreenContent();
 }
}
