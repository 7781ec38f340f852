// Stand-in for play-services-location: only the members this project calls.
package com.google.android.gms.location;

/** The locations of one delivery. */
public final class LocationResult {
}
