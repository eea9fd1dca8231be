/*
 * Names seven kinds of device information as enum constants.
 */
package sms.app.messages.app.message.box.message.me.library;

public enum DeviceInfoType {
    DEVICE_TYPE,
    DEVICE_VERSION,
    DEVICE_MANUFACTURER,
    DEVICE_SYSTEM_VERSION,
    DEVICE_LANGUAGE,
    DEVICE_TIME_ZONE,
    DEVICE_ROOTED_OR_NOT
}
