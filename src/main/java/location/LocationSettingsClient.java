/*
 * Task-based settings client: c wraps the request in a LocationSettingsRemoteCall, passes it
 * through h_2's builder along with 2426, and submits the result with l, returning the task.
 */
package location;

import android.content.Context;

import u9.p_2;

public final class LocationSettingsClient
extends o8.e_2
implements u9.t_2 {
    public LocationSettingsClient(Context context) {
        super(context, LocationApiConstants.API, o8.a_2.d_2.h0, o8.e_2.a_2.c);
    }

    @Override
    public final ga.l_2<p_2> c(u9.o_2 settingsRequest) {
        return this.l(com.google.android.gms.common.api.internal.h_2.a().b(new LocationSettingsRemoteCall(settingsRequest)).e(2426).a());
    }
}
