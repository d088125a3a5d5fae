// Stand-in for the maker's SDK yc.com.sdk (not available): reads the channel file (json text) packed in the apk.
package yc.com.sdk.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ChannelConfigReader {
    public static String read(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        try {
            while ((n = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            inputStream.close();
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
