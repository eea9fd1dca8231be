/*
 * Immutable pairing of an HttpRequest with an arbitrary Object value; both are set once in the
 * constructor and only read afterwards.
 */
package sms.app.messages.app.message.box.message.http;

public final class RequestArgument {
   private final HttpRequest request;
   private final Object value;

   public final HttpRequest getRequest() {
      return this.request;
   }

   public final Object getValue() {
      return this.value;
   }

   public RequestArgument(HttpRequest request, Object value) {
      this.request = request;
      this.value = value;
   }
}
