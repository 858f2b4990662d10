// Stand-in for Firebase Cloud Messaging: the served library needs a google-services configuration and Google's
// servers to hand out a token; with no FCM backend reachable the token request fails as the real one does offline.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Task<String> getToken() {
        // Every call fails, even with a network, while the real call yields a token once Google's
        // servers answer.
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
