// Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingDisplay (com.google.firebase.inappmessaging),
// not served here.
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.InAppMessage;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(InAppMessage inAppMessage, FirebaseInAppMessagingDisplayCallbacks callbacks);
}
