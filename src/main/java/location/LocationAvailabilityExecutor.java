/*
 * Stateless singleton step that, given a LocationServiceClient and a task, starts a last-location
 * request built with default k_2 settings; the reply completes that task.
 */
package location;

import android.os.RemoteException;

import u9.k_2;

public final class LocationAvailabilityExecutor implements p8.j_2 {
    public static final LocationAvailabilityExecutor INSTANCE = new LocationAvailabilityExecutor();

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        // obj must be the service client and obj2 the task; any other types fail with
        // ClassCastException.
        LocationServiceClient service = (LocationServiceClient) obj;
        ga.m_2 task = (ga.m_2) obj2;
        service.getLastLocation(new k_2.a_2().a(), task);
    }

    private LocationAvailabilityExecutor() {
    }

}
