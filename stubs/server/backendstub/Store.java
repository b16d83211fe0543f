// Stand-in for the app's backend (ApiFactory.BASE_URL), which can't be had here: the in-memory state, and the sign-in, account, device and directory calls.
package backendstub;

import static backendstub.Http.obj;

import backendstub.Http.ApiError;
import backendstub.Http.Part;
import backendstub.Http.Reply;
import backendstub.Http.Req;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** Everything the server knows; callers hold its lock. Tracker adds the group calls on top of it. */
final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    final Map<String, User> byUuid = new HashMap<>();
    final Map<String, User> byMsisdn = new HashMap<>();
    final Map<Integer, User> byId = new HashMap<>();
    final Map<Integer, Group> groups = new LinkedHashMap<>();
    final Map<String, Invite> invites = new HashMap<>();
    final Map<String, String> lastCode = new HashMap<>();
    private final Map<String, String> pendingCodes = new HashMap<>();
    private final Map<String, Reply> files = new HashMap<>();
    private final Map<String, User> sosLinks = new HashMap<>();
    private final List<JsonObject> airStations;
    private final String startedAt = now();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    static final class User {
        final int id;
        final String msisdn;
        String firstName = "";
        String lastName = "";
        String additionalPhone;
        Map<String, Object> subscription;
        /** Unpaid from the first sign-in: the operator's charge can't be had here, only a test's setSubscription sets another. */
        String status = "deactivated";
        LocalDateTime activatedAt;
        LocalDateTime trialUntil;
        LocalDateTime licenseUntil;
        boolean allowTrial;
        final JsonObject config = new JsonObject();
        final Map<String, JsonObject> states = new HashMap<>();
        String avatarFile;
        String avatarHash;
        final List<JsonObject> locations = new ArrayList<>();
        final List<JsonObject> socials = new ArrayList<>();
        final List<String> pushes = new ArrayList<>();
        final List<String> photos = new ArrayList<>();
        LocalDateTime lastSeen = LocalDateTime.now();

        User(int id, String msisdn) {
            this.id = id;
            this.msisdn = msisdn;
            for (String key : List.of("flags", "preferences", "battery", "geoLockTimerInterval")) config.addProperty(key, 0);
        }

        int battery() {
            return config.get("battery").getAsInt();
        }

        String email() {
            return socials.stream().filter(s -> s.has("email") && s.get("isVerified").getAsBoolean())
                    .map(s -> s.get("email").getAsString()).findFirst().orElse(null);
        }
    }

    static final class Group {
        final int id;
        String name;
        /** Member id to role, in joining order. */
        final Map<Integer, String> roles = new LinkedHashMap<>();
        final Map<Integer, String> roleRequests = new LinkedHashMap<>();
        final List<Place> places = new ArrayList<>();
        final List<Notice> notices = new ArrayList<>();

        Group(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    static final class Place {
        final int id;
        final int ownerId;
        final String createdAt;
        String name;
        String icon;
        String address;
        double lat;
        double lng;
        int radius;
        boolean dangerous;
        boolean bell;
        /** Member id to {userId, trackEnter, trackLeave}. */
        final Map<Integer, JsonObject> settings = new LinkedHashMap<>();
        /** Members whose last location was inside the place. */
        final Set<Integer> inside = new HashSet<>();

        Place(int id, int ownerId, String createdAt) {
            this.id = id;
            this.ownerId = ownerId;
            this.createdAt = createdAt;
        }
    }

    static final class Invite {
        final int id;
        final int groupId;
        final int ownerId;
        final String code;
        final String role;
        final String createdAt = now();
        String usedAt;
        int userId;

        Invite(int id, int groupId, int ownerId, String code, String role) {
            this.id = id;
            this.groupId = groupId;
            this.ownerId = ownerId;
            this.code = code;
            this.role = role;
        }
    }

    static final class Notice {
        final int id;
        final String type;
        final JsonObject data;
        final String createdAt = now();
        final Set<Integer> seenBy = new HashSet<>();

        Notice(int id, String type, JsonObject data) {
            this.id = id;
            this.type = type;
            this.data = data;
        }
    }

    Store() {
        airStations = RefData.airStations(startedAt);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String format(LocalDateTime time, DateTimeFormatter format) {
        return time == null ? null : time.format(format);
    }

    int nextId() {
        return nextId++;
    }

    String randomCode(int length, String alphabet) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) code.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return code.toString();
    }

    /** The uuid the app sends as the whole Authorization header value. */
    User authorize(String uuid) {
        if (uuid == null || uuid.isBlank()) throw ApiError.auth("Sign in first: no uuid was sent");
        User user = byUuid.get(uuid.trim());
        if (user == null) throw ApiError.auth("Unknown uuid, sign in again");
        user.lastSeen = LocalDateTime.now();
        return user;
    }

    void push(User to, Map<String, Object> message) {
        String json = Http.GSON.toJson(message);
        to.pushes.add(json);
        System.out.println("[push] to " + to.msisdn + ": " + json);
    }

    // ---- codes sent by SMS, by the OmniCell line and by e-mail

    private void sendCode(String channel, String address, int length) {
        String code = randomCode(length, "0123456789");
        pendingCodes.put(channel + ":" + address, code);
        lastCode.put(address, code);
        System.out.println("[" + channel + "] code for " + address + ": " + code);
    }

    private void checkCode(String channel, String address, String given, String field) {
        String code = pendingCodes.get(channel + ":" + address);
        if (code == null) throw ApiError.invalid(field, "No code was sent to " + address + ", ask for a new one");
        if (!code.equals(given)) throw ApiError.invalid(field, "Wrong code");
        pendingCodes.remove(channel + ":" + address);
    }

    private static String msisdn(String value) {
        if (value == null || !value.matches("\\d{12}")) throw ApiError.invalid("msisdn", "A 12-digit number is expected, e.g. 380501234567");
        return value;
    }

    private static boolean omnicellLine(String msisdn) {
        return RefData.OMNICELL_CODES.contains(msisdn.substring(0, 5));
    }

    private Map<String, Object> signIn(String msisdn) {
        User user = byMsisdn.computeIfAbsent(msisdn, m -> new User(nextId(), m));
        byId.put(user.id, user);
        if (user.subscription == null) user.subscription = RefData.defaultSubscription();
        String uuid = UUID.randomUUID().toString();
        byUuid.put(uuid, user);
        return obj("uuid", uuid, "allowTrial", user.allowTrial);
    }

    /** Sets the status of the user's plan ("deactivated", "trial", "active") from now, and whether a trial may be had. */
    static void subscribe(User user, String status, boolean allowTrial) {
        LocalDateTime now = LocalDateTime.now();
        int trialDays = (int) user.subscription.get("trialPeriod");
        int periodDays = (int) user.subscription.get("subscriptionPeriod");
        user.activatedAt = status.equals("deactivated") ? null : now;
        user.allowTrial = allowTrial;
        user.status = status;
        user.trialUntil = status.equals("trial") ? now.plusDays(trialDays) : null;
        user.licenseUntil = status.equals("active") && periodDays > 0 ? now.plusDays(periodDays) : null;
    }

    private static Map<String, Object> plan(String subscriptionId) {
        Map<String, Object> plan = RefData.subscription((int) Req.number("subscriptionId", subscriptionId));
        if (plan == null) throw ApiError.invalid("subscriptionId", "No such subscription");
        return plan;
    }

    Object postSmsVerification(Req r) {
        String msisdn = msisdn(r.query.get("msisdn"));
        int length = r.query.containsKey("length") ? (int) Req.number("length", r.query.get("length")) : 6;
        if (length < 4 || length > 8) throw ApiError.invalid("length", "A code has 4 to 8 digits");
        sendCode("sms", msisdn, length);
        return true;
    }

    Object putSmsVerification(Req r) {
        String msisdn = msisdn(r.form.get("msisdn"));
        checkCode("sms", msisdn, r.form.get("activationCode"), "activationCode");
        return signIn(msisdn);
    }

    Object postOtpMethod(Req r) {
        String msisdn = msisdn(r.form.get("msisdn"));
        User user = byMsisdn.get(msisdn);
        return obj("method", omnicellLine(msisdn) ? "omnicell" : "internal", "allowTrial", user != null && user.allowTrial);
    }

    Object postOtp(Req r) {
        String msisdn = msisdn(r.form.get("msisdn"));
        if (!omnicellLine(msisdn)) throw new ApiError(400, 10102, "Operator", msisdn + " is not served by the OmniCell line");
        sendCode("otp", msisdn, 6);
        return true;
    }

    Object putOtp(Req r) {
        String msisdn = msisdn(r.form.get("msisdn"));
        Map<String, Object> plan = plan(r.form.get("subscriptionId"));
        checkCode("otp", msisdn, r.form.get("otp"), "otp");
        Map<String, Object> answer = signIn(msisdn);
        byMsisdn.get(msisdn).subscription = plan;
        return answer;
    }

    Object patchOtp(Req r) {
        Map<String, Object> plan = plan(r.form.get("subscriptionId"));
        checkCode("otp", r.user.msisdn, r.form.get("otp"), "otp");
        r.user.subscription = plan;
        return obj("success", true);
    }

    // ---- device

    Object getConfig(Req r) {
        return r.user.config;
    }

    /** putConfig sends the whole ConfigDto, putBattery only {"battery": n}: both keep the keys they send. */
    Object putConfig(Req r) {
        JsonObject body = r.jsonObject();
        if (body.has("battery") && (body.get("battery").getAsInt() < 0 || body.get("battery").getAsInt() > 100)) {
            throw ApiError.invalid("battery", "Battery is 0 to 100");
        }
        for (String key : RefData.CONFIG_KEYS) if (body.has(key)) r.user.config.add(key, body.get(key));
        return r.user.config;
    }

    /** lockState {locked, deviceTimestamp}, sirenState {started, deviceTimestamp}, wipeState {confirmed}. */
    Object putState(Req r, String name, String... fields) {
        JsonObject body = r.jsonObject();
        for (String field : fields) {
            JsonElement value = body.get(field);
            if (value == null || !value.isJsonPrimitive()) throw ApiError.invalid(field, field + " is required");
        }
        r.user.states.put(name, body);
        System.out.println("[" + name + "] user " + r.user.id + ": " + body);
        return obj("success", true);
    }

    private boolean state(User user, String name, String field) {
        JsonObject state = user.states.get(name);
        return state != null && state.get(field).getAsBoolean();
    }

    Object postPhoto(Req r) {
        Part file = file(r);
        Part cameraPart = r.parts.get("camera");
        String camera = cameraPart == null ? "" : cameraPart.text().trim();
        if (camera.isEmpty()) throw ApiError.invalid("camera", "camera is required");
        JsonElement cameras = r.user.config.get("cameraState");
        if (cameras != null && !cameras.isJsonNull() && !cameras.getAsString().equals("both") && !cameras.getAsString().equals(camera)) {
            throw new ApiError(400, 10015, "Camera", "This phone reported camera state '" + cameras.getAsString() + "'");
        }
        String token = keepFile(file);
        r.user.photos.add(camera);
        System.out.println("[photo] user " + r.user.id + ", " + camera + " camera: /files/" + token);
        return obj("url", r.origin() + "/files/" + token, "id", nextId());
    }

    // ---- profile

    Object getProfile(Req r) {
        return profile(r, r.user);
    }

    Object putProfile(Req r) {
        String phone = r.form.get("additionalPhone");
        if (phone != null && !phone.isEmpty() && !phone.replaceAll("[ ()-]", "").matches("\\+?\\d{7,15}")) {
            throw ApiError.invalid("additionalPhone", "A phone number is expected");
        }
        for (String field : List.of("firstName", "lastName")) {
            if (r.form.containsKey(field) && r.form.get(field).length() > 50) throw ApiError.invalid(field, "At most 50 characters");
        }
        if (r.form.containsKey("firstName")) r.user.firstName = r.form.get("firstName");
        if (r.form.containsKey("lastName")) r.user.lastName = r.form.get("lastName");
        if (phone != null) r.user.additionalPhone = phone;
        return profile(r, r.user);
    }

    private Map<String, Object> profile(Req r, User user) {
        Map<String, Object> plan = user.subscription;
        @SuppressWarnings("unchecked")
        Map<String, Object> permissions = (Map<String, Object>) plan.get("permissions");
        int bells = (int) plan.get("limitFamilyTrackerBells");
        long trialLeft = user.trialUntil == null ? 0 : Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), user.trialUntil.toLocalDate()));
        return obj("id", user.id, "msisdn", user.msisdn, "subscriptionId", plan.get("id"), "subscription", plan,
                "status", user.status, "subStatus", "none",
                "deviceStatus", state(user, "lockState", "locked") ? "blocked" : "active",
                "deviceSirenStatus", state(user, "sirenState", "started") ? "started" : "stopped",
                "lastActivationDate", format(user.activatedAt, TIME),
                "esticker", (boolean) permissions.get("isAllowEsticker") ? "PM-" + user.id : null,
                "isExists", true, "isAllowFreemium", !(boolean) plan.get("isFreemium"),
                "additionalPhone", user.additionalPhone, "firstName", user.firstName, "lastName", user.lastName,
                "profileImage", user.avatarFile == null ? null : avatar(user),
                "licenseExpiredAt", format(user.licenseUntil, TIME), "trialExpiredAt", format(user.trialUntil, TIME),
                "trialPeriod", plan.get("trialPeriod"), "trialPeriodRemains", trialLeft,
                "licenseExpiredAtFormatted", format(user.licenseUntil, DAY), "trialExpiredAtFormatted", format(user.trialUntil, DAY),
                "permissions", permissions, "familyTrackerBells", bells,
                "familyTrackerBellsRemains", Math.max(0, bells - countPlaces(user, true)));
    }

    /** Places the user made in the groups they are in; only those with an alert ("bell") when bells is true. */
    int countPlaces(User user, boolean bells) {
        return (int) groups.values().stream().filter(g -> g.roles.containsKey(user.id)).flatMap(g -> g.places.stream())
                .filter(p -> p.ownerId == user.id && (!bells || p.bell)).count();
    }

    Object postAvatar(Req r) {
        Part file = file(r);
        String hash = r.header("X-Profile-Image-Hash");
        if (hash == null || hash.isBlank()) throw new ApiError(400, 10006, "Upload", "The image hash is missing");
        if (file.type() != null && !file.type().startsWith("image/")) throw new ApiError(400, 10007, "Upload", "Only images can be used");
        if (r.user.avatarFile != null) files.remove(r.user.avatarFile);
        r.user.avatarFile = keepFile(file);
        r.user.avatarHash = hash;
        return avatar(r.user);
    }

    Object deleteAvatar(Req r) {
        if (r.user.avatarFile != null) files.remove(r.user.avatarFile);
        r.user.avatarFile = null;
        r.user.avatarHash = null;
        return obj("url", null, "hash", null);
    }

    Map<String, Object> avatar(User user) {
        return obj("url", avatarUrl(user), "hash", user.avatarHash);
    }

    /** The path under the app's own image host, which it puts in front. */
    String avatarUrl(User user) {
        return user.avatarFile == null ? null : "files/" + user.avatarFile;
    }

    private static Part file(Req r) {
        Part file = r.parts.get("file");
        if (file == null || file.data().length == 0) throw new ApiError(400, 10005, "Upload", "No file was sent");
        return file;
    }

    private String keepFile(Part file) {
        String token = randomCode(24, "abcdefghijklmnopqrstuvwxyz0123456789");
        files.put(token, new Reply(200, file.type() == null ? "application/octet-stream" : file.type(), file.data()));
        return token;
    }

    /** GET /files/{token}: the uploaded avatars and photos. */
    Reply file(String token) {
        Reply file = files.get(token);
        if (file == null) throw ApiError.notFound("File");
        return file;
    }

    // ---- social networks and e-mail

    Object socialNetworks(Req r) {
        return r.user.socials;
    }

    private JsonObject social(String type, String token, String email, boolean verified) {
        return Http.tree(obj("id", nextId(), "type", type, "clientId", type.equals("email") ? null : "stub-" + type,
                "token", token, "email", email, "isVerified", verified));
    }

    private JsonObject ownSocial(Req r, int id) {
        return r.user.socials.stream().filter(s -> s.get("id").getAsInt() == id).findFirst()
                .orElseThrow(() -> ApiError.notFound("Linked account " + id));
    }

    private void notLinkedElsewhere(User me, String key, String value) {
        for (User other : byId.values()) {
            if (other == me) continue;
            for (JsonObject s : other.socials) {
                if (s.has(key) && s.get(key).getAsString().equalsIgnoreCase(value)) {
                    throw new ApiError(409, 10030, "Already linked", "This account is linked to another user");
                }
            }
        }
    }

    Object postEmail(Req r) {
        String type = r.form.getOrDefault("type", "email");
        if (!type.equals("email")) throw ApiError.invalid("type", "Only e-mail is linked here");
        String email = r.need("email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.invalid("email", "An e-mail address is expected");
        notLinkedElsewhere(r.user, "email", email);
        for (JsonObject s : r.user.socials) if (s.has("email") && email.equalsIgnoreCase(s.get("email").getAsString())) return s;
        JsonObject s = social("email", null, email, false);
        r.user.socials.add(s);
        sendCode("email", email, 4);
        return s;
    }

    Object emailVerificationRequest(Req r) {
        JsonObject s = ownSocial(r, r.needInt("id"));
        if (!s.get("isVerified").getAsBoolean()) sendCode("email", s.get("email").getAsString(), 4);
        return s;
    }

    Object emailVerify(Req r) {
        JsonObject s = ownSocial(r, r.needInt("id"));
        checkCode("email", s.get("email").getAsString(), r.form.get("hash"), "hash");
        s.addProperty("isVerified", true);
        return s;
    }

    Object deleteEmail(Req r) {
        JsonObject body = r.jsonObject();
        JsonObject s = body.has("id") && body.get("id").getAsInt() != 0 ? ownSocial(r, body.get("id").getAsInt())
                : r.user.socials.stream().filter(x -> body.has("email") && x.has("email")
                        && x.get("email").getAsString().equalsIgnoreCase(body.get("email").getAsString()))
                .findFirst().orElseThrow(() -> ApiError.notFound("Linked e-mail"));
        r.user.socials.remove(s);
        return s;
    }

    /** The provider's code can't be exchanged here, so it is kept as the account's token. */
    Object oauthLogin(Req r) {
        String network = r.params.get("network");
        if (!network.equals("google") && !network.equals("facebook")) throw ApiError.notFound("Network " + network);
        String code = r.need("code");
        notLinkedElsewhere(r.user, "token", code);
        r.user.socials.removeIf(s -> s.get("type").getAsString().equals(network));
        r.user.socials.add(social(network, code, null, true));
        return obj("success", true);
    }

    // ---- SOS

    Object sosRequest(Req r) {
        String hash = randomCode(16, "abcdef0123456789");
        sosLinks.put(hash, r.user);
        return obj("success", true, "hash", hash, "link", r.origin() + "/sos/" + hash);
    }

    /** GET /sos/{hash}: who asked for help and where they were last. */
    Reply sosPage(String hash) {
        User user = sosLinks.get(hash);
        if (user == null) throw ApiError.notFound("SOS link");
        String name = ((user.firstName == null ? "" : user.firstName) + " " + (user.lastName == null ? "" : user.lastName)).trim();
        String where = user.locations.isEmpty() ? "No location yet." : "Last seen at " + user.locations.get(0).get("lat") + ", "
                + user.locations.get(0).get("lng") + " (" + user.locations.get(0).get("takenAt").getAsString() + ").";
        return Reply.page("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><h1>SOS</h1><p>"
                + Http.html(name.isEmpty() ? "+" + user.msisdn : name) + " needs help. " + Http.html(where) + "</p></body></html>");
    }

    // ---- directories

    Object faq(Req r) {
        Req.number("buildVersion", r.query.get("buildVersion"));
        return RefData.faq((int) Req.number("apiVersion", r.query.get("apiVersion")), r.query.get("brand"), r.query.get("model"));
    }

    Object tips(Req r) {
        return Reply.page(RefData.tipsPage(r.query.getOrDefault("lang", "en"), r.query.get("manufacturer")));
    }

    Object appVersions(Req r) {
        String platform = r.header("X-Device-Type") == null ? "android" : r.header("X-Device-Type");
        return RefData.newerVersions(platform, r.need("buildNum"));
    }

    Object airAlerts(Req r) {
        return RefData.airAlerts(startedAt);
    }

    Object airQuality(Req r) {
        int id = r.intParam("id");
        JsonObject station = airStations.stream().filter(s -> s.get("id").getAsInt() == id).findFirst()
                .orElseThrow(() -> ApiError.notFound("Station " + id));
        if ("1".equals(r.query.get("refresh"))) station.addProperty("updatedAt", now());
        return station;
    }

    /** Stations within radius metres of lat/lng; all of them when one of the three is not sent. */
    Object airStations(Req r) {
        String lat = r.query.get("lat"), lng = r.query.get("lng"), radius = r.query.get("radius");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject s : airStations) {
            if (lat != null && lng != null && radius != null && metres(Req.number("lat", lat), Req.number("lng", lng),
                    s.get("lat").getAsDouble(), s.get("lng").getAsDouble()) > Req.number("radius", radius)) continue;
            out.add(obj("id", s.get("id"), "aqi", s.get("aqi"), "updatedAt", s.get("updatedAt"), "takenAt", s.get("takenAt"),
                    "lat", s.get("lat"), "lng", s.get("lng")));
        }
        return out;
    }

    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(a));
    }
}
