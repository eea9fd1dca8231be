package sms.app.messages.app.message.box.message.me.data;

/**
 * Declares no members, so implementing it adds no behavior.
 */
public interface SyncMarker {}
