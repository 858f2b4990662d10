/*
 * Base for location-service operations, bound to LocationApiConstants.API; g makes a Status the
 * result by returning it unchanged, and a casts its argument to o8.l_2 before passing it on.
 */
package location;

import com.google.android.gms.common.api.Status;

abstract class LocationApiCall extends com.google.android.gms.common.api.internal.b_2 {

    public LocationApiCall(o8.f_2 googleApiClient) {
        super(LocationApiConstants.API, googleApiClient);
    }

    @Override
    public final void a(Object obj) {
        super.a((o8.l_2)obj);
    }

    @Override
    public final o8.l_2 g(Status status) {
        return status;
    }

}
