// Stand-in for the Unity Ads 3 SDK (no ad service is reached).
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
 void onInitializationComplete();

 void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
