// Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingDisplayCallbacks
// (com.google.firebase.inappmessaging), not served here.
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks {
}
