/*
 * Supplies a tile for x, y and zoom; NO_TILE is a shared constant Tile.
 */
package maps.model;

import com.google.android.gms.maps.model.Tile;

public interface TileProvider {
    public static final Tile NO_TILE = new Tile(-1, -1, null);

    Tile getTile(int x, int y, int zoom);
}
