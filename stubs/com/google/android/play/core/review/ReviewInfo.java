// Stands in for Play In-App Review's ReviewInfo (never produced: the stand-in has no Play Store).
package com.google.android.play.core.review;

public class ReviewInfo {
}
