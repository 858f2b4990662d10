/*
 * Exposes a local TileProvider through TileProviderDelegateStub and forwards each getTile call
 * unchanged, the reverse of TileProviderAdapter.
 */
package maps.model;

import mapinternal.TileProviderDelegateStub;

final class TileProviderStub extends TileProviderDelegateStub {
    final TileProvider provider;

    TileProviderStub(TileOverlayOptions opts, TileProvider provider) {
        this.provider = provider;
    }

    @Override
    public final Tile getTile(int x, int y, int zoom) {
        return this.provider.getTile(x, y, zoom);
    }
}
