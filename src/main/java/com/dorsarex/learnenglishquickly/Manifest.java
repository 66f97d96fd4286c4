/*
 * Holds the app's package-scoped C2D_MESSAGE permission name as a constant.
 */
package com.dorsarex.learnenglishquickly;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String C2D_MESSAGE="com.dorsarex.learnenglishquickly.permission.C2D_MESSAGE";
  }
}
