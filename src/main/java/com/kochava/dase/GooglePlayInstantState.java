/*
 * Lists the three Google Play Instant states: instant, full, or disabled.
 */
package com.kochava.dase;

enum  GooglePlayInstantState {
  ENABLED_INSTANT,
  ENABLED_FULL,
  DISABLED
}
