// Stand-in for the app's backend (ApiFactory.BASE_URL), which can't be had here: the family-tracker calls (groups, invites, roles, places, notifications, locations).
package backendstub;

import static backendstub.Http.obj;

import backendstub.Http.ApiError;
import backendstub.Http.Req;
import backendstub.Store.Group;
import backendstub.Store.Invite;
import backendstub.Store.Notice;
import backendstub.Store.Place;
import backendstub.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Group calls on the Store's state; every answer is built for the caller (its role, its own places, what it has seen). */
final class Tracker {
    private static final Set<String> ROLES = Set.of("admin", "child", "guest");
    private static final int KEPT_LOCATIONS = 50;
    private final Store store;

    Tracker(Store store) {
        this.store = store;
    }

    // ---- groups

    Object groups(Req r) {
        return collection(r, groupsOf(r.user), null);
    }

    Object create(Req r) {
        Group group = new Group(store.nextId(), groupName(r));
        group.roles.put(r.user.id, "admin");
        store.groups.put(group.id, group);
        return collection(r, List.of(group), null);
    }

    Object group(Req r) {
        return collection(r, List.of(member(r, "id")), null);
    }

    /** Renaming counts as managing the group, so it takes the isAllowManagePermissions right. */
    Object rename(Req r) {
        Group group = member(r, "id");
        allow(r, group, "isAllowManagePermissions");
        String oldName = group.name;
        group.name = groupName(r);
        notify(r, group, r.user, "rename_group", null, obj("oldGroupName", oldName));
        return collection(r, List.of(group), null);
    }

    Object delete(Req r) {
        Group group = member(r, "id");
        allow(r, group, "isAllowDeleteGroup");
        Object answer = collection(r, List.of(group), null);
        removeGroup(group);
        return answer;
    }

    Object leave(Req r) {
        Group group = member(r, "groupId");
        allow(r, group, "isAllowLeaveGroup");
        Object answer = collection(r, List.of(group), null);
        notify(r, group, r.user, "leave_group", null, null);
        removeMember(group, r.user.id);
        return answer;
    }

    /** Answers with all the caller's groups, as the app replaces its stored ones with them. */
    Object deleteUser(Req r) {
        Group group = member(r, "groupId");
        allow(r, group, "isAllowDeleteUser");
        int userId = r.intParam("id");
        if (!group.roles.containsKey(userId)) throw ApiError.notFound("User " + userId + " in the group");
        if (userId == r.user.id) throw ApiError.invalid("id", "Leave the group instead of removing yourself");
        notify(r, group, store.byId.get(userId), "leave_group", null, null);
        removeMember(group, userId);
        return collection(r, groupsOf(r.user), null);
    }

    private String groupName(Req r) {
        String name = r.need("name").trim();
        if (name.length() > 50) throw ApiError.invalid("name", "At most 50 characters");
        return name;
    }

    private List<Group> groupsOf(User user) {
        return store.groups.values().stream().filter(g -> g.roles.containsKey(user.id)).toList();
    }

    /** The group named by the path parameter, if the caller is in it. */
    private Group member(Req r, String param) {
        Group group = store.groups.get(r.intParam(param));
        if (group == null || !group.roles.containsKey(r.user.id)) throw ApiError.notFound("Group");
        return group;
    }

    /** Checks the caller's role against the permissions GET tracker/roles lists. */
    private static void allow(Req r, Group group, String permission) {
        String value = RefData.permission(group.roles.get(r.user.id), permission);
        if (value.equals("admin_required")) throw new ApiError(403, 10025, "Admin required", "Only a group admin can do this");
        if (value.equals("none")) throw new ApiError(403, 10016, "No rights", "Your role in this group doesn't allow this");
    }

    private static String role(String role, String field) {
        if (role == null || !ROLES.contains(role)) throw ApiError.invalid(field, "The role is admin, child or guest");
        return role;
    }

    private void removeGroup(Group group) {
        store.groups.remove(group.id);
        store.invites.values().removeIf(i -> i.groupId == group.id);
    }

    /** The last member out closes the group; a group left without an admin gets its oldest member as admin. */
    private void removeMember(Group group, int userId) {
        group.roles.remove(userId);
        group.roleRequests.remove(userId);
        for (Place p : group.places) {
            p.settings.remove(userId);
            p.inside.remove(userId);
        }
        if (group.roles.isEmpty()) removeGroup(group);
        else if (!group.roles.containsValue("admin")) group.roles.replace(group.roles.keySet().iterator().next(), "admin");
    }

