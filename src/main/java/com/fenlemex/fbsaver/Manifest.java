/*
 * Declares the app's custom C2D_MESSAGE permission name as a string constant.
 */
package com.fenlemex.fbsaver;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.fenlemex.fbsaver.permission.C2D_MESSAGE";
  }
}
