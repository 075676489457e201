/*
 * Declares a completion signal and a callback carrying a success flag.
 */
package com.kochava.dase;

interface StateCallback {
  void onComplete();

  void onResult(boolean success);
}
