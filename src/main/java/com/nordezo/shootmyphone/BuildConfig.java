package com.nordezo.shootmyphone;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
