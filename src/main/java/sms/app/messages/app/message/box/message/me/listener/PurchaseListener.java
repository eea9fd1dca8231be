/*
 * Callback with one method that receives a purchase flag once data has loaded.
 */
package sms.app.messages.app.message.box.message.me.listener;

public interface PurchaseListener {
    void onDataLoaded(boolean isPurchased);
}
