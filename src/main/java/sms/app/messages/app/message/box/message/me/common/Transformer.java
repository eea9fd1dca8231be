/*
 * Single-method contract that maps one untyped object to another.
 */
package sms.app.messages.app.message.box.message.me.common;

public interface Transformer {
    Object apply(Object obj);
}
