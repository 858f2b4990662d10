/*
 * Defines a location source: start with a context and request, receive updates through a callback,
 * read the last location, and stop.
 */
package location;

import android.content.Context;
import android.location.Location;

import callbacks.LocationCallback;
import options.LocationOptions;
import requests.LocationRequest2;

public interface LocationProvider {
    void requestUpdates(LocationCallback callback, LocationOptions options, boolean isTracking);

    Location getLastLocation();

    void start(Context ctx, LocationRequest2 request);

    void stop();
}
