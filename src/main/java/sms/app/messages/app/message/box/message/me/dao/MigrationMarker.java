/*
 * Empty interface with no members, so implementing it adds nothing.
 */
package sms.app.messages.app.message.box.message.me.dao;

public interface MigrationMarker {

}
