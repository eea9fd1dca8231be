/*
 * Three HTTP request verbs as plain constants, with no extra data or behavior.
 */
package sms.app.messages.app.message.box.message.http;

public enum HttpMethod {
   GET,
   POST,
   DELETE;
}