    // ---- invites and roles

    Object invite(Req r) {
        Group group = member(r, "groupId");
        allow(r, group, "isAllowInvite");
        String code;
        do code = store.randomCode(8, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"); while (store.invites.containsKey(code));
        Invite invite = new Invite(store.nextId(), group.id, r.user.id, code, role(r.form.get("role"), "role"));
        store.invites.put(code, invite);
        return invite(invite);
    }

    Object preJoin(Req r) {
        Invite invite = usableInvite(r);
        return collection(r, List.of(store.groups.get(invite.groupId)), invite);
    }

    Object join(Req r) {
        Invite invite = usableInvite(r);
        Group group = store.groups.get(invite.groupId);
        group.roles.put(r.user.id, invite.role);
        invite.usedAt = Store.now();
        invite.userId = r.user.id;
        notify(r, group, r.user, "join_group", null, null);
        return collection(r, List.of(group), invite);
    }

    private Invite usableInvite(Req r) {
        Invite invite = store.invites.get(r.need("inviteCode").trim().toUpperCase());
        if (invite == null) throw ApiError.notFound("Invite");
        if (invite.usedAt != null) throw new ApiError(410, 11111, "Invite", "This invite has already been used");
        if (store.groups.get(invite.groupId).roles.containsKey(r.user.id)) {
            throw new ApiError(409, 10021, "Already joined", "You are already in this group");
        }
        return invite;
    }

    private static Map<String, Object> invite(Invite i) {
        return obj("id", i.id, "groupId", i.groupId, "inviteCode", i.code, "role", i.role, "createdAt", i.createdAt,
                "usedAt", i.usedAt, "ownerId", i.ownerId, "userId", i.userId, "trackerUserId", i.userId);
    }

    /** Kept until an admin sets the member's role; the admins hear of it by push. */
    Object roleRequest(Req r) {
        Group group = member(r, "groupId");
        String role = role(r.form.get("role"), "role");
        if (role.equals(group.roles.get(r.user.id))) return obj("success", false);
        group.roleRequests.put(r.user.id, role);
        group.roles.forEach((id, memberRole) -> {
            if (memberRole.equals("admin")) {
                store.push(store.byId.get(id), obj("type", "role_request", "groupId", group.id, "userId", r.user.id, "role", role));
            }
        });
        return obj("success", true);
    }

    /** Body: [{userId, role}]; answers with the last one set. A group keeps at least one admin. */
    Object putRoles(Req r) {
        Group group = member(r, "groupId");
        allow(r, group, "isAllowManagePermissions");
        JsonArray body = r.jsonArray();
        if (body.isEmpty()) throw ApiError.invalid("body", "No roles were sent");
        Map<Integer, String> roles = new LinkedHashMap<>(group.roles);
        int last = 0;
        for (JsonElement e : body) {
            JsonObject item = e.getAsJsonObject();
            last = item.get("userId").getAsInt();
            if (!roles.containsKey(last)) throw ApiError.notFound("User " + last + " in the group");
            roles.put(last, role(item.has("role") ? item.get("role").getAsString() : null, "role"));
        }
        if (!roles.containsValue("admin")) throw ApiError.invalid("role", "A group needs at least one admin");
        group.roles.putAll(roles);
        for (JsonElement e : body) group.roleRequests.remove(e.getAsJsonObject().get("userId").getAsInt());
        return obj("userId", last, "role", roles.get(last));
    }

    Object locationRequest(Req r) {
        Group group = member(r, "groupId");
        for (int id : group.roles.keySet()) {
            if (id != r.user.id) store.push(store.byId.get(id), obj("type", "location_request", "groupId", group.id, "userId", r.user.id));
        }
        return obj("success", true);
    }

    Object locationPermissionRequest(Req r) {
        Group group = member(r, "groupId");
        int userId = r.intParam("userId");
        if (!group.roles.containsKey(userId)) throw ApiError.notFound("User " + userId + " in the group");
        store.push(store.byId.get(userId), obj("type", "location_permission_request", "groupId", group.id, "userId", r.user.id));
        return obj("success", true);
    }

    // ---- notifications

    private void notify(Req r, Group group, User actor, String type, Place place, Map<String, Object> extra) {
        Map<String, Object> data = obj("groupId", group.id, "groupName", group.name, "userId", actor.id,
                "firstName", actor.firstName, "lastName", actor.lastName, "avatar", store.avatarUrl(actor),
                "avatarHash", actor.avatarHash, "battery", actor.battery(), "hasGps", !actor.locations.isEmpty());
        if (place != null) {
            data.putAll(obj("placeId", place.id, "placeName", place.name, "lat", place.lat, "lng", place.lng,
                    "isDangerous", place.dangerous, "icon", place.icon, "address", place.address));
        }
        if (extra != null) data.putAll(extra);
        Notice notice = new Notice(store.nextId(), type, Http.tree(data));
        notice.seenBy.add(actor.id);
        group.notices.add(notice);
    }

    /** Newest first; lastId 0 starts at the newest, otherwise the page holds notices older than lastId. */
    Object notifications(Req r) {
        Group group = member(r, "groupId");
        allow(r, group, "isAllowViewNotifications");
        int limit = r.intParam("limit"), lastId = r.intParam("lastId");
        if (limit <= 0) throw ApiError.invalid("limit", "The limit must be positive");
        List<Notice> older = group.notices.stream().filter(n -> lastId == 0 || n.id < lastId)
                .sorted(Comparator.comparingInt((Notice n) -> n.id).reversed()).toList();
        List<Map<String, Object>> page = new ArrayList<>();
        for (Notice n : older.subList(0, Math.min(limit, older.size()))) {
            page.add(obj("id", n.id, "groupId", group.id, "eventType", n.type, "eventData", n.data, "createdAt", n.createdAt,
                    "isSeen", n.seenBy.contains(r.user.id)));
        }
        Map<String, Object> answer = stat(r, group);
        answer.putAll(obj("moreAvailable", older.size() > page.size(), "data", page));
        return answer;
    }

    Object stat(Req r) {
        Group group = member(r, "groupId");
        allow(r, group, "isAllowViewNotifications");
        return stat(r, group);
    }

    private static Map<String, Object> stat(Req r, Group group) {
        return obj("totalCount", group.notices.size(),
                "unreadCount", group.notices.stream().filter(n -> !n.seenBy.contains(r.user.id)).count());
    }

    Object seenAll(Req r) {
        Group group = member(r, "groupId");
        allow(r, group, "isAllowViewNotifications");
        group.notices.forEach(n -> n.seenBy.add(r.user.id));
        return obj("result", true);
    }

    /** Body: {"ids": [..]}. */
    Object seen(Req r) {
        Group group = member(r, "groupId");
        allow(r, group, "isAllowViewNotifications");
        JsonElement ids = r.jsonObject().get("ids");
        if (ids == null || !ids.isJsonArray()) throw ApiError.invalid("ids", "A list of notification ids is expected");
        Set<Integer> wanted = new LinkedHashSet<>();
        ids.getAsJsonArray().forEach(id -> wanted.add(id.getAsInt()));
        group.notices.stream().filter(n -> wanted.contains(n.id)).forEach(n -> n.seenBy.add(r.user.id));
        return obj("result", true);
    }

    Object deleteNotifications(Req r) {
        Group group = member(r, "groupId");
        allow(r, group, "isAllowDeleteNotifications");
        group.notices.clear();
        return obj("result", true);
    }

    // ---- places

    Object postPlace(Req r) {
        Group group = member(r, "groupId");
        allow(r, group, "isAllowCreatePlace");
        JsonObject body = r.jsonObject();
        String createdAt = body.has("createdAt") && !body.get("createdAt").getAsString().isBlank()
                ? body.get("createdAt").getAsString() : Store.now();
        Place place = new Place(store.nextId(), r.user.id, createdAt);
        int limit = (int) r.user.subscription.get("limitFamilyTrackerPlace");
        if (store.countPlaces(r.user, false) >= limit) throw new ApiError(403, 10003, "Plan limit", "Your plan allows " + limit + " places");
        apply(r, place, body);
        group.places.add(place);
        notify(r, group, r.user, "create_place", place, null);
        return place(place, r.user);
    }

    Object putPlace(Req r) {
        Group group = member(r, "groupId");
        Place place = place(group, r.intParam("id"));
        allow(r, group, place.ownerId == r.user.id ? "isAllowEditOwnPlace" : "isAllowEditAllPlaces");
        apply(r, place, r.jsonObject());
        return place(place, r.user);
    }

    Object deletePlace(Req r) {
        Group group = member(r, "groupId");
        Place place = place(group, r.intParam("id"));
        allow(r, group, place.ownerId == r.user.id ? "isAllowDeleteOwnPlace" : "isAllowDeleteAllPlaces");
        group.places.remove(place);
        notify(r, group, r.user, "delete_place", place, null);
        return place(place, r.user);
    }

    private static Place place(Group group, int id) {
        return group.places.stream().filter(p -> p.id == id).findFirst().orElseThrow(() -> ApiError.notFound("Place " + id));
    }

    /** PlaceRequest body: id, name, lat, lng, radius, createdAt, isDangerous, icon, address, isBell. */
    private void apply(Req r, Place place, JsonObject body) {
        String name = body.has("name") ? body.get("name").getAsString().trim() : "";
        if (name.isEmpty()) throw ApiError.invalid("name", "name is required");
        double lat = number(body, "lat"), lng = number(body, "lng"), radius = number(body, "radius");
        if (Math.abs(lat) > 90) throw ApiError.invalid("lat", "Latitude is -90 to 90");
        if (Math.abs(lng) > 180) throw ApiError.invalid("lng", "Longitude is -180 to 180");
        if (radius <= 0) throw ApiError.invalid("radius", "The radius must be positive");
        boolean bell = body.has("isBell") && body.get("isBell").getAsBoolean();
        if (bell && !place.bell) checkBells(place);
        place.name = name;
        place.lat = lat;
        place.lng = lng;
        place.radius = (int) radius;
        place.bell = bell;
        place.dangerous = body.has("isDangerous") && body.get("isDangerous").getAsBoolean();
        place.icon = body.has("icon") ? body.get("icon").getAsString() : "default";
        place.address = body.has("address") ? body.get("address").getAsString() : null;
    }

    private static double number(JsonObject body, String field) {
        if (!body.has(field) || !body.get(field).isJsonPrimitive()) throw ApiError.invalid(field, field + " is required");
        return Req.number(field, body.get(field).getAsString());
    }

    private static Map<String, Object> place(Place p, User viewer) {
        return obj("id", p.id, "name", p.name, "lat", p.lat, "lng", p.lng, "radius", p.radius, "isDangerous", p.dangerous,
                "icon", p.icon, "address", p.address, "createdAt", p.createdAt, "isOwn", p.ownerId == viewer.id, "isBell", p.bell);
    }

    /** One entry per member: whether the group hears when they enter or leave the place. */
    Object getSettings(Req r) {
        Group group = member(r, "groupId");
        allow(r, group, "isAllowViewPlace");
        return settings(group, place(group, r.intParam("id")));
    }

    Object putSettings(Req r) {
        Group group = member(r, "groupId");
        allow(r, group, "isAllowManageNotifications");
        Place place = place(group, r.intParam("id"));
        Map<Integer, JsonObject> changed = new LinkedHashMap<>(place.settings);
        for (JsonElement e : r.jsonArray()) {
            JsonObject item = e.getAsJsonObject();
            int userId = item.get("userId").getAsInt();
            if (!group.roles.containsKey(userId)) throw ApiError.notFound("User " + userId + " in the group");
            changed.put(userId, Http.tree(obj("userId", userId,
                    "trackEnter", item.has("trackEnter") && item.get("trackEnter").getAsBoolean(),
                    "trackLeave", item.has("trackLeave") && item.get("trackLeave").getAsBoolean())));
        }
        // A place has its alert ("bell") while any member's enter or leave is tracked; turning one on counts against the plan.
        boolean bell = changed.values().stream().anyMatch(s -> s.get("trackEnter").getAsBoolean() || s.get("trackLeave").getAsBoolean());
        if (bell && !place.bell) checkBells(place);
        place.settings.putAll(changed);
        place.bell = bell;
        return settings(group, place);
    }

    private void checkBells(Place place) {
        User owner = store.byId.get(place.ownerId);
        int bells = (int) owner.subscription.get("limitFamilyTrackerBells");
        if (store.countPlaces(owner, true) >= bells) throw new ApiError(403, 10003, "Plan limit", "Your plan allows " + bells + " place alerts");
    }

    private static List<JsonObject> settings(Group group, Place place) {
        return group.roles.keySet().stream().map(id -> place.settings.getOrDefault(id,
                Http.tree(obj("userId", id, "trackEnter", false, "trackLeave", false)))).toList();
    }

    // ---- locations

    /** Form: id, lat, lng, accuracy, createdAt, takenAt, dataJson. */
    Object postLocation(Req r) {
        return save(r, Req.number("lat", r.form.get("lat")), Req.number("lng", r.form.get("lng")),
                Req.number("accuracy", r.form.get("accuracy")), r.form.get("createdAt"), r.form.get("takenAt"), r.form.get("dataJson"));
    }

    /** Body: [LocationBody {id, lat, lng, accuracy, createdAt, takenAt, remoteIp}], oldest first. */
    Object postLocations(Req r) {
        List<JsonObject> saved = new ArrayList<>();
        for (JsonElement e : r.jsonArray()) {
            JsonObject l = e.getAsJsonObject();
            saved.add(save(r, number(l, "lat"), number(l, "lng"), number(l, "accuracy"),
                    l.has("createdAt") ? l.get("createdAt").getAsString() : null, l.has("takenAt") ? l.get("takenAt").getAsString() : null, null));
        }
        return saved;
    }

    private JsonObject save(Req r, double lat, double lng, double accuracy, String createdAt, String takenAt, String dataJson) {
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180) throw ApiError.invalid("lat", "Coordinates out of range");
        String created = createdAt == null || createdAt.isBlank() ? Store.now() : createdAt;
        // Ids fall as fixes come, and a fix is kept before older ones of the same second: the app reads a
        // profile's locations back in id order and takes the first as the latest.
        JsonObject location = Http.tree(obj("id", Integer.MAX_VALUE - store.nextId(), "lat", lat, "lng", lng, "accuracy", accuracy, "createdAt", created,
                "takenAt", takenAt == null || takenAt.isBlank() ? created : takenAt, "dataJson", dataJson));
        List<JsonObject> kept = r.user.locations;
        kept.add(0, location);
        kept.sort(Comparator.comparing((JsonObject l) -> l.get("takenAt").getAsString()).reversed());
        if (kept.size() > KEPT_LOCATIONS) kept.subList(KEPT_LOCATIONS, kept.size()).clear();
        crossPlaces(r, lat, lng);
        return location;
    }

