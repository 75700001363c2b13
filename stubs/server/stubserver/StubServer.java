package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

/**
 * Stand-in for the app's API server: a small working replacement on the JDK's HTTP server, with an
 * in-memory {@link Store} seeded from a plain JSON file (default resource /stubserver/seed.json).
 *
 * <p>Routes: {@link #on} registers a route that needs a logged-in user (the bearer token from
 * login; without one the reply is code 401), {@link #open} one that does not. A path ending in "/"
 * is a prefix route for everything below it. GET and POST are both accepted; repeated slashes in
 * the path are collapsed, so "//api/x" is "/api/x".
 *
 * <p>Modules: every class in package stubserver that implements {@link Module} is found on the
 * class path at start and asked to register its routes, so an app area is added as one new class
 * (e.g. ProposalApi) without changing this one. A module may load its own seed file with
 * {@link #seed}.
 *
 * <p>Uploads live here: /api/public/upload/accessory/&lt;folder&gt; keeps the file and answers
 * data {file_name, original_name, url}; GET /statics/&lt;file_name&gt; serves it back.
 */
public class StubServer {
    /** A route's work: the reply computed from the request and the store. */
    public interface Handler {
        Reply handle(Request req) throws Exception;
    }

    /** One app area's routes; found by class path scan of package stubserver. */
    public interface Module {
        void register(StubServer server);
    }

    public static final String UPLOAD = "/api/public/upload/accessory/";
    public static final String STATICS = "/statics/";

    private static final SecureRandom RANDOM = new SecureRandom();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, Boolean> needsLogin = new ConcurrentHashMap<>();
    private final Store store = new Store();
    private HttpServer http;
    private ExecutorService pool;
    private Path uploads;
    private boolean log;

    public static StubServer start(int port) throws IOException {
        return start(port, null);
    }

