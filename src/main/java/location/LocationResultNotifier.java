/*
 * Delivers one LocationResult: a passes the stored result to the b method of the u9.l_2 listener
 * it receives, and b does nothing.
 */
package location;

import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.location.LocationResult;

final class LocationResultNotifier implements d_2.b_2 {
        final LocationResult result;

        LocationResultNotifier(LocationEventDispatcher dispatcher, LocationResult result) {
            this.result = result;
        }

        @Override
        public final void a(Object obj) {
            ((u9.l_2)obj).b(this.result);
        }

        @Override
        public final void b() {
        }

}
