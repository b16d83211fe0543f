// Stand-in for the app's backend (ApiFactory.BASE_URL), which can't be had here: the small reference data it serves (plans, roles, FAQ, tips, versions, alerts, air stations).
package backendstub;

import static backendstub.Http.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** Fixed reference data; the answers built from it still depend on what each call sends. */
final class RefData {
    /** Keys of ConfigDto; PUT config takes any of them (putBattery sends only "battery"). */
    static final List<String> CONFIG_KEYS = List.of("regId", "locationRegId", "systemVersion", "appVersion", "brandName",
            "modelName", "cameraState", "flags", "preferences", "battery", "geoLockTimerInterval");

    /** First five digits of the numbers served by the OmniCell line; other numbers sign in by SMS ("internal"). */
    static final Set<String> OMNICELL_CODES = Set.of("38050", "38066", "38095", "38099");

    static final List<String> PERMISSIONS = List.of("isAllowInvite", "isAllowLeaveGroup", "isAllowDeleteGroup",
            "isAllowDeleteUser", "isAllowManagePermissions", "isAllowCreatePlace", "isAllowViewPlace", "isAllowEditOwnPlace",
            "isAllowDeleteOwnPlace", "isAllowEditAllPlaces", "isAllowDeleteAllPlaces", "isAllowViewNotifications",
            "isAllowDeleteNotifications", "isAllowManageNotifications");

    /** Per role, one letter per PERMISSIONS entry: a = allowed, r = admin_required, n = none. */
    static final Map<String, String> ROLES = Map.of(
            "admin", "aaaaaaaaaaaaaa",
            "child", "nrnnnaaaannann",
            "guest", "nannnraaannann");

    static final List<String> USER_PERMISSIONS = List.of("isAllowEsticker", "isAllowDeviceLock", "isAllowDeviceScreenshot",
            "isAllowDeviceLocation", "isAllowDeviceIpAddress", "isAllowDeviceSiren", "isAllowDeviceWipe", "isAllowDeviceWidget",
            "isAllowDeviceWallpaper", "isAllowDeviceLocationSharing", "isAllowDeviceBatteryMonitor", "isAllowDeviceLocationETA",
            "isAllowDeviceSecurity");

    static final List<Map<String, Object>> SUBSCRIPTIONS = List.of(
            plan(1, "free", "Free", 0, 0, 0, 2, 1, true,
                    "isAllowDeviceLocation", "isAllowDeviceLocationSharing", "isAllowDeviceBatteryMonitor", "isAllowDeviceWidget"),
            plan(2, "standard", "Standard", 7, 30, 29, 10, 5, false,
                    "isAllowDeviceLocation", "isAllowDeviceLocationSharing", "isAllowDeviceBatteryMonitor", "isAllowDeviceWidget",
                    "isAllowEsticker", "isAllowDeviceLock", "isAllowDeviceSiren", "isAllowDeviceIpAddress", "isAllowDeviceWallpaper"),
            plan(3, "premium", "Premium", 7, 30, 59, 50, 20, false, USER_PERMISSIONS.toArray(String[]::new)));

    private static final List<Map<String, Object>> FAQ = List.of(
            faq(1, 1, 0, "How do I add someone to my group?",
                    "Open the group, tap Invite, pick a role and share the code. Each code works once."),
            faq(2, 2, 0, "What do the roles mean?",
                    "Admins run the group, children share where they are, guests follow along."),
            faq(3, 3, 0, "Why does my location not update?", "Let the app use your location and keep mobile data on."),
            faq(4, 4, 29, "Allow location all the time",
                    "From Android 10 on, choose \"Allow all the time\" so your location is shared in the background."));

    private static final Map<String, List<String>> TIPS = Map.of(
            "en", List.of("Share invite codes only with people you trust.",
                    "Add places such as home and school to hear when your family gets there.",
                    "Keep the battery above 15% so the group still sees you.",
                    "On %s phones, turn battery optimisation off for the app."),
            "uk", List.of("Діліться кодом запрошення лише з тими, кому довіряєте.",
                    "Додайте місця, як-от дім і школу, щоб знати, коли рідні туди дістались.",
                    "Тримайте заряд понад 15%, щоб група вас бачила.",
                    "На телефонах %s вимкніть для застосунку оптимізацію батареї."));

