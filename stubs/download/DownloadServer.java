// Local stand-in for the app's download host (which can't be had): a small HTTP file server on this machine that
// serves the files the bundled catalogues point at (http://download.example/...), made here by code: call-button
// zips, short audio, images and a video placeholder. start() binds a free port and sets the JVM's http proxy
// setting to it, so the catalogues' download base points at this machine; the run and the tests start it.
package download;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class DownloadServer {
    private static HttpServer server;

    private DownloadServer() {
    }

    /** Starts the server once per JVM and points http requests at it. */
    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", DownloadServer::handle);
            server.start();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public static synchronized void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        byte[] body = file(exchange.getRequestURI().getPath());
        exchange.sendResponseHeaders(body == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    /** The file at path, or null: /call_btn/*.zip, *.mp3, *.mp4, *.png. */
    static byte[] file(String path) throws IOException {
        if (path.endsWith(".zip")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                String json = "{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":100,\"h\":100,\"layers\":[]}";
                for (String name : new String[]{"answer", "decline"}) {
                    zip.putNextEntry(new ZipEntry("incoming_" + name + ".json"));
                    zip.write(json.getBytes(StandardCharsets.UTF_8));
                    // An image placeholder under the name the call screens load.
                    zip.putNextEntry(new ZipEntry("incoming_" + name + ".webp"));
                    zip.write(png(name.equals("answer") ? Color.GREEN : Color.RED));
                }
            }
            return bytes.toByteArray();
        }
        if (path.endsWith(".mp3")) {
            // Eight silent MPEG-1 layer III frames (128 kbit/s, 44.1 kHz): about 0.2 s.
            byte[] audio = new byte[8 * 417];
            for (int i = 0; i < audio.length; i += 417) {
                audio[i] = (byte) 0xFF;
                audio[i + 1] = (byte) 0xFB;
                audio[i + 2] = (byte) 0x90;
            }
            return audio;
        }
        if (path.endsWith(".mp4")) {
            // A bare file-type box: a video placeholder (the player stand-in decodes nothing).
            return new byte[]{0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0};
        }
        return path.endsWith(".png") ? png(new Color(path.hashCode() & 0xFFFFFF)) : null;
    }

    private static byte[] png(Color color) throws IOException {
        BufferedImage image = new BufferedImage(36, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 36; x++) {
                image.setRGB(x, y, y < 32 ? color.getRGB() : color.darker().getRGB());
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }
}
