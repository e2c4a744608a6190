/*
 * Holds shared string keys for the portrait frame, landscape frame and rate-us dialog.
 */
package com.gardatix.lovelocketframes.common;

public interface ConstantValue {
    String PORTRAIT_FRAME = "app_portrait_frame";
    String LANDSCAPE_FRAME = "app_landscape_frame";
    String RATE_US_DIALOG = "rate_us";
}
