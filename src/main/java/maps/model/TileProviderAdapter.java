/*
 * Presents a TileProviderDelegate taken from the options as a local TileProvider.
 */
package maps.model;

import android.os.RemoteException;

import mapinternal.TileProviderDelegate;

final class TileProviderAdapter implements TileProvider {
    final TileOverlayOptions options;
    private final TileProviderDelegate delegate;

    TileProviderAdapter(TileOverlayOptions options) {
        this.options = options;
        this.delegate = TileOverlayOptions.getTileProviderDelegate(options);
    }

    public final Tile getTile(int x, int y, int zoom) {
        try {
            return this.delegate.getTile(x, y, zoom);
        } catch (RemoteException unused) {
            // A failed remote call returns null instead of throwing, unlike the map object
            // wrappers.
            return null;
        }
    }
}
