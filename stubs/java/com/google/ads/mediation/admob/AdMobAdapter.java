package com.google.ads.mediation.admob;

/**
 * Stand-in for the AdMob SDK's AdMobAdapter: only names the network whose extras an ad request
 * carries.
 */
public final class AdMobAdapter {
}
