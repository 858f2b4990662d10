/*
 * Binder interface for one remote map: callers add shapes and overlays, move the camera, change
 * map settings and register listeners, and every method declares RemoteException because each call
 * crosses a process boundary. Each add method takes a params object and returns a delegate
 * interface for changing that shape afterwards. Camera moves take a RemoteObject, the same type
 * ICameraUpdateFactoryDelegate returns, so a factory result has the type these methods accept.
 * Listener setters take IInterface listeners, several of which the abstract listener stub classes
 * in this package implement to receive the remote calls.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import dynamicobject.RemoteObject;
import mapsbinder.CircleDelegate;
import mapsbinder.GroundOverlayDelegate;
import mapsbinder.IndoorBuildingDelegate;
import mapsbinder.MarkerDelegate;
import mapsbinder.PolygonDelegate;
import mapsbinder.PolylineDelegate;
import mapsbinder.TileOverlayDelegate;
import mapsmodel.CircleParams;
import mapsmodel.GroundOverlayParams;
import mapsmodel.MapStyleParams;
import mapsmodel.MarkerParams;
import mapsmodel.PolygonParams;
import mapsmodel.PolylineParams;
import mapsmodel.TileOverlayParams;

public interface GoogleMapDelegate extends IInterface {
    /**
     * The add methods share one pattern: the params object describes the shape before it exists,
     * and the returned delegate is the handle for any later change to it.
     */
    PolygonDelegate addPolygon(PolygonParams options) throws RemoteException;

	MarkerDelegate addMarker(MarkerParams options) throws RemoteException;

    PolylineDelegate addPolyline(PolylineParams options) throws RemoteException;

    IndoorBuildingDelegate getFocusedBuilding() throws RemoteException;

    GroundOverlayDelegate addGroundOverlay(GroundOverlayParams options) throws RemoteException;

    /**
     * The update, the int and the callback all go to the remote side together; moveCamera takes
     * the same kind of update without a time or callback.
     */
    void animateCamera(RemoteObject aObjectWrapperLatLng, int time, CameraCallback callback) throws RemoteException;

    void moveCamera(RemoteObject aObjectWrapperLatLng) throws RemoteException;

    void setMapType(int type) throws RemoteException;

    /**
     * The CameraPosition comes back as parcelled data, so the caller holds a snapshot that does
     * not follow later camera moves.
     */
    CameraPosition getCameraPosition() throws RemoteException;

	void setOnMapLoadedCallback(MapLoadedCallback callback) throws RemoteException;

    void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) throws RemoteException;

    void setOnCameraMoveListener(OnCameraMoveListener listener) throws RemoteException;

    boolean setBuildingsEnabled(boolean enable) throws RemoteException;

    void setCameraUpdate(RemoteObject aObjectWrapperLatLngBounds) throws RemoteException;

    /**
     * The four ints are given in left, top, right, bottom order; passing them in another order
     * shifts the padding to the wrong edges.
     */
    void setPadding(int left, int top, int right, int bottom) throws RemoteException;

    void setIndoorEnabled(boolean enabled) throws RemoteException;

	void setLocationSource(LocationSourceDelegate source) throws RemoteException;

    void setMaxZoomPreference(float maxZoom) throws RemoteException;

    void setMinZoomPreference(float minZoom) throws RemoteException;

    void setOnInfoWindowLongClickListener(final InfoWindowLongClickListener listener) throws RemoteException;

    void setTrafficEnabled(final boolean enabled) throws RemoteException;

    void setMarkerCallback(final SnapshotCallback fetchImageCallback, final RemoteObject aObjectWrapperLatLngBounds) throws RemoteException;

	TileOverlayDelegate addTileOverlay(TileOverlayParams options) throws RemoteException;

	/**
	 * getUiSettings and getProjection return further binder interfaces rather than values, and
	 * each of their methods also declares RemoteException.
	 */
	UiSettingsDelegate getUiSettings() throws RemoteException;

	void setMyLocationEnabled(boolean enabled) throws RemoteException;

	/**
	 * Listener parameters are binder interfaces, so the remote side calls back through them rather
	 * than receiving copies.
	 */
	void setOnPolygonClickListener(OnPolygonClickListener listener) throws RemoteException;

	void setOnPolylineClickListener(OnPolylineClickListener listener) throws RemoteException;

	CircleDelegate addCircle(CircleParams options) throws RemoteException;

	void setOnMyLocationButtonClickListener(MyLocationButtonClickListener listener) throws RemoteException;

	void setOnPoiClickListener(final OnPoiClickListener listener) throws RemoteException;

	void setOnMarkerDragListener(final OnMarkerDragListener listener) throws RemoteException;

	void setOnInfoWindowClickListener(final InfoWindowClickListener listener) throws RemoteException;

	void setOnGroundOverlayClickListener(OnGroundOverlayClickListener listener) throws RemoteException;

	void setOnCircleClickListener(OnCircleClickListener listener) throws RemoteException;

	/**
	 * setMapStyle and setBuildingsEnabled each return a boolean produced by the remote side.
	 */
	boolean setMapStyle(MapStyleParams style) throws RemoteException;

	void setOnIndoorStateChangeListener(final OnIndoorStateChangeListener listener) throws RemoteException;

	void setOnMapClickListener(final MapClickListener listener) throws RemoteException;

	void setOnMapLongClickListener(final MapLongClickListener listener) throws RemoteException;

	void setLatLngBoundsForCameraTarget(LatLngBounds bounds) throws RemoteException;

	void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) throws RemoteException;

	void setOnMarkerClickListener(final MarkerClickListener listener) throws RemoteException;

	void setOnCameraIdleListener(final OnCameraIdleListener listener) throws RemoteException;

	ProjectionDelegate getProjection() throws RemoteException;
}
