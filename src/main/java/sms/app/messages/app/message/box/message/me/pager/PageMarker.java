/*
 * Empty interface; implementers take on no members.
 */
package sms.app.messages.app.message.box.message.me.pager;

public interface PageMarker {}
