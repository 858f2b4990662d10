/*
 * Delivers one LocationAvailability value: a passes the stored value to the u9.l_2 listener it
 * receives, and b does nothing.
 */
package location;

import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.location.LocationAvailability;

final class LocationAvailabilityNotifier implements d_2.b_2 {
        final LocationAvailability availability;

        LocationAvailabilityNotifier(LocationEventDispatcher dispatcher, LocationAvailability availability) {
            this.availability = availability;
        }

        /**
         * The argument is cast to u9.l_2, so the notifier must only be handed listeners of that
         * type.
         */
        @Override
        public final void a(Object obj) {
            ((u9.l_2)obj).a(this.availability);
        }

        @Override
        public final void b() {
        }

}
