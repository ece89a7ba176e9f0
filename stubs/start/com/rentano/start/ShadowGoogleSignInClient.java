/* Stand-in for Google Play services on the device (Robolectric's device has none): signing out is done. */
package com.rentano.start;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = GoogleSignInClient.class, isInAndroidSdk = false)
public class ShadowGoogleSignInClient {
    @Implementation
    protected Task<Void> signOut() {
        // This is an already completed task, unlike Play services, which signs out asynchronously
        // and can fail.
        return Tasks.forResult(null);
    }
}
