package sms.app.messages.app.message.box.message.me.permission;

/**
 * Told the outcome of a runtime permission request that a screen makes on its behalf.
 */
public interface PermissionListener {
    /** The permissions are granted; the work that needed them can go on. */
    void onPermissionGranted();

    /** Asks for the permissions again, after the user accepted the explanation dialog. */
    void requestPermissionAgain();
}
