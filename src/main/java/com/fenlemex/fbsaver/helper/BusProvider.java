/*
 * Hands out one Otto Bus, created at class load and shared by every caller.
 */
package com.fenlemex.fbsaver.helper;

import com.squareup.otto.Bus;

public class BusProvider {
  private static final Bus bus = new Bus();
 
  public static Bus getInstance() {
    return bus;
  }
 
  private BusProvider() {
      // No instances.
  }
}
