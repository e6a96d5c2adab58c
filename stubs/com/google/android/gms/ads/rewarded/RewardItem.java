// Stand-in for the Google Mobile Ads SDK (no ad service is reached).
package com.google.android.gms.ads.rewarded;

/**
 * Empty, with no amount or type, unlike the real reward item.
 */
public class RewardItem {
}
