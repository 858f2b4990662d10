/*
 * Downloads map tile bytes from a URL chosen by a subclass and wraps them in a Tile with the width
 * and height given at construction. getTile asks getTileUrl for the address, reads the whole
 * response into memory, and builds the Tile only once the stream ends. A null URL yields NO_TILE,
 * while an IOException yields null, so callers can tell the two cases apart.
 */
package maps.model;

import android.net.TrafficStats;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.Tile;

public abstract class UrlTileProvider implements TileProvider {
    private final int width;
    private final int height;

    /**
     * Returning null here makes getTile answer NO_TILE without opening any connection.
     */
    public abstract URL getTileUrl(int x, int y, int zoom);

    public UrlTileProvider(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final Tile getTile(int x, int y, int zoom) {
        URL tileUrl = getTileUrl(x, y, zoom);
        if (tileUrl == null) {
            return TileProvider.NO_TILE;
        }
        try {
            // Network traffic of the download is tagged on this thread until it ends.
            TrafficStats.setThreadStatsTag(4352);
            Tile tile;
            int tileWidth = this.width;
            int tileHeight = this.height;
            InputStream inputStream = tileUrl.openConnection().getInputStream();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            Preconditions.checkNotNull(inputStream, "from must not be null.");
            Preconditions.checkNotNull(byteArrayOutputStream, "to must not be null.");
            byte[] buffer = new byte[4096];
            try {
            while (true) {
                // Reads in chunks of up to 4096 bytes until read returns -1 at end of stream.
                int read = inputStream.read(buffer);
                if (read != -1) {
                    byteArrayOutputStream.write(buffer, 0, read);
                } else {
                    tile = new Tile(tileWidth, tileHeight, byteArrayOutputStream.toByteArray());
                    return tile;
                }
            }
            } finally {
                // Runs on both the return and exception paths, so the connection's stream is
                // closed either way.
                inputStream.close();
            }
        } catch (IOException unused) {
            return null;
        } finally {
            // Clears the tag whether the download succeeded or threw, so later traffic on this
            // thread is not counted under it.
            TrafficStats.clearThreadStatsTag();
        }
    }
}
