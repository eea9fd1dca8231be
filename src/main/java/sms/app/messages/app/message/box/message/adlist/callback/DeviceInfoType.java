/*
 * Lists seven kinds of device and app detail as plain constants with no attached data.
 */
package sms.app.messages.app.message.box.message.adlist.callback;

public enum DeviceInfoType {
    DEVICE_TYPE,
 DEVICE_VERSION,
 APP_NAME,
 DEVICE_SYSTEM_VERSION,
 DEVICE_LANGUAGE,
 DEVICE_TIME_ZONE,
 DEVICE_ROOTED_OR_NOT;

    DeviceInfoType() {
    }
}