    /** enter_place / leave_place notices when the caller crosses a place edge and the place's settings track them. */
    private void crossPlaces(Req r, double lat, double lng) {
        for (Group group : groupsOf(r.user)) {
            for (Place place : group.places) {
                boolean in = Store.metres(lat, lng, place.lat, place.lng) <= place.radius;
                if (in == place.inside.contains(r.user.id)) continue;
                if (in) place.inside.add(r.user.id);
                else place.inside.remove(r.user.id);
                JsonObject tracked = place.settings.get(r.user.id);
                if (tracked != null && tracked.get(in ? "trackEnter" : "trackLeave").getAsBoolean()) {
                    notify(r, group, r.user, in ? "enter_place" : "leave_place", place, null);
                }
            }
        }
    }

    // ---- the group collection (TrackerGroupCollectionDto)

    private Map<String, Object> collection(Req r, List<Group> groups, Invite invite) {
        List<Map<String, Object>> groupDtos = new ArrayList<>();
        Set<Integer> members = new LinkedHashSet<>();
        for (Group g : groups) {
            List<Map<String, Object>> users = new ArrayList<>();
            g.roles.forEach((id, role) -> users.add(obj("userId", id, "role", role, "isOwn", id == r.user.id)));
            groupDtos.add(obj("id", g.id, "name", g.name,
                    "role", g.roles.getOrDefault(r.user.id, invite != null ? invite.role : "guest"), "users", users,
                    "places", g.places.stream().map(p -> place(p, r.user)).toList()));
            members.addAll(g.roles.keySet());
        }
        List<Map<String, Object>> profiles = new ArrayList<>();
        for (int id : members) profiles.add(profile(r, store.byId.get(id)));
        return obj("groups", groupDtos, "profiles", profiles, "invite", invite == null ? null : invite(invite));
    }

    private Map<String, Object> profile(Req r, User u) {
        long minutes = Duration.between(u.lastSeen, LocalDateTime.now()).toMinutes();
        return obj("id", u.id, "firstName", u.firstName, "lastName", u.lastName, "msisdn", u.msisdn, "additionalPhone", u.additionalPhone,
                "email", u.email(), "avatar", store.avatarUrl(u), "avatarHash", u.avatarHash, "battery", u.battery(),
                "presence", obj("userId", u.id, "lastSeenAt", u.lastSeen.format(Store.TIME),
                        "presence", minutes < 5 ? "online" : minutes < 60 ? "recently" : "offline"),
                "locations", u.locations.subList(0, Math.min(20, u.locations.size())), "hasGps", !u.locations.isEmpty());
    }
}
