/*
 * Base for settings calls bound to LocationApiConstants.API: a casts its argument to o8.l_2 before
 * passing it up, and g builds a u9.q_2 from a Status, with null as the second value.
 */
package location;

import com.google.android.gms.common.api.Status;

abstract class SettingsApiCallback extends com.google.android.gms.common.api.internal.b_2 {

    public SettingsApiCallback(o8.f_2 client) {
        super(LocationApiConstants.API, client);
    }

    @Override
    public final void a(Object object) {
        super.a((o8.l_2) object);
    }

    @Override
    public final o8.l_2 g(Status status) {
        return new u9.q_2(status, null);
    }
}
