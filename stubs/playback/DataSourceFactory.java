/*
 * Stand-in for ExoPlayer's DataSource.Factory: opens a URI (plain http or file) as a stream.
 */
package playback;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class DataSourceFactory {
    public InputStream open(Uri uri) throws IOException {
        return new URL(uri.toString()).openStream();
    }
}