    private static final List<Map<String, Object>> APP_VERSIONS = List.of(
            obj("buildNum", "8.9.7710", "platform", "android", "description", "Sign-in fixes.",
                    "url", "market://details?id=ua.alrarel.pm", "publishedAt", "2024-02-12 10:00:00", "isCritical", true),
            obj("buildNum", "9.0.7989", "platform", "android", "description", "Places with alerts.",
                    "url", "market://details?id=ua.alrarel.pm", "publishedAt", "2024-06-03 10:00:00", "isCritical", false),
            obj("buildNum", "9.0.120", "platform", "ios", "description", "Places with alerts.",
                    "url", "itms-apps://apps.apple.com", "publishedAt", "2024-06-05 10:00:00", "isCritical", false));

    private RefData() {
    }

    private static Map<String, Object> plan(int id, String sysname, String name, int trialDays, int periodDays, int price,
                                            int places, int bells, boolean free, String... allowed) {
        Map<String, Object> permissions = obj();
        for (String p : USER_PERMISSIONS) permissions.put(p, List.of(allowed).contains(p));
        List<Map<String, Object>> features = new ArrayList<>();
        for (String[] f : new String[][]{{"isAllowDeviceLocation", "Family map", "See where your family is"},
                {"isAllowDeviceLock", "Remote lock", "Lock a lost phone"}, {"isAllowDeviceSiren", "Siren", "Make a lost phone ring"},
                {"isAllowEsticker", "E-sticker", "Show your contacts on the lock screen"}}) {
            features.add(obj("title", f[1], "description", f[2], "enabled", permissions.get(f[0])));
        }
        double daily = periodDays == 0 ? 0 : (double) price / periodDays;
        return obj("id", id, "sysname", sysname, "trialPeriod", trialDays, "subscriptionPeriod", periodDays,
                "priceRaw", price, "dailyPriceRaw", Math.round(daily * 100) / 100.0, "rewardPriceRaw", price, "isActive", true,
                "isFreemium", free, "isAllowReward", false, "isAllowReturn", !free, "isAllowFamilyTracker", true,
                "limitFamilyTrackerPlace", places, "limitFamilyTrackerBells", bells, "limitFamilyTrackerBellsHold", 0,
                "weight", id * 100, "isDefault", free, "permissions", permissions, "features", features, "name", name,
                "description", name + " plan: " + places + " places, " + bells + " place alerts",
                "price", String.format(Locale.ROOT, "%.2f", (double) price),
                "dailyPrice", String.format(Locale.ROOT, "%.2f", daily), "currency", "UAH",
                "period", periodDays == 0 ? "unlimited" : periodDays + " days",
                "rewardPrice", String.format(Locale.ROOT, "%.2f", (double) price),
                "activationCode", sysname.toUpperCase(Locale.ROOT), "shortNumber", "5040");
    }

    private static Map<String, Object> faq(int id, int priority, int minApi, String title, String description) {
        return obj("id", id, "priority", priority, "minApi", minApi, "title", title, "description", description);
    }

    static Map<String, Object> subscription(int id) {
        return SUBSCRIPTIONS.stream().filter(s -> s.get("id").equals(id)).findFirst().orElse(null);
    }

    static Map<String, Object> defaultSubscription() {
        return SUBSCRIPTIONS.stream().filter(s -> (boolean) s.get("isDefault")).findFirst().orElseThrow();
    }

