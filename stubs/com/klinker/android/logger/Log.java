// Stand-in for com.klinkerapps:logger:1.0.3 (com.klinker.android.logger.Log), used by
// com.klinkerapps:android-smsmms. The real AAR's manifest puts tools:node on <uses-sdk>, which the
// manifest merger refuses, so its one class is given here, handing on to android.util.Log.
package com.klinker.android.logger;

public class Log {
   public static final int VERBOSE = android.util.Log.VERBOSE;
   public static final int DEBUG = android.util.Log.DEBUG;
   public static final int INFO = android.util.Log.INFO;
   public static final int WARN = android.util.Log.WARN;
   public static final int ERROR = android.util.Log.ERROR;
   public static final int ASSERT = android.util.Log.ASSERT;

   /**
    * Both are empty here, while in the logger library they control its writing of logs to a file
    * at the given path; this stub sends every call straight to android.util.Log, whatever they
    * were given.
    */
   public static void setDebug(boolean debug) {
   }

   public static void setPath(String path) {
   }

   public static void e(String tag, String message) {
      android.util.Log.e(tag, message);
   }

   public static void e(String tag, String message, Throwable error) {
      android.util.Log.e(tag, message, error);
   }

   public static void v(String tag, String message) {
      android.util.Log.v(tag, message);
   }

   public static void v(String tag, String message, Throwable error) {
      android.util.Log.v(tag, message, error);
   }

   public static void d(String tag, String message) {
      android.util.Log.d(tag, message);
   }

   public static void d(String tag, String message, Throwable error) {
      android.util.Log.d(tag, message, error);
   }

   public static void i(String tag, String message) {
      android.util.Log.i(tag, message);
   }

   public static void i(String tag, String message, Throwable error) {
      android.util.Log.i(tag, message, error);
   }

   public static void w(String tag, String message) {
      android.util.Log.w(tag, message);
   }

   public static void w(String tag, String message, Throwable error) {
      android.util.Log.w(tag, message, error);
   }

   public static boolean isLoggable(String tag, int level) {
      return android.util.Log.isLoggable(tag, level);
   }
}
