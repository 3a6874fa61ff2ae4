package com.google.ads;

/**
 * Stand-in for the ad SDK's ad type. Ads are a service that is not rebuilt here.
 */
public interface Ad {
}