    static List<Map<String, Object>> roles() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String role : List.of("admin", "child", "guest")) {
            Map<String, Object> permissions = obj();
            for (String p : PERMISSIONS) permissions.put(p, permission(role, p));
            out.add(obj("role", role, "permissions", permissions));
        }
        return out;
    }

    static String permission(String role, String permission) {
        char c = ROLES.getOrDefault(role, ROLES.get("guest")).charAt(PERMISSIONS.indexOf(permission));
        return c == 'a' ? "allowed" : c == 'r' ? "admin_required" : "none";
    }

    /** FAQ for the Android API level, plus an entry for the phone's brand when it is given. */
    static List<Map<String, Object>> faq(int apiVersion, String brand, String model) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> item : FAQ) {
            if ((int) item.get("minApi") > apiVersion) continue;
            Map<String, Object> copy = obj();
            copy.putAll(item);
            copy.remove("minApi");
            out.add(copy);
        }
        if (brand != null && !brand.isBlank()) {
            out.add(obj("id", 100, "priority", 5, "title", "Keep " + brand + " from stopping the app",
                    "description", "In the battery settings of your " + brand + (model == null ? "" : " " + model)
                            + ", turn battery optimisation off for the app."));
        }
        return out;
    }

    static String tipsPage(String lang, String manufacturer) {
        List<String> tips = TIPS.getOrDefault(lang, TIPS.get("en"));
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><ul>");
        for (int i = 0; i < tips.size() - 1; i++) page.append("<li>").append(Http.html(tips.get(i))).append("</li>");
        if (manufacturer != null && !manufacturer.isBlank()) {
            page.append("<li>").append(Http.html(String.format(tips.get(tips.size() - 1), manufacturer))).append("</li>");
        }
        return page.append("</ul></body></html>").toString();
    }

    /** Versions for the platform that are newer than the given build, newest first. */
    static List<Map<String, Object>> newerVersions(String platform, String buildNum) {
        return APP_VERSIONS.stream()
                .filter(v -> v.get("platform").equals(platform) && compareBuilds((String) v.get("buildNum"), buildNum) > 0)
                .sorted((a, b) -> compareBuilds((String) b.get("buildNum"), (String) a.get("buildNum")))
                .toList();
    }

    static int compareBuilds(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(i < x.length ? digits(x[i]) : 0, i < y.length ? digits(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static long digits(String part) {
        String d = part.replaceAll("\\D", "");
        return d.isEmpty() ? 0 : Long.parseLong(d);
    }

    /** Regions with their current alert types (an empty list is a region without an alert). */
    static JsonArray airAlerts(String since) {
        JsonArray out = new JsonArray();
        Object[][] regions = {{"kiev", 31, 1, new String[]{"AIR"}}, {"kharkiv", 22, 2, new String[]{"AIR", "ARTILLERY"}},
                {"lviv", 13, 3, new String[]{}}, {"odessa", 18, 4, new String[]{}}};
        int typeId = 1;
        for (Object[] r : regions) {
            JsonArray types = new JsonArray();
            for (String t : (String[]) r[3]) types.add(Http.tree(obj("id", typeId++, "alertType", t, "updatedAt", since)));
            JsonObject region = Http.tree(obj("regionSysname", r[0], "regionId", r[1], "regionGeoJsonId", r[2]));
            region.add("types", types);
            out.add(region);
        }
        return out;
    }

    /** Air-quality stations: id, lat, lng, aqi, pm25, pm10, ozone, temperature, humidity, pressure, wind. */
    static List<JsonObject> airStations(String since) {
        double[][] rows = {{101, 50.4501, 30.5234, 42, 10, 18, 30, 21, 55, 1012, 3}, {102, 50.4350, 30.4800, 67, 21, 35, 41, 22, 50, 1011, 4},
                {103, 49.8397, 24.0297, 35, 8, 15, 28, 19, 62, 1014, 2}, {104, 49.9935, 36.2304, 88, 30, 52, 47, 23, 45, 1009, 5}};
        String[] keys = {"id", "lat", "lng", "aqi", "pm25", "pm10", "ozone", "temperature", "humidity", "pressure", "wind"};
        List<JsonObject> out = new ArrayList<>();
        for (double[] row : rows) {
            JsonObject station = new JsonObject();
            for (int i = 0; i < keys.length; i++) {
                if (i == 1 || i == 2) station.addProperty(keys[i], row[i]);
                else station.addProperty(keys[i], (int) row[i]);
            }
            station.addProperty("updatedAt", since);
            station.addProperty("takenAt", since);
            out.add(station);
        }
        return out;
    }
}