    /** Starts on the port (0 = any free one) with the seed file or resource (null = default). */
    public static StubServer start(int port, String seedPath) throws IOException {
        StubServer s = new StubServer();
        s.seed(seedPath == null ? "/stubserver/seed.json" : seedPath);
        s.uploads = Files.createTempDirectory("stubserver");
        s.on(UPLOAD, s::upload);
        s.open(STATICS, s::statics);
        s.loadModules();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::serve);
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.start();
        return s;
    }

    /** args: port [seedPath] */
    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : null);
        s.log = true;
        System.out.println("stub server on http://127.0.0.1:" + s.port() + "/");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try (Stream<Path> files = Files.walk(uploads)) {
            files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        } catch (IOException ignored) {
        }
    }

    public Store store() {
        return store;
    }

    /** A route for logged-in users only. */
    public void on(String path, Handler h) {
        routes.put(path, h);
        needsLogin.put(path, true);
    }

    /** A route open to anyone (login, SMS, files). */
    public void open(String path, Handler h) {
        routes.put(path, h);
        needsLogin.put(path, false);
    }

    /** Adds the tables of a seed JSON file (a path on disk, else a class path resource). */
    public void seed(String seedPath) {
        File f = new File(seedPath);
        try (InputStream in = f.isFile() ? Files.newInputStream(f.toPath()) : StubServer.class.getResourceAsStream(seedPath)) {
            if (in == null) {
                throw new IOException("no seed " + seedPath);
            }
            Reader r = new InputStreamReader(in, StandardCharsets.UTF_8);
            store.load(new JsonParser().parse(r).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A fresh random token for the user, as login hands it out. */
    public String issueToken(int userId) {
        String token = String.format("%032x", new java.math.BigInteger(128, RANDOM));
        JsonObject t = new JsonObject();
        t.addProperty("token", token);
        t.addProperty("user_id", userId);
        store.insert("tokens", t);
        return token;
    }

    public void dropToken(String token) {
        JsonObject t = store.findBy("tokens", "token", token);
        if (t != null) {
            store.delete("tokens", t.get("id").getAsInt());
        }
    }

    /** The user record the token belongs to, or null. */
    public JsonObject userOfToken(String token) {
        JsonObject t = token == null ? null : store.findBy("tokens", "token", token);
        return t == null ? null : store.find("users", t.get("user_id").getAsInt());
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Request req = new Request(this, ex);
            String key = route(req.path);
            if (key == null) {
                System.err.println("stub server: no route for " + req.method + " " + req.path);
                reply = Reply.notFound(req.path);
            } else if (needsLogin.get(key) && req.user() == null) {
                reply = Reply.fail(401, "登录已失效，请重新登录");
            } else {
                reply = routes.get(key).handle(req);
            }
            if (log) {
                System.out.println(req.method + " " + req.path + " " + req.params + " -> " + reply.status);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.fail(500, "服务器错误：" + e);
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** The exact route, else the longest prefix route ("/.../") the path is under. */
    private String route(String path) {
        if (routes.containsKey(path)) {
            return path;
        }
        String best = null;
        for (String r : routes.keySet()) {
            if (r.endsWith("/") && path.startsWith(r) && (best == null || r.length() > best.length())) {
                best = r;
            }
        }
        return best;
    }

    private Reply upload(Request req) throws IOException {
        if (req.files.isEmpty()) {
            return Reply.fail(400, "请选择上传的文件");
        }
        Request.Upload f = req.files.get(0);
        String folder = req.path.substring(UPLOAD.length()).replaceAll("[^A-Za-z0-9_]", "");
        String ext = f.name.lastIndexOf('.') < 0 ? "" : f.name.substring(f.name.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "");
        String fileName = (folder.isEmpty() ? "file" : folder) + "/"
                + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%06d", RANDOM.nextInt(1000000)) + ext;
        Path local = uploads.resolve(fileName);
        Files.createDirectories(local.getParent());
        Files.write(local, f.bytes);
        JsonObject rec = new JsonObject();
        rec.addProperty("file_name", fileName);
        rec.addProperty("original_name", f.name);
        rec.addProperty("size", f.bytes.length);
        rec.addProperty("user_id", req.user().get("id").getAsInt());
        rec.addProperty("path", local.toString());
        store.insert("files", rec);
        JsonObject data = new JsonObject();
        data.addProperty("file_name", fileName);
        data.addProperty("original_name", f.name);
        data.addProperty("url", req.baseUrl + STATICS + fileName);
        return Reply.ok("上传成功", data);
    }

    private Reply statics(Request req) throws IOException {
        String fileName = req.path.substring(STATICS.length());
        JsonObject rec = store.findBy("files", "file_name", fileName);
        if (rec == null || !new File(rec.get("path").getAsString()).isFile()) {
            return Reply.notFound(req.path);
        }
        return Reply.file(Files.readAllBytes(new File(rec.get("path").getAsString()).toPath()),
                URLConnection.guessContentTypeFromName(fileName));
    }

    /** Registers every concrete Module class of package stubserver, in name order. */
    private void loadModules() throws IOException {
        ClassLoader cl = StubServer.class.getClassLoader();
        TreeSet<String> names = new TreeSet<>();
        Enumeration<URL> dirs = cl.getResources("stubserver");
        while (dirs.hasMoreElements()) {
            URL u = dirs.nextElement();
            if (u.getProtocol().equals("file")) {
                String[] list = new File(URLDecoder.decode(u.getPath(), StandardCharsets.UTF_8)).list();
                for (String n : list == null ? new String[0] : list) {
                    names.add("stubserver/" + n);
                }
            } else if (u.getProtocol().equals("jar")) {
                URLConnection c = u.openConnection();
                c.setUseCaches(false);
                try (JarFile jar = ((JarURLConnection) c).getJarFile()) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        names.add(e.nextElement().getName());
                    }
                }
            }
        }
        for (String n : names) {
            if (!n.matches("stubserver/[^/$]+\\.class")) {
                continue;
            }
            try {
                Class<?> c = Class.forName(n.replace('/', '.').replace(".class", ""), true, cl);
                if (Module.class.isAssignableFrom(c) && !c.isInterface() && !Modifier.isAbstract(c.getModifiers())) {
                    ((Module) c.getDeclaredConstructor().newInstance()).register(this);
                }
            } catch (ReflectiveOperationException e) {
                throw new IOException("module " + n, e);
            }
        }
    }
}
