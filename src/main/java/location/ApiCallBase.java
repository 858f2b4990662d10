/*
 * Base for the activity-recognition operations, bound to the u9.a_2.a API; g makes a Status the
 * result by returning it unchanged.
 */
package location;

import com.google.android.gms.common.api.Status;

abstract class ApiCallBase extends com.google.android.gms.common.api.internal.b_2 {

    public ApiCallBase(o8.f_2 googleApiClient) {
        super(u9.a_2.a, googleApiClient);
    }

    @Override
    public final o8.l_2 g(Status status) {
        return status;
    }

    @Override
    public final void a(Object obj) {
        super.a((o8.l_2) obj);
    }
}
