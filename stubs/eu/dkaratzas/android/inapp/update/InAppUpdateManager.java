// Stand-in for android-inapp-update's InAppUpdateManager (eu.dkaratzas.android.inapp.update), not
// served here: there is never an update. Its members stand for the minified accessors that the
// library's own update-info listener (merged into the app's DispatchCallback) calls; with no update
// they do nothing.
package eu.dkaratzas.android.inapp.update;

public class InAppUpdateManager {
    /** Stands for the accessor of the manager's update status. */
    public static Status Wja3o2vx62(InAppUpdateManager manager) {
        return new Status();
    }

    /** Stands for the report of the update status to the handler. */
    public static void DxDJysLV5r(InAppUpdateManager manager) {
    }

    /** Stands for the "update downloaded" snackbar. */
    public static void eyd3OXAZgV(InAppUpdateManager manager) {
    }

    /** Stands for starting an immediate update. */
    public static void cWbN6pumKk(InAppUpdateManager manager, Object appUpdateInfo) {
    }

    public static final class Status {
        /** Stands for setting the status's update info. */
        public void Wja3o2vx62(Object appUpdateInfo) {
        }
    }
}
