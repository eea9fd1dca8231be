/*
 * Single-method callback handed an HttpRequest, so a lambda can implement it.
 */
package sms.app.messages.app.message.box.message.http;

public interface ResultCallback {
   void onResult(HttpRequest req);
}
