/*
 * Callback for loaded or updated part lists and for changes in selection state.
 */
package sms.app.messages.app.message.box.message.me.adapter;

import java.util.ArrayList;

public interface AttachmentCallback {
    void onPartsLoaded(ArrayList parts);
    void onPartsUpdated(int position, ArrayList parts);
    void onSelectionChanged(boolean isSelected);
}
