/*
 * Exposes a static API descriptor named "ActivityRecognition.API", built by ClientBuilder and
 * keyed by clientKey; the protected constructor passes only nulls to its superclass.
 */
package location;

import android.content.Context;

public final class ActivityRecognitionClient extends o8.e_2 {

    static final o8.a_2.g_2 clientKey = new o8.a_2.g_2<>();
    public static final o8.a_2 API = new o8.a_2<>("ActivityRecognition.API", new ClientBuilder(), ActivityRecognitionClient.clientKey);

    protected ActivityRecognitionClient() {
        super((Context) null, (o8.a_2) null, (o8.a_2.d_2) null, (p8.l_2) null);
    }
}
