package com.lanterix.craftingbuilding.mastermulticraft21;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
