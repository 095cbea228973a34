/*
 * An empty subclass of the Firebase instance-ID service that adds no behavior.
 */
package com.calnevia.international.pure360.notification;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class FCMInstanceIDListenerService extends FirebaseInstanceIdService {

}
