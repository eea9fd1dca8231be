/*
 * Holds a boolean setting named by a string key: an optional explicit value, a fixed default and a
 * mutable timestamp. Readers call resolveValue to get the effective flag rather than getValue,
 * which may be null.
 */
package sms.app.messages.app.message.box.message.http;

public final class CachedFlag {
   /**
    * Null means unset, so resolveValue falls back to defaultVal; for example, a null value with
    * default true yields true.
    */
   private Boolean value;
   private boolean defaultVal;
   /**
    * Starts at zero until setLastTS is called.
    */
   private long lastTS;
   private String key;

   // Falls back to the default when no value has been set.
   public final boolean resolveValue() {
      Boolean value = this.value;
      return value != null ? value : this.defaultVal;
   }

   public final Boolean getValue() {
      return this.value;
   }

   public final void setValue(Boolean value) {
      this.value = value;
   }

   public final boolean getDefaultValue() {
      return this.defaultVal;
   }

   public final long getLastTS() {
      return this.lastTS;
   }

   public final void setLastTS(long value) {
      this.lastTS = value;
   }

   public final String getKey() {
      return this.key;
   }

   public CachedFlag(boolean defaultVal, String key) {
      this.defaultVal = defaultVal;
      this.key = key;
   }
}
