// Stand-in for the app's backend (ApiFactory.BASE_URL), which can't be had here: an in-memory HTTP server on 127.0.0.1 answering the calls of data/network/ApiService.kt.
package backendstub;

import backendstub.Http.ApiError;
import backendstub.Http.Reply;
import backendstub.Http.Req;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes each call of ApiService to Store or Tracker. The app sends its uuid as the whole Authorization
 * header; calls declared with that header need a uuid that a verification call handed out, others are open.
 * Codes "sent" by SMS, the OmniCell line or e-mail are printed and kept for {@link #lastCode}.
 *
 * <p>Build and run: {@code javac -cp gson-2.10.1.jar -d out stubs/server/backendstub/*.java}, then
 * {@code java -cp out:gson-2.10.1.jar backendstub.BackendStub [port]}.
 */
public final class BackendStub {
    /** The path part of ApiFactory.BASE_URL. */
    public static final String BASE_PATH = "/api/mobile/v4/";

    private interface Handler {
        Object handle(Req r);
    }

    private record Route(String method, Pattern path, List<String> params, boolean auth, Handler handler) {
    }

    private final Store store = new Store();
    private final Tracker tracker = new Tracker(store);
    private final List<Route> routes = new ArrayList<>();
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final HttpServer server;

    private BackendStub(int port) throws IOException {
        routes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. */
    public static BackendStub start(int port) {
        try {
            return new BackendStub(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static BackendStub shared;

    /**
     * The one stand-in of a test JVM, started on first use, with the app pointed at it (the app's
     * ApiFactory reads "pm.api.url" once). PmTestRunner keeps this class out of Robolectric's
     * sandbox, so tests and the runner share it.
     */
    public static synchronized BackendStub shared() {
        if (shared == null) {
            shared = start(0);
            System.setProperty("pm.api.url", shared.baseUrl());
        }
        return shared;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last code sent to a phone number (SMS or OmniCell OTP) or e-mail address; null if none was. */
    public String lastCode(String address) {
        synchronized (store) {
            return store.lastCode.get(address);
        }
    }

    /** The pushes sent to the user with this number, oldest first, as JSON (role and location requests). */
    public List<String> pushes(String msisdn) {
        synchronized (store) {
            Store.User user = store.byMsisdn.get(msisdn);
            return user == null ? List.of() : List.copyOf(user.pushes);
        }
    }

    /** For tests only: billing's answer for a signed-in number (status "active", "trial" or "deactivated"). */
    public void setSubscription(String msisdn, String status, boolean allowTrial) {
        synchronized (store) {
            Store.subscribe(store.byMsisdn.get(msisdn), status, allowTrial);
        }
    }

    public static void main(String[] args) {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening at " + stub.baseUrl());
    }

    private void routes() {
        Store s = store;
        Tracker t = tracker;
        open("POST", "smsVerification", s::postSmsVerification);
        open("PUT", "smsVerification", s::putSmsVerification);
        open("POST", "omnicell/otp/method", s::postOtpMethod);
        open("POST", "omnicell/otp", s::postOtp);
        open("PUT", "omnicell/otp", s::putOtp);
        auth("PATCH", "omnicell/otp", s::patchOtp);

        auth("GET", "config", s::getConfig);
        auth("PUT", "config", s::putConfig);
        auth("PUT", "wipeState", r -> s.putState(r, "wipeState", "confirmed"));
        auth("PUT", "sirenState", r -> s.putState(r, "sirenState", "started", "deviceTimestamp"));
        auth("PUT", "lockState", r -> s.putState(r, "lockState", "locked", "deviceTimestamp"));
        auth("POST", "photo", s::postPhoto);
        auth("GET", "air/quality/station/{id}", s::airQuality);
        auth("GET", "air/quality/stations", s::airStations);

        auth("GET", "userProfile", s::getProfile);
        auth("PUT", "userProfile", s::putProfile);
        auth("POST", "userProfileImage", s::postAvatar);
        auth("DELETE", "userProfileImage", s::deleteAvatar);
        auth("GET", "user/socialnetworks", s::socialNetworks);
        auth("POST", "user/oauth/{network}/login", s::oauthLogin);
        auth("POST", "user/email/verificationRequest", s::emailVerificationRequest);
        auth("POST", "user/email/verify", s::emailVerify);
        auth("POST", "user/email", s::postEmail);
        auth("DELETE", "user/email", s::deleteEmail);
        auth("POST", "sos/request", s::sosRequest);

        open("GET", "faq", s::faq);
        open("GET", "subscriptions", r -> RefData.SUBSCRIPTIONS);
        open("GET", "tips", s::tips);
        open("POST", "app/versions", s::appVersions);
        open("GET", "air/alerts/v3", s::airAlerts);
        open("GET", "tracker/roles", r -> RefData.roles());

        auth("GET", "tracker/groups", t::groups);
        auth("POST", "tracker/group", t::create);
        auth("POST", "tracker/group/join", t::join);
        auth("POST", "tracker/group/preJoin", t::preJoin);
        auth("GET", "tracker/group/{id}", t::group);
        auth("PUT", "tracker/group/{id}", t::rename);
        auth("DELETE", "tracker/group/{id}", t::delete);
        auth("POST", "tracker/group/{groupId}/invite", t::invite);
        auth("POST", "tracker/group/{groupId}/role_request", t::roleRequest);
        auth("PUT", "tracker/group/{groupId}/leave", t::leave);
        auth("DELETE", "tracker/group/{groupId}/user/{id}", t::deleteUser);
        auth("PUT", "tracker/group/{groupId}/roles", t::putRoles);
        auth("POST", "tracker/group/{groupId}/location_request", t::locationRequest);
        auth("POST", "tracker/group/{groupId}/user/{userId}/location_permission_request", t::locationPermissionRequest);
        auth("GET", "tracker/group/{groupId}/notifications/data/{limit}/{lastId}", t::notifications);
        auth("GET", "tracker/group/{groupId}/notifications/stat", t::stat);
        auth("POST", "tracker/group/{groupId}/notifications/seen", t::seen);
        auth("POST", "tracker/group/{groupId}/notifications/seen/all", t::seenAll);
        auth("DELETE", "tracker/group/{groupId}/notification/delete/all", t::deleteNotifications);
        auth("POST", "tracker/group/{groupId}/place", t::postPlace);
        auth("PUT", "tracker/group/{groupId}/place/{id}", t::putPlace);
        auth("DELETE", "tracker/group/{groupId}/place/{id}", t::deletePlace);
        auth("GET", "tracker/group/{groupId}/place/{id}/settings", t::getSettings);
        auth("PUT", "tracker/group/{groupId}/place/{id}/settings", t::putSettings);
        auth("POST", "tracker/location", t::postLocation);
        auth("POST", "tracker/locations", t::postLocations);
    }

    private void open(String method, String path, Handler handler) {
        route(method, path, false, handler);
    }

    private void auth(String method, String path, Handler handler) {
        route(method, path, true, handler);
    }

    private void route(String method, String path, boolean auth, Handler handler) {
        List<String> params = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        while (m.find()) params.add(m.group(1));
        routes.add(new Route(method, Pattern.compile(m.replaceAll("(?<$1>[^/]+)")), params, auth, handler));
    }

    private void handle(HttpExchange exchange) {
        try {
            Reply reply;
            try {
                reply = dispatch(exchange);
            } catch (ApiError e) {
                reply = Reply.json(e.status, e.body());
            } catch (IllegalStateException | UnsupportedOperationException | NumberFormatException | ClassCastException e) {
                reply = Reply.json(422, ApiError.invalid("body", "Unexpected value in the request: " + e.getMessage()).body());
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = Reply.json(500, new ApiError(500, 11111, "Server error", String.valueOf(e)).body());
            }
            exchange.getResponseHeaders().set("Content-Type", reply.type());
            exchange.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
            exchange.getResponseBody().write(reply.body());
        } catch (IOException e) {
            System.out.println("[http] " + e);
        } finally {
            exchange.close();
        }
    }

    private Reply dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Req r = new Req(exchange);
        synchronized (store) {
            if (path.startsWith("/files/")) return store.file(path.substring("/files/".length()));
            if (path.startsWith("/sos/")) return store.sosPage(path.substring("/sos/".length()));
            if (!path.startsWith(BASE_PATH)) throw ApiError.notFound("Path " + path);
            String call = path.substring(BASE_PATH.length());
            boolean known = false;
            for (Route route : routes) {
                Matcher m = route.path().matcher(call);
                if (!m.matches()) continue;
                known = true;
                if (!route.method().equals(r.method)) continue;
                for (String name : route.params()) r.params.put(name, m.group(name));
                String uuid = r.header("Authorization");
                if (route.auth() || uuid != null) r.user = store.authorize(uuid);
                Object answer = route.handler().handle(r);
                return answer instanceof Reply reply ? reply : Reply.json(200, answer);
            }
            if (known) throw new ApiError(405, 11111, "Not allowed", r.method + " is not used on " + call);
            throw ApiError.notFound("Call " + call);
        }
    }
}
