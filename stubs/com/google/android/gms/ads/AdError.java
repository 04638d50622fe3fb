// Stand-in for Google Mobile Ads, which is not served here: there is no ad server, so no ad loads.
package com.google.android.gms.ads;

/**
 * Empty here; the library's AdError carries a code, message and domain.
 */
public class AdError {
}
