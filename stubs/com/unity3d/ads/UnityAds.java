// Stand-in for the Unity Ads 3 SDK (no ad service is reached).
// It initializes while the device's network is connected; a placement is ready while it is initialized and online.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class UnityAds {
 /**
  * Only COMPLETED; the real enum also has ERROR and SKIPPED.
  */
 public enum FinishState { COMPLETED }

 public enum UnityAdsError { SHOW_ERROR }

 public enum UnityAdsInitializationError { INTERNAL_ERROR }

 private static final List<IUnityAdsListener> listeners = new ArrayList<>();
 private static Context context;
 private static boolean initialized;

 public static void addListener(IUnityAdsListener listener) {
  listeners.add(listener);
 }

 /**
  * Reports at once from the network state; the real SDK initializes asynchronously.
  */
 public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
  UnityAds.context = context;
  initialized = online();
  if (initialized) {
   listener.onInitializationComplete();
  } else {
   listener.onInitializationFailed(UnityAdsInitializationError.INTERNAL_ERROR, "No network connection");
  }
 }

 public static boolean isReady(String placementId) {
  // Follows the live network, not whether a placement has loaded.
  return initialized && online();
 }

 public static void show(Activity activity, String placementId) {
  boolean ready = isReady(placementId);
  if (ready) {
   Log.i("UnityAds", "Showing placement " + placementId);
  }
  for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
   if (ready) {
    listener.onUnityAdsStart(placementId);
    listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
   } else {
    listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement " + placementId + " is not ready");
   }
  }
 }

 private static boolean online() {
  NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
  return network != null && network.isConnected();
 }
}
