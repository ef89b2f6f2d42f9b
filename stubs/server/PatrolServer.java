// Stand-in for the patrol server behind https://patrol.example and https://app.example: a JDK HttpsServer on
// 127.0.0.1:443 that keeps the uploaded rondines in memory and lists them back. Run it alone with
// `java stubs/server/PatrolServer.java` from the repository root, or start it in-process with start().
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class PatrolServer {
    /**
     * One uploaded point, with the photo sent for it, if any.
     */
    public static final class Point {
        public String slug, usuario, id, fecha, latitud, longitud, comentarios, label, status;
        public byte[] image;
    }

    public final List<Point> points = new ArrayList<>();
    public final HttpsServer server;

    public PatrolServer(HttpsServer server) {
        this.server = server;
    }

    public static PatrolServer start() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("stubs/server/server.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(keys.getKeyManagers(), null, null);
        // One engine now sets up the JDK's TLS tables before a test framework puts its own provider first.
        tls.createSSLEngine();
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        PatrolServer patrol = new PatrolServer(https);
        https.createContext("/", patrol::handle);
        https.start();
        return patrol;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("PatrolServer on https://127.0.0.1:443");
    }

    static Map<String, String> form(String text) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                fields.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    static String quote(String text) {
        return "\"" + String.valueOf(text).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        String answer = "{\"error\":0}";
        synchronized (points) {
            switch (String.valueOf(query.get("app"))) {
                case "sube_rondinV3":
                    // cadena= then entries ending in "}": slug|usuario|id|fecha|lat|lon|comentarios|label|status
                    for (String entry : body.substring(body.indexOf('=') + 1).split("}")) {
                        String[] f = entry.split("\\|", -1);
                        if (f.length == 9) {
                            Point point = new Point();
                            point.slug = f[0];
                            point.usuario = f[1];
                            point.id = f[2];
                            point.fecha = f[3];
                            point.latitud = f[4];
                            point.longitud = f[5];
                            point.comentarios = URLDecoder.decode(f[6], StandardCharsets.UTF_8);
                            point.label = f[7];
                            point.status = f[8];
                            points.add(point);
                        }
                    }
                    break;
                case "sube_rondinV3_img":
                    Map<String, String> image = form(body);
                    for (Point point : points) {
                        if (point.slug.equals(image.get("slug")) && point.usuario.equals(image.get("usuario"))
                                && point.id.equals(image.get("id"))) {
                            point.image = Base64.getMimeDecoder().decode(image.get("imagen"));
                        }
                    }
                    break;
                case "getUltimosRondinesV2":
                    String usuario = query.getOrDefault("usuario", "");
                    if (usuario.isEmpty()) {
                        answer = "{\"error\":1}";
                        break;
                    }
                    Map<String, Point> rounds = new LinkedHashMap<>();
                    for (Point point : points) {
                        if (point.usuario.equals(usuario)) {
                            rounds.putIfAbsent(point.slug, point);
                        }
                    }
                    List<String> list = new ArrayList<>();
                    for (Point first : rounds.values()) {
                        list.add(0, "{\"nombre\":" + quote(first.label) + ",\"slug\":" + quote(first.slug)
                                + ",\"fecha\":" + quote(first.fecha) + "}");
                    }
                    answer = "{\"error\":0,\"rondines\":[" + String.join(",", list) + "]}";
                    break;
                default:
                    break;
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
