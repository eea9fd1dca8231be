// Stand-in for Firebase In-App Messaging's InAppMessage (com.google.firebase.inappmessaging.model),
// not served here: no message ever arrives.
package com.google.firebase.inappmessaging.model;

public abstract class InAppMessage {
}
