/*
 * Runnable that changes a ViewController's visibility when run: mode 0 calls show(false), and
 * every other mode calls hide().
 */
package sms.app.messages.app.message.box.message.me.widgets;

public final class SwitchRunnable implements Runnable {
    public final ViewController mViewController;
    public final int metadata;

    public SwitchRunnable(ViewController viewController, int mode) {
        metadata = mode;
        mViewController = viewController;
    }

    @Override
    public void run() {
        // The mode is fixed at construction, so 1 and -1 both hide the view.
        switch (metadata) {
            case 0:
                mViewController.show(false);
                return;
            default:
                mViewController.hide();
                return;
        }
    }
}
