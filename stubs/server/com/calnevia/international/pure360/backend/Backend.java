// Part of the backend stand-in (see BackendServer): its state, loaded from seed.json, and one
// method per endpoint, each computing its reply from the request and that state.
package com.calnevia.international.pure360.backend;

import com.calnevia.international.pure360.backend.BackendServer.Call;
import com.calnevia.international.pure360.backend.BackendServer.Failure;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

import static com.calnevia.international.pure360.backend.BackendServer.DATE;
import static com.calnevia.international.pure360.backend.BackendServer.CLOCK;
import static com.calnevia.international.pure360.backend.BackendServer.TIME;
import static com.calnevia.international.pure360.backend.BackendServer.Json.bool;
import static com.calnevia.international.pure360.backend.BackendServer.Json.num;
import static com.calnevia.international.pure360.backend.BackendServer.Json.o;
import static com.calnevia.international.pure360.backend.BackendServer.Json.of;
import static com.calnevia.international.pure360.backend.BackendServer.Json.str;
import static com.calnevia.international.pure360.backend.BackendServer.Json.text;
import static com.calnevia.international.pure360.backend.BackendServer.Json.time;
import static com.calnevia.international.pure360.backend.BackendServer.refuse;

class Backend {
    /** A member: the seed entry, kept up to date (user, password, points, vouchers ...). */
    static class Member {
        final JsonObject data;

        Member(JsonObject data) {
            this.data = data;
        }

        JsonObject user() {
            return data.getAsJsonObject("user");
        }

        int id() {
            return num(user(), "id");
        }

        JsonArray list(String key) {
            if (!data.has(key) || !data.get(key).isJsonArray()) {
                data.add(key, new JsonArray());
            }
            return data.getAsJsonArray(key);
        }
    }

    /** One held class of the timetable. */
    static class Lesson {
        final int id;
        final JsonObject entry;
        final LocalDateTime start;
        final LocalDateTime end;

        Lesson(int id, JsonObject entry, LocalDateTime start) {
            this.id = id;
            this.entry = entry;
            this.start = start;
            this.end = start.plusMinutes(num(entry, "minutes"));
        }
    }

    static class Booking {
        final int id;
        final Member member;
        final Lesson lesson;
        String status;

        Booking(int id, Member member, Lesson lesson, String status) {
            this.id = id;
            this.member = member;
            this.lesson = lesson;
            this.status = status;
        }

        boolean active() {
            return "booked".equals(status) || "waitlist".equals(status);
        }
    }

    private final JsonObject seed;
    private final List<Member> members = new ArrayList<>();
    private final Map<String, Member> tokens = new HashMap<>();
    private final Map<Integer, Lesson> lessons = new LinkedHashMap<>();
    private final List<Booking> bookings = new ArrayList<>();
    private final List<JsonObject> leads = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final String listsModified = time(LocalDateTime.now().withNano(0));
    private int nextId = 1000;

    Backend(JsonObject seed) {
        this.seed = seed;
        for (JsonElement m : seed.getAsJsonArray("members")) {
            members.add(new Member(m.getAsJsonObject()));
        }
        LocalDate today = LocalDate.now();
        for (JsonElement e : seed.getAsJsonArray("timetable")) {
            JsonObject entry = e.getAsJsonObject();
            if (entry.has("in_hours")) {
                LocalDateTime start = LocalDateTime.now().plusHours(num(entry, "in_hours")).truncatedTo(ChronoUnit.HOURS);
                lessons.put(num(entry, "id") * 100 + 99, new Lesson(num(entry, "id") * 100 + 99, entry, start));
                continue;
            }
            for (int day = -14; day < 14; day++) {
                LocalDate date = today.plusDays(day);
                if (ids(entry, "weekdays").contains(date.getDayOfWeek().getValue())) {
                    int id = lessonId(num(entry, "id"), day);
                    lessons.put(id, new Lesson(id, entry, date.atTime(LocalTime.parse(str(entry, "time")))));
                }
            }
        }
        for (JsonElement e : seed.getAsJsonArray("bookings")) {
            JsonObject b = e.getAsJsonObject();
            bookings.add(new Booking(nextId++, memberById(num(b, "member_id")),
                    lessons.get(lessonId(num(b, "entry"), num(b, "day"))), str(b, "status")));
        }
        for (Member m : members) {
            for (JsonElement n : m.list("notifications")) {
                JsonObject item = n.getAsJsonObject();
                item.addProperty("send_time", time(LocalDateTime.now().withNano(0).minusHours(num(item, "hours_ago"))));
                item.addProperty("updated_at", str(item, "send_time"));
            }
        }
    }

    private static int lessonId(int entryId, int day) {
        return entryId * 100 + day + 14;
    }

    Map<String, Function<Call, JsonElement>> routes() {
        Map<String, Function<Call, JsonElement>> r = new HashMap<>();
        r.put("version/check", this::checkVersion);
        r.put("regions", this::regions);
        r.put("initial_setting", this::initialSetting);
        r.put("sign_in", this::signIn);
        r.put("sign_out", this::signOut);
        r.put("member/profile", c -> ok(o("user", user(c.member()))));
        r.put("member/update", this::updateProfile);
        r.put("member/change_password", this::changePassword);
        r.put("member/settings", this::updateSettings);
        r.put("member/badge_count", this::badgeCount);
        r.put("member/qr_code", this::qrCode);
        r.put("member/purchases", this::purchases);
        r.put("wechat/bind", this::bindWeChat);
        r.put("schedule", this::schedule);
        r.put("teacher/schedule", this::schedule);
        r.put("booking/book", this::book);
        r.put("booking/cancel", this::cancel);
        r.put("booking/history", this::bookingHistory);
        r.put("booking/complete_private", this::completePrivate);
        r.put("class_types", c -> ok(o("classtypes", classTypes(c, t -> true))));
        r.put("class_type", c -> ok(o("classtypes", classTypes(c, t -> num(t, "id") == c.num("id", 0)))));
        r.put("class/teachers", this::classTeachers);
        r.put("levels", c -> ok(o("levels", named(c, "levels"))));
        r.put("pillars", c -> ok(o("pillars", named(c, "pillars"))));
        r.put("class_moods", c -> ok(o("class_moods", named(c, "moods"))));
        r.put("locations", c -> ok(o("locations", locations(c, l -> inRegion(c, l)))));
        r.put("teachers", this::teachers);
        r.put("up_selling_bar", c -> ok(o("up_sellings", seed.get("up_selling_bars"))));
        r.put("urls", c -> ok(o("urls", seed.get("urls"))));
        r.put("location/detail", this::locationDetail);
        r.put("location/notices", this::locationNotices);
        r.put("favourite/add", c -> favourite(c, true));
        r.put("favourite/remove", c -> favourite(c, false));
        r.put("favourite/class_types", c -> ok(o("favourite_class_type", favourites(c.member(), "C"))));
        r.put("favourite/locations", c -> ok(o("favourite_location", favourites(c.member(), "L"))));
        r.put("favourite/teachers", c -> ok(o("favourite_teacher", favourites(c.member(), "T"))));
        r.put("banners", this::banners);
        r.put("home_alert", c -> ok(region(c).get("home_alert")));
        r.put("initial_messages", this::initialMessages);
        r.put("advertisement/template", this::advertisementTemplate);
        r.put("notifications", this::notifications);
        r.put("notification/category_count", this::categoryCount);
        r.put("notification/unread_count", c -> ok(o("unread", unread(c.member()))));
        r.put("notification/status", this::notificationStatus);
        r.put("notification/history", this::notificationHistory);
        r.put("apps_notification", this::appsNotification);
        r.put("locker", this::locker);
        r.put("locker/add", this::addLocker);
        r.put("punch_in_challenge", this::punchInChallenge);
        r.put("points", this::memberPoints);
        r.put("points/history", this::pointsHistory);
        r.put("points/faq", c -> ok(o("text", text(texts().get("points_faq"), c.lang()))));
        r.put("points/terms", c -> ok(o("terms_cond", text(texts().get("points_terms"), c.lang()))));
        r.put("rewards", this::rewards);
        r.put("rewards/redeem", this::redeemReward);
        r.put("vouchers", this::vouchers);
        r.put("voucher", this::voucher);
        r.put("voucher/hide", this::hideVoucher);
        r.put("voucher/use", this::useVoucher);
        r.put("privileges", this::privileges);
        r.put("referral/text", this::referralText);
        r.put("referral/daily_count", c -> ok(o("count", referralsToday(c.member()))));
        r.put("referral/submit", this::submitReferral);
        r.put("referral/locations", this::referralLocations);
        r.put("referral/crs", this::referralCrs);
        r.put("referral/clients", this::referralClients);
        r.put("referral/redeem_options", this::redeemOptions);
        r.put("referral/redeem", this::redeemOption);
        r.put("lead/locations", this::leadLocations);
        r.put("lead/create", this::createLead);
        r.put("power_pack", this::powerPackInfo);
        r.put("power_pack/create", this::createPowerPack);
        r.put("payment", this::payment);
        r.put("privacy", c -> ok(o("text", text(texts().get("privacy"), c.lang()))));
        r.put("enews", c -> ok(o("enews", text(texts().get("enews"), c.lang()))));
        r.put("fuze", this::fuze);
        r.put("vaccination_record", this::vaccinationRecord);
        r.put("vaccination_record/update", this::updateVaccinationRecord);
        return r;
    }

    // ---- replies

    /** A successful reply: the data with the status object the screens read (code 200). */
    private static JsonObject ok(Object data) {
        return o("data", data, "error", o("code", 200, "message", "OK"));
    }

    private static JsonObject done() {
        return ok(new JsonObject());
    }

    // ---- members

    Member signedIn(String token) {
        return token == null ? null : tokens.get(token);
    }

    private Member memberById(int id) {
        for (Member m : members) {
            if (m.id() == id) {
                return m;
            }
        }
        return null;
    }

    /** The signed-in member, else the one a request names by its MBO uid or RSSID. */
    private Member member(Call c, String key, String userField) {
        if (c.member != null) {
            return c.member;
        }
        for (Member m : members) {
            if (c.str(key) != null && c.str(key).equals(str(m.user(), userField))) {
                return m;
            }
        }
        return c.member();
    }

    private JsonObject user(Member m) {
        JsonObject user = m.user().deepCopy();
        for (Map.Entry<String, Member> e : tokens.entrySet()) {
            if (e.getValue() == m) {
                user.addProperty("token", e.getKey());
            }
        }
        int penalties = 0;
        for (Booking b : bookings) {
            if (b.member == m && isPenalty(b) && b.lesson.start.isAfter(LocalDateTime.now().minusDays(30))) {
                penalties++;
            }
        }
        user.addProperty("late_cancel_absent_count", penalties);
        return user;
    }

    private JsonElement checkVersion(Call c) {
        JsonObject v = seed.getAsJsonObject("version");
        boolean force = c.num("version_code", 0) < Integer.parseInt(str(v, "min_version_code"));
        return ok(o("api_version", "3", "app_store", str(v, "app_store"), "force_update", force,
                "force_update_date_remaining", num(v, "force_update_in_days"), "package_name", str(v, "package_name"),
                "update_url", str(v, "update_url"), "version_code", str(v, "version_code"), "version_name", str(v, "version_name")));
    }

    private JsonElement regions(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("regions")) {
            JsonObject r = e.getAsJsonObject();
            list.add(o("id", num(r, "id"), "code", str(r, "code"), "short_name", str(r, "short_name"), "names", r.get("names"),
                    "enable", num(r, "enable"), "is_fitness", bool(r, "is_fitness"), "is_yoga", bool(r, "is_yoga")));
        }
        return ok(o("regions", list));
    }

    /** The request's region, else the member's, else the first. */
    private JsonObject region(Call c) {
        int id = c.num("region_id", c.member != null ? num(c.member.data, "region_id") : 0);
        return regionById(id);
    }

    private JsonObject regionById(int id) {
        for (JsonElement e : seed.getAsJsonArray("regions")) {
            if (num(e.getAsJsonObject(), "id") == id) {
                return e.getAsJsonObject();
            }
        }
        return seed.getAsJsonArray("regions").get(0).getAsJsonObject();
    }

    private JsonElement initialSetting(Call c) {
        JsonObject r = region(c);
        return ok(o("user", c.member == null ? null : user(c.member), "settings", r.get("settings"),
                "class_type_list_last_modified", listsModified, "level_list_last_modified", listsModified,
                "location_list_last_modified", listsModified, "pillar_list_last_modified", listsModified,
                "region_list_last_modified", listsModified, "teacher_list_last_modified", listsModified,
                "pure_online_url", r.get("online_url"), "event_banner", r.get("event_banner"), "promotion_2021", r.get("promotion"),
                "peak_hour", r.get("peak_hours"), "peak_hour_error", r.get("peak_hour_error"), "latest_popup", r.get("popup"),
                "advertisement", r.get("advertisements")));
    }

    private JsonElement signIn(Call c) {
        Member found = null;
        if (c.str("wechat_open_id") != null) {
            for (Member m : members) {
                if (c.str("wechat_open_id").equals(str(m.data, "wechat_open_id"))) {
                    found = m;
                }
            }
            if (found == null) {
                throw refuse(447, "This WeChat account is not linked to a member");
            }
        } else {
            for (Member m : members) {
                if (String.valueOf(c.str("username")).equalsIgnoreCase(str(m.user(), "username"))) {
                    found = m;
                }
            }
            if (found == null || !str(found.data, "password").equals(c.str("password"))) {
                throw refuse(407, "Incorrect e-mail or password");
            }
        }
        if (c.num("region_id", 0) != 0 && c.num("region_id", 0) != num(found.data, "region_id")) {
            // a region's server knows only its own members
            throw refuse(407, "Incorrect e-mail or password");
        }
        if (c.str("notification_id") != null) {
            found.user().addProperty("notification_token", c.str("notification_id"));
        }
        tokens.put(UUID.randomUUID().toString(), found);
        return ok(o("user", user(found)));
    }

    private JsonElement signOut(Call c) {
        Member m = c.member();
        tokens.values().removeIf(x -> x == m);
        if (c.num("delete_account", 0) == 1) {
            members.remove(m);
            bookings.removeIf(b -> b.member == m);
            // The app shows the status message as the confirmation
            return o("data", new JsonObject(), "error", o("code", 200, "message", "Your account has been deleted."));
        }
        return done();
    }

    private JsonElement updateProfile(Call c) {
        c.member().user().addProperty("picture", c.str("picture"));
        return done();
    }

    private JsonElement changePassword(Call c) {
        Member m = c.member();
        if (!str(m.data, "password").equals(c.str("old_password"))) {
            throw refuse(10003, "The old password is not correct");
        }
        m.data.addProperty("password", c.str("new_password"));
        return done();
    }

    private JsonElement updateSettings(Call c) {
        if (c.member != null) {
            JsonObject user = c.member.user();
            String[][] fields = {{"auto_waitlist", "auto_waitlist"}, {"clock_view_12hr", "clock_view_12hr"}, {"confirm_email", "email_reminder"}};
            for (String[] f : fields) {
                if (c.str(f[0]) != null) {
                    user.addProperty(f[1], "1".equals(c.str(f[0])));
                }
            }
            if (c.str("notification_type") != null) {
                user.addProperty("notification_token", "none".equals(c.str("notification_type")) ? "" : c.str("notification_id"));
            }
        }
        return done();
    }

    private JsonElement bindWeChat(Call c) {
        for (Member m : members) {
            if (m != c.member() && String.valueOf(c.str("wechat_open_id")).equals(str(m.data, "wechat_open_id"))) {
                throw refuse(447, "This WeChat account is linked to another member");
            }
        }
        c.member().data.addProperty("wechat_open_id", c.str("wechat_open_id"));
        c.member().user().addProperty("bind_chat", true);
        return done();
    }

    private JsonElement qrCode(Call c) {
        Member m = c.member();
        long now = System.currentTimeMillis() / 1000;
        return ok(o("app_tips", texts().get("qr_tips"), "encrypted_string", str(m.data, "barcode") + "-" + now / 30,
                "time_counter", 30 - now % 30, "show_locker", bool(regionById(num(m.data, "region_id")), "show_locker")));
    }

    private JsonElement purchases(Call c) {
        Member m = c.member();
        JsonArray list = new JsonArray();
        for (JsonElement e : m.list("services")) {
            JsonObject s = e.getAsJsonObject();
            int booked = 0;
            int completed = 0;
            if ("private".equals(str(s, "service_type"))) {
                for (Booking b : bookings) {
                    if (b.member == m && "private".equals(category(b.lesson))) {
                        booked += "booked".equals(b.status) ? 1 : 0;
                        completed += "completed".equals(b.status) ? 1 : 0;
                    }
                }
            }
            int entitled = num(s, "client_entitled_session");
            LocalDate today = LocalDate.now();
            boolean active = !today.isAfter(today.plusDays(num(s, "end_day")));
            list.add(o("client_service_id", num(s, "client_service_id"), "service_id", num(s, "service_id"),
                    "service_name", str(s, "service_name"), "service_type", str(s, "service_type"),
                    "service_category_id", str(s, "service_category_id"), "service_category_name", str(s, "service_category_name"),
                    "service_startDate", today.plusDays(num(s, "start_day")).format(DATE), "service_endDate", today.plusDays(num(s, "end_day")).format(DATE),
                    "client_entitled_session", entitled, "entitled_session", entitled, "booked_sessions", booked, "completed_sessions", completed,
                    "real_remaining", entitled - booked - completed, "remaining_session", entitled - booked - completed,
                    "payment_date", today.plusDays(num(s, "payment_date_day")).format(DATE), "unit_price", num(s, "unit_price"),
                    "payment_amount", str(s, "payment_amount"), "is_active", active ? 1 : 0, "is_paid", 1));
        }
        return ok(o("clientServices", list));
    }

    private JsonElement fuze(Call c) {
        JsonObject data = seed.getAsJsonObject("fuze").deepCopy();
        boolean member = false;
        if (c.member != null) {
            for (Booking b : bookings) {
                member |= b.member == c.member && bool(classType(b.lesson), "is_fuze") && !"cancelled".equals(b.status);
            }
        }
        data.addProperty("is_fuze_member", member);
        return ok(data);
    }

    // ---- catalogue

    private JsonObject texts() {
        return seed.getAsJsonObject("texts");
    }

    private JsonObject find(String list, int id) {
        for (JsonElement e : seed.getAsJsonArray(list)) {
            if (num(e.getAsJsonObject(), "id") == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<Integer> ids(JsonObject object, String key) {
        List<Integer> ids = new ArrayList<>();
        if (object.has(key) && object.get(key).isJsonArray()) {
            for (JsonElement e : object.getAsJsonArray(key)) {
                ids.add(e.getAsInt());
            }
        }
        return ids;
    }

    private JsonObject classType(Lesson l) {
        return find("class_types", num(l.entry, "class_type_id"));
    }

    private String category(Lesson l) {
        return str(classType(l), "category");
    }

    private JsonObject location(Lesson l) {
        return find("locations", num(l.entry, "location_id"));
    }

    private boolean inRegion(Call c, JsonObject location) {
        return c.str("region_id") == null || num(location, "region_id") == c.num("region_id", 0);
    }

    /** The studios where the timetable holds classes of the given type or teacher. */
    private List<Integer> taughtAt(String key, int id) {
        List<Integer> at = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("timetable")) {
            JsonObject entry = e.getAsJsonObject();
            if ((num(entry, key) == id || ids(entry, "assistant_ids").contains(id) && key.equals("teacher_id"))
                    && !at.contains(num(entry, "location_id"))) {
                at.add(num(entry, "location_id"));
            }
        }
        return at;
    }

    private JsonArray named(Call c, String list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray(list)) {
            out.add(e.getAsJsonObject().deepCopy());
        }
        return out;
    }

    private JsonArray classTypes(Call c, Predicate<JsonObject> which) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("class_types")) {
            JsonObject t = e.getAsJsonObject();
            if (which.test(t)) {
                JsonObject item = t.deepCopy();
                item.add("location_ids", of(taughtAt("class_type_id", num(t, "id"))));
                out.add(item);
            }
        }
        if (out.size() == 0 && c.str("id") != null) {
            throw refuse(404, "Class type not found");
        }
        return out;
    }

    private JsonArray locations(Call c, Predicate<JsonObject> which) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("locations")) {
            JsonObject l = e.getAsJsonObject();
            if (which.test(l)) {
                out.add(apiLocation(l, c.lang()));
            }
        }
        return out;
    }

    private static JsonObject apiLocation(JsonObject l, String lang) {
        JsonObject item = o("name", text(l.get("names"), lang));
        for (String key : new String[]{"id", "code", "names", "region_id", "is_public", "is_fitness", "is_pilates", "is_yoga", "is_fuze",
                "contact_no", "district", "short_name", "addresses", "latitude", "longitude", "wechat_location_id", "crm_location_id",
                "additional_info", "virtual_tour_link", "image_link", "is_online"}) {
            item.add(key, l.get(key));
        }
        return item;
    }

    private JsonElement teachers(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("teachers")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject home = find("locations", num(t, "home_location_id"));
            if (c.num("id", 0) == 0 ? inRegion(c, home) : num(t, "id") == c.num("id", 0)) {
                JsonObject item = t.deepCopy();
                item.add("location_ids", of(taughtAt("teacher_id", num(t, "id"))));
                out.add(item);
            }
        }
        return ok(o("teachers", out));
    }

    private JsonElement classTeachers(Call c) {
        Lesson l = lesson(c.num("class_id", 0));
        JsonArray assistants = new JsonArray();
        for (int id : ids(l.entry, "assistant_ids")) {
            assistants.add(apiTeacher(find("teachers", id), c.lang()));
        }
        return ok(o("teacher", apiTeacher(find("teachers", num(l.entry, "teacher_id")), c.lang()), "assistants", assistants));
    }

    private static JsonObject apiTeacher(JsonObject t, String lang) {
        return o("id", num(t, "id"), "name", text(t.get("names"), lang), "image_url", str(t, "image_link"));
    }

    private JsonElement locationDetail(Call c) {
        JsonObject l = find("locations", c.num("location_id", 0));
        if (l == null) {
            throw refuse(404, "Studio not found");
        }
        JsonObject hours = l.getAsJsonObject("opening");
        LocalTime now = LocalTime.now();
        boolean open = !now.isBefore(LocalTime.parse(str(hours, "open"))) && now.isBefore(LocalTime.parse(str(hours, "close")));
        JsonArray features = new JsonArray();
        for (JsonElement f : l.getAsJsonArray("features")) {
            features.add(o("id", features.size() + 1, "name", f.getAsString()));
        }
        return ok(o("about_this_studio", str(l, "about"),
                "address_info", o("address", text(l.get("addresses"), c.lang()),
                        "map_url", "https://maps.example/?q=" + str(l, "latitude") + "," + str(l, "longitude")),
                "features", features, "images", l.get("images"), "location_alert", locationNotice(l, c.lang()),
                "is_open", open, "opening_hrs", str(hours, "open") + " - " + str(hours, "close")));
    }

    private static JsonObject locationNotice(JsonObject l, String lang) {
        JsonObject notice = l.getAsJsonObject("notice");
        return notice == null ? null : o("id", num(notice, "id"), "location", apiLocation(l, lang),
                "title", str(notice, "title"), "content", str(notice, "content"));
    }

    private JsonElement locationNotices(Call c) {
        JsonArray alerts = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("locations")) {
            JsonObject l = e.getAsJsonObject();
            boolean wanted = c.num("location_id", 0) == 0 ? inRegion(c, l) : num(l, "id") == c.num("location_id", 0);
            if (wanted && l.has("notice")) {
                alerts.add(locationNotice(l, c.lang()));
            }
        }
        JsonObject alert = region(c).getAsJsonObject("home_alert");
        JsonObject notice = c.num("with_notice", 0) == 1 && alert != null
                ? o("id", num(alert, "id"), "title", str(alert, "title"), "content", str(alert, "content")) : null;
        return ok(o("notice", notice, "locationAlerts", alerts));
    }

    private JsonElement banners(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : region(c).getAsJsonArray("banners")) {
            JsonObject banner = e.getAsJsonObject().deepCopy();
            if (c.member == null && bool(banner, "members_only")) {
                continue;
            }
            banner.addProperty("username", c.member == null ? "" : str(c.member.user(), "first_name"));
            list.add(banner);
        }
        list.sort(Comparator.comparingInt(b -> num(b, "sort")));
        return ok(o("banners", list));
    }

    private JsonElement initialMessages(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("initial_messages")) {
            if (String.valueOf(c.str("platform")).equalsIgnoreCase(str(e.getAsJsonObject(), "platform"))) {
                list.add(e);
            }
        }
        return ok(o("messages", list));
    }

    private JsonElement advertisementTemplate(Call c) {
        JsonObject template = find("advertisement_templates", c.num("advertisement_template_id", 0));
        if (template == null) {
            throw refuse(404, "Advertisement not found");
        }
        return ok(template);
    }

    private JsonElement privileges(Call c) {
        JsonObject p = region(c).getAsJsonObject("privileges").deepCopy();
        for (String key : new String[]{"region_perks", "partners"}) {
            JsonArray shown = new JsonArray();
            for (JsonElement e : p.getAsJsonArray(key)) {
                JsonObject item = e.getAsJsonObject();
                LocalDate today = LocalDate.now();
                if (num(item, "display_start_day") <= 0 && num(item, "display_end_day") >= 0) {
                    item.addProperty("display_start_date", today.plusDays(num(item, "display_start_day")).format(DATE));
                    item.addProperty("display_end_date", today.plusDays(num(item, "display_end_day")).format(DATE));
                    shown.add(item);
                }
            }
            p.add(key, shown);
        }
        return ok(p);
    }

    // ---- schedule and bookings

    private Lesson lesson(int id) {
        Lesson l = lessons.get(id);
        if (l == null) {
            throw refuse(404, "Class not found");
        }
        return l;
    }

    private List<Booking> bookingsOf(Lesson l, String status) {
        List<Booking> list = new ArrayList<>();
        for (Booking b : bookings) {
            if (b.lesson == l && b.status.equals(status)) {
                list.add(b);
            }
        }
        return list;
    }

    private Booking activeBooking(Member m, Lesson l) {
        for (Booking b : bookings) {
            if (b.member == m && b.lesson == l && b.active()) {
                return b;
            }
        }
        return null;
    }

    private boolean full(Lesson l) {
        return bookingsOf(l, "booked").size() >= num(l.entry, "capacity");
    }

    private boolean inLateCancelWindow(Lesson l) {
        int hours = num(regionById(num(location(l), "region_id")), "late_cancel_hours");
        return LocalDateTime.now().plusHours(hours).isAfter(l.start);
    }

    private static boolean isPenalty(Booking b) {
        return "no_show".equals(b.status) || "late_cancelled".equals(b.status);
    }

    /** The button the schedule shows the member for the class (1 book, 2 booked, 3 waitlist ...). */
    private int buttonStatus(Lesson l, Booking b) {
        boolean started = !l.start.isAfter(LocalDateTime.now());
        if (b == null) {
            return started ? 0 : full(l) ? 3 : 1;
        } else if ("waitlist".equals(b.status)) {
            return 4;
        } else if ("completed".equals(b.status)) {
            return 11;
        } else if (!"booked".equals(b.status)) {
            return 0;
        } else if (!started) {
            return 2;
        }
        return "private".equals(category(l)) ? 10 : 7;
    }

    private int waitingNumber(Booking b) {
        return b != null && "waitlist".equals(b.status) ? bookingsOf(b.lesson, "waitlist").indexOf(b) + 1 : 0;
    }

    private JsonObject apiClass(Lesson l, Member m, String lang) {
        JsonObject type = classType(l);
        JsonObject pillar = find("pillars", num(type, "pillar_id"));
        JsonObject teacher = find("teachers", num(l.entry, "teacher_id"));
        JsonObject mood = find("moods", num(l.entry, "mood_id"));
        JsonObject level = find("levels", num(type, "level_id"));
        Booking b = m == null ? null : activeBooking(m, l);
        if (b == null && m != null) {
            for (Booking other : bookings) {
                b = other.member == m && other.lesson == l && "completed".equals(other.status) ? other : b;
            }
        }
        String name = text(type.get("names"), lang);
        return o("id", l.id, "start_date", l.start.format(DATE), "start_time", l.start.format(CLOCK), "start_time_display", l.start.format(TIME),
                "end_date", l.end.format(DATE), "end_time", l.end.format(CLOCK), "start_datetime", time(l.start), "end_datetime", time(l.end),
                "class_type_id", num(type, "id"),
                "class_type", o("id", num(type, "id"), "name", name, "is_pilates", bool(type, "is_pilates"), "is_fuze", bool(type, "is_fuze"),
                        "description", text(type.get("descriptions"), lang), "level", text(level.get("names"), lang),
                        "pillar", o("name", text(pillar.get("names"), lang), "color", str(pillar, "color"), "code", str(pillar, "code"))),
                "teacher_id", num(teacher, "id"),
                "teacher", o("id", num(teacher, "id"), "name", text(teacher.get("short_names"), lang), "type", "teacher",
                        "image_link", str(teacher, "image_link"), "full_name", text(teacher.get("names"), lang)),
                "pillar_id", num(pillar, "id"), "location_id", num(l.entry, "location_id"), "level_id", num(type, "level_id"),
                "duration", Duration.ofMinutes(num(l.entry, "minutes")).toMillis(), "duration_min", num(l.entry, "minutes"),
                "allow_late_cancel", "1", "late_cancel", inLateCancelWindow(l) ? "1" : "0", "free_class_type", 0, "is_online", 0,
                "sector", str(type, "sector"), "mood", o("id", num(mood, "id"), "name", text(mood.get("names"), lang), "color", str(mood, "color")),
                "special", null, "special_flag", "", "is_special", false, "is_free", false, "is_filmed", false, "is_cycling", false, "is_ai", false,
                "is_vaccinated", num(l.entry, "is_vaccinated"), "url", str(type, "url"), "view_url", str(type, "url"), "zoom_link", null,
                "booking_id", b == null ? 0 : b.id, "button_status", buttonStatus(l, b), "waiting_number", waitingNumber(b));
    }

    private JsonElement schedule(Call c) {
        LocalDate from = c.str("start_date") == null ? LocalDate.now() : LocalDate.parse(c.str("start_date").substring(0, 10));
        LocalDate to = from.plusDays(c.num("days", 0) > 0 ? c.num("days", 0) : 7);
        List<String> studios = c.str("location_ids") == null || c.str("location_ids").isEmpty()
                ? null : List.of(c.str("location_ids").replace(" ", "").split("\\|"));
        JsonArray classes = new JsonArray();
        for (Lesson l : lessons.values()) {
            JsonObject type = classType(l);
            JsonObject location = location(l);
            boolean wanted = !l.start.toLocalDate().isBefore(from) && l.start.toLocalDate().isBefore(to)
                    && !"private".equals(str(type, "category")) && inRegion(c, location)
                    && (studios == null || studios.contains(String.valueOf(num(location, "id"))))
                    && matches(c, "teacher_id", num(l.entry, "teacher_id")) && matches(c, "class_type_id", num(type, "id"))
                    && matches(c, "level_id", num(type, "level_id")) && matches(c, "pillar_id", num(type, "pillar_id"))
                    && matches(c, "mood_ids", num(l.entry, "mood_id"))
                    && (c.str("sector") == null || c.str("sector").isEmpty() || c.str("sector").equals(str(type, "sector")))
                    && (c.str("class_category") == null || bool(type, "is_" + c.str("class_category")))
                    && (c.str("filter_type") == null || c.str("filter_type").equals(str(type, "category")))
                    && (c.num("is_vaccinated", 0) == 0 || num(l.entry, "is_vaccinated") == 1);
            if (wanted) {
                classes.add(apiClass(l, c.member, c.lang()));
            }
        }
        List<JsonElement> sorted = new ArrayList<>();
        classes.forEach(sorted::add);
        sorted.sort(Comparator.comparing(e -> str(e.getAsJsonObject(), "start_datetime")));
        return ok(o("classes", sorted, "suggestion", new JsonArray()));
    }

    private static boolean matches(Call c, String key, int value) {
        return c.num(key, 0) <= 0 || c.num(key, 0) == value;
    }

    private JsonElement book(Call c) {
        Member m = c.member();
        Lesson l = lesson(c.num("class_id", 0));
        if (!l.start.isAfter(LocalDateTime.now())) {
            throw refuse(400, "This class has already started");
        }
        if (activeBooking(m, l) != null) {
            throw refuse(10006, "You have already booked this class");
        }
        int bookType = c.num("book_type", 0);
        if (bookType != 2 && bookType != 3) {
            for (Booking b : bookings) {
                if (b.member == m && b.active() && b.lesson.start.isBefore(l.end) && l.start.isBefore(b.lesson.end)) {
                    throw refuse(409, "You have booked " + text(classType(b.lesson).get("names"), c.lang())
                            + " at " + b.lesson.start.format(TIME) + " on that day. Book this class as well?");
                }
            }
        }
        JsonObject modal = l.entry.getAsJsonObject("modal");
        if (bookType != 3 && modal != null) {
            JsonObject dialog = o("title", str(modal, "title"), "message", str(modal, "message"), "buttons", List.of(
                    o("type", "confirm", "text", str(modal, "confirm"), "is_primary_color", true, "book_type", 3),
                    o("type", "cancel", "text", str(modal, "decline"), "is_primary_color", false)));
            JsonArray modalData = new JsonArray();
            modalData.add(dialog);
            throw new Failure(200, 452, str(modal, "message"), modalData);
        }
        Booking booking = new Booking(nextId++, m, l, full(l) ? "waitlist" : "booked");
        bookings.add(booking);
        return ok(o("booking_id", booking.id, "button_status", buttonStatus(l, booking), "waiting_number", waitingNumber(booking),
                "modal_data", new JsonArray(), "delay", 0));
    }

    private Booking ownBooking(Member m, int id) {
        for (Booking b : bookings) {
            if (b.id == id && b.member == m) {
                return b;
            }
        }
        throw refuse(404, "Booking not found");
    }

    private JsonElement cancel(Call c) {
        Member m = c.member();
        Booking b = ownBooking(m, c.num("booking_id", 0));
        if (!b.active()) {
            throw refuse(10008, "This booking is already cancelled");
        }
        if (!b.lesson.start.isAfter(LocalDateTime.now())) {
            throw refuse(400, "This class has already started");
        }
        boolean late = "booked".equals(b.status) && inLateCancelWindow(b.lesson);
        if (late && c.num("late_cancel", 0) != 1) {
            throw refuse(416, "Cancelling now counts as a late cancel");
        }
        boolean freesPlace = "booked".equals(b.status);
        b.status = late ? "late_cancelled" : "cancelled";
        List<Booking> waiting = bookingsOf(b.lesson, "waitlist");
        if (freesPlace && !waiting.isEmpty()) {
            waiting.get(0).status = "booked";
        }
        int lateCancels = 0;
        for (Booking other : bookings) {
            lateCancels += other.member == m && "late_cancelled".equals(other.status) ? 1 : 0;
        }
        return ok(o("button_status", buttonStatus(b.lesson, null), "total_late_cancel", lateCancels));
    }

    private JsonElement completePrivate(Call c) {
        Booking b = ownBooking(c.member(), c.num("appointment_booking_id", 0));
        if (!"private".equals(category(b.lesson)) || !"booked".equals(b.status) || b.lesson.start.isAfter(LocalDateTime.now())) {
            throw refuse(10009, "This class can't be completed");
        }
        b.status = "completed";
        return ok(o("button_status", buttonStatus(b.lesson, b)));
    }

    private JsonElement bookingHistory(Call c) {
        Member m = c.member();
        String type = c.str("type") == null ? "all" : c.str("type");
        LocalDate from = c.str("start_date") == null ? null : LocalDate.parse(c.str("start_date").substring(0, 10));
        LocalDate to = c.str("end_date") == null ? null : LocalDate.parse(c.str("end_date").substring(0, 10));
        List<Booking> list = new ArrayList<>();
        for (Booking b : bookings) {
            LocalDate day = b.lesson.start.toLocalDate();
            boolean inRange = (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to));
            boolean wanted = "upcoming".equals(type) ? b.active() && b.lesson.end.isAfter(LocalDateTime.now())
                    : "penalty".equals(type) ? isPenalty(b) && inRange
                    : !"cancelled".equals(b.status) && inRange;
            if (b.member == m && wanted) {
                list.add(b);
            }
        }
        list.sort(Comparator.comparing(b -> b.lesson.start));
        if ("desc".equals(c.str("order_by"))) {
            java.util.Collections.reverse(list);
        }
        JsonArray out = new JsonArray();
        for (Booking b : list) {
            out.add(history(b, c.lang()));
        }
        return ok(o("bookings", out));
    }

    private JsonObject history(Booking b, String lang) {
        Lesson l = b.lesson;
        JsonObject type = classType(l);
        JsonObject teacher = find("teachers", num(l.entry, "teacher_id"));
        JsonObject mood = find("moods", num(l.entry, "mood_id"));
        JsonObject location = o("id", num(location(l), "id"), "name", text(location(l).get("names"), lang), "is_online", false);
        JsonObject info = o("id", l.id, "class_type", o("id", num(type, "id"), "name", text(type.get("names"), lang),
                        "color", str(find("pillars", num(type, "pillar_id")), "color")),
                "duration", Duration.ofMinutes(num(l.entry, "minutes")).toMillis(),
                "start_date", l.start.format(DATE), "start_time", l.start.format(CLOCK), "start_time_display", l.start.format(TIME),
                "end_date", l.end.format(DATE), "end_time", l.end.format(CLOCK), "end_time_display", l.end.format(TIME),
                "is_vaccinated", num(l.entry, "is_vaccinated"), "location", location,
                "mood", o("id", num(mood, "id"), "name", text(mood.get("names"), lang), "color", str(mood, "color")),
                "special", null, "special_flag", "", "is_filmed", false, "is_free", false, "is_special", false,
                "is_pilates", bool(type, "is_pilates"), "is_fuze", bool(type, "is_fuze"), "zoom", null,
                "teacher", o("id", num(teacher, "id"), "name", text(teacher.get("names"), lang), "type", "teacher", "image", str(teacher, "image_link")));
        return o("booking_id", b.id, "waiting_number", waitingNumber(b), "zoom_link", null, "button_status", buttonStatus(l, b),
                "category", "private".equals(category(l)) ? "private" : "group", "class", info, "is_vaccinated", num(l.entry, "is_vaccinated"),
                "location", location, "sector", str(type, "sector"), "view_url", str(type, "url"));
    }

    private JsonElement favourite(Call c, boolean add) {
        JsonObject favourites = c.member().data.getAsJsonObject("favourites");
        String type = c.str("favourite_type");
        if (type == null) {
            throw refuse(400, "Favourite type missing");
        } else if (!favourites.has(type)) {
            favourites.add(type, new JsonArray());
        }
        JsonArray ids = favourites.getAsJsonArray(type);
        ids.remove(of(c.num("id", 0)));
        if (add) {
            ids.add(c.num("id", 0));
        }
        return done();
    }

    private static JsonElement favourites(Member m, String type) {
        JsonElement ids = m.data.getAsJsonObject("favourites").get(type);
        return ids == null ? new JsonArray() : ids;
    }

    // ---- inbox

    private List<JsonObject> inbox(Member m, Predicate<JsonObject> which) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : m.list("notifications")) {
            if (which.test(e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort(Comparator.comparing((JsonObject n) -> str(n, "send_time")).reversed());
        return list;
    }

    private static boolean inTab(JsonObject n, String tab) {
        return bool(n, "is_deleted") == "Deleted".equals(tab);
    }

    private int unread(Member m) {
        return inbox(m, n -> !bool(n, "is_deleted") && !bool(n, "is_read")).size();
    }

    private JsonElement notifications(Call c) {
        String tab = c.str("type") == null ? "Inbox" : c.str("type");
        List<String> categories = c.str("categoryIds") == null || c.str("categoryIds").isEmpty()
                ? null : List.of(c.str("categoryIds").replace(" ", "").split(","));
        List<JsonObject> all = inbox(c.member(), n -> inTab(n, tab)
                && (categories == null || categories.contains(String.valueOf(num(n, "category_id")))));
        String before = c.str("before");
        List<JsonObject> rest = new ArrayList<>();
        for (JsonObject n : all) {
            if (before == null || before.isEmpty() || str(n, "send_time").compareTo(before) < 0) {
                rest.add(n);
            }
        }
        int perPage = c.num("eachPage", 0) > 0 ? c.num("eachPage", 0) : 10;
        List<JsonObject> page = rest.subList(0, Math.min(perPage, rest.size()));
        JsonArray items = new JsonArray();
        for (JsonObject n : page) {
            items.add(o("id", num(n, "id"), "title", str(n, "title"), "content", str(n, "content"), "send_time", str(n, "send_time"),
                    "is_read", bool(n, "is_read"), "is_move_to_deleted", bool(n, "is_deleted"), "is_received", true));
        }
        return ok(o("items", items, "total", all.size(), "eachPage", perPage, "currentPage", (all.size() - rest.size()) / perPage + 1,
                "lastPage", (all.size() + perPage - 1) / perPage, "lastSendTime", page.isEmpty() ? before : str(page.get(page.size() - 1), "send_time"),
                "message", page.isEmpty() ? "No more messages" : null));
    }

    private JsonElement categoryCount(Call c) {
        String tab = c.str("type") == null ? "Inbox" : c.str("type");
        // Category 0 comes first: "All", which the inbox starts with and clears the others
        JsonArray out = new JsonArray();
        out.add(o("id", 0, "name", "All", "count", inbox(c.member(), n -> inTab(n, tab)
                && ("Deleted".equals(tab) || !bool(n, "is_read"))).size()));
        for (JsonElement e : seed.getAsJsonArray("notification_categories")) {
            JsonObject category = e.getAsJsonObject();
            int count = inbox(c.member(), n -> inTab(n, tab) && num(n, "category_id") == num(category, "id")
                    && ("Deleted".equals(tab) || !bool(n, "is_read"))).size();
            out.add(o("id", num(category, "id"), "name", text(category.get("names"), c.lang()), "count", count));
        }
        return ok(out);
    }

    private JsonElement notificationStatus(Call c) {
        Member m = c.member();
        List<Integer> ids = new ArrayList<>();
        JsonElement given = c.body.get("notification_id");
        if (given != null && given.isJsonArray()) {
            given.getAsJsonArray().forEach(e -> ids.add(e.getAsInt()));
        }
        String action = String.valueOf(c.str("action"));
        String now = time(LocalDateTime.now().withNano(0));
        for (JsonObject n : inbox(m, n -> ids.isEmpty() ? inTab(n, c.str("notification_type")) : ids.contains(num(n, "id")))) {
            if ("Delete".equals(action)) {
                m.list("notifications").remove(n);
                continue;
            }
            n.addProperty("is_read", bool(n, "is_read") || "Read".equals(action));
            n.addProperty("is_deleted", "MoveToDeleted".equals(action) || bool(n, "is_deleted") && !"MoveToInbox".equals(action));
            n.addProperty("updated_at", now);
        }
        return ok(o("unread", unread(m)));
    }

    private JsonElement notificationHistory(Call c) {
        String since = c.str("lastUpdateTime");
        JsonArray out = new JsonArray();
        for (JsonObject n : inbox(c.member(), n -> since == null || str(n, "updated_at").compareTo(since) > 0)) {
            out.add(o("id", num(n, "id"), "title", str(n, "title"), "content", str(n, "content"), "datetime", str(n, "send_time"),
                    "is_read", bool(n, "is_read"), "is_delete", bool(n, "is_deleted")));
        }
        return ok(o("notification_history", out));
    }

    private void notify(Member m, int category, String title, String content) {
        String now = time(LocalDateTime.now().withNano(0));
        m.list("notifications").add(o("id", nextId++, "category_id", category, "title", title, "content", content,
                "send_time", now, "updated_at", now, "is_read", false, "is_deleted", false));
    }

    private JsonElement appsNotification(Call c) {
        Member m = member(c, "mbo_client_uid", "mbo_uid");
        notify(m, 3, "Reward redeemed", "You redeemed " + c.str("name") + ". Find it under your vouchers.");
        return done();
    }

    // ---- check-in

    private JsonElement locker(Call c) {
        JsonObject locker = c.member().data.getAsJsonObject("locker");
        return ok(locker == null ? o("locker", null) : locker);
    }

    private JsonElement addLocker(Call c) {
        Member m = c.member();
        for (Member other : members) {
            JsonObject taken = other.data.getAsJsonObject("locker");
            if (other != m && taken != null && String.valueOf(c.num("location_id", 0)).equals(str(taken, "location_id"))
                    && String.valueOf(c.str("locker")).equals(str(taken, "locker"))) {
                throw refuse(10030, "This locker is in use");
            }
        }
        m.data.add("locker", o("id", nextId++, "location_id", String.valueOf(c.num("location_id", 0)), "locker", c.str("locker")));
        return done();
    }

    private JsonElement punchInChallenge(Call c) {
        Member m = c.member();
        JsonObject p = seed.getAsJsonObject("punch_in");
        LocalDate first = LocalDate.now().plusDays(num(p, "start_day"));
        int needed = num(p, "check_ins_per_cycle");
        JsonArray cycles = new JsonArray();
        int done = 0;
        for (int i = 0; i < num(p, "cycles"); i++) {
            LocalDate start = first.plusWeeks(i);
            LocalDate end = start.plusDays(6);
            int checkIns = 0;
            for (Booking b : bookings) {
                LocalDate day = b.lesson.start.toLocalDate();
                checkIns += b.member == m && "booked".equals(b.status) && b.lesson.end.isBefore(LocalDateTime.now())
                        && !day.isBefore(start) && !day.isAfter(end) ? 1 : 0;
            }
            int status = checkIns >= needed ? 1 : end.isBefore(LocalDate.now()) ? 2 : 0;
            done += status == 1 ? 1 : 0;
            cycles.add(o("start_date", start.format(DATE), "end_date", end.format(DATE), "check_in_count", checkIns, "status", status));
        }
        return ok(o("name", str(p, "name"), "desc", str(p, "desc"), "desc_not_eligible", str(p, "desc_not_eligible"), "tnc", str(p, "tnc"),
                "start_date", first.format(DATE), "end_date", first.plusWeeks(num(p, "cycles")).minusDays(1).format(DATE),
                "is_eligible", num(m.data, "region_id") == num(p, "region_id"), "is_completed", done == num(p, "cycles"),
                "cycles", cycles, "points_per_cycle", num(p, "points_per_cycle"), "total_cycle", num(p, "cycles"),
                "total_check_in_to_complete_cycle", needed, "total_earnable_points", num(p, "points_per_cycle") * num(p, "cycles")));
    }

    // ---- points, rewards, vouchers

    private static int balance(Member m) {
        int balance = 0;
        for (JsonElement e : m.list("points")) {
            JsonObject t = e.getAsJsonObject();
            balance += num(t, "type") == 0 ? num(t, "points") : -num(t, "points");
        }
        return balance;
    }

    private JsonElement memberPoints(Call c) {
        Member m = member(c, "memberBarcode", "mbo_rssid");
        LocalDate today = LocalDate.now();
        LocalDate soonest = null;
        int expiring = 0;
        for (JsonElement e : m.list("points")) {
            JsonObject t = e.getAsJsonObject();
            if (num(t, "type") != 0) {
                continue;
            }
            LocalDate expiry = today.plusDays(num(t, "day") + num(t, "expires_in_days"));
            if (!expiry.isBefore(today) && (soonest == null || expiry.isBefore(soonest))) {
                soonest = expiry;
                expiring = 0;
            }
            expiring += expiry.equals(soonest) ? num(t, "points") : 0;
        }
        int balance = balance(m);
        return ok(o("head", o("statusCode", 0, "message", "OK"), "body", o("memberPoints", balance,
                "memberExpiringDate", soonest == null ? null : soonest.format(DATE), "memberExpiringPoints", Math.min(expiring, balance))));
    }

    private JsonElement pointsHistory(Call c) {
        Member m = member(c, "memberBarcode", "mbo_rssid");
        int type = c.num("type", 4);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : m.list("points")) {
            JsonObject t = e.getAsJsonObject();
            if (type == 4 || num(t, "type") == type) {
                LocalDate created = LocalDate.now().plusDays(num(t, "day"));
                // The ledger sends what was redeemed or has expired as negative points
                list.add(o("pointsTransactionID", str(t, "id"), "type", num(t, "type"), "points", num(t, "type") == 0 ? num(t, "points") : -num(t, "points"),
                        "description", str(t, "description"), "createdOn", created.format(DATE),
                        "expiredOn", t.has("expires_in_days") ? created.plusDays(num(t, "expires_in_days")).format(DATE) : null,
                        "referralLeadName", str(t, "referral_lead_name"), "RewardName", str(t, "reward_name"),
                        "giftRedeemed", str(t, "reward_name"), "giftValidTill", str(t, "gift_valid_till"),
                        "regionName", text(regionById(num(m.data, "region_id")).get("names"), c.lang()), "status", str(t, "status")));
            }
        }
        list.sort(Comparator.comparing((JsonObject t) -> str(t, "createdOn")).reversed());
        return ok(o("head", o("statusCode", 0, "message", "OK"), "body", list));
    }

    private JsonElement rewards(Call c) {
        JsonArray body = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("rewards")) {
            JsonObject r = e.getAsJsonObject();
            if (c.str("region") == null || c.str("region").equals(str(r, "region"))) {
                body.add(reward(r, c.lang()));
            }
        }
        return ok(o("head", o("statusCode", 0, "message", "OK"), "body", body));
    }

    private static JsonObject reward(JsonObject r, String lang) {
        return o("BRGiftOptionID", str(r, "id"), "rewardName", text(r.get("names"), lang), "rewardDescription", text(r.get("descriptions"), lang),
                "imageURL", str(r, "image"), "pointsRequired", num(r, "points"), "rewardType", str(r, "type"),
                "lowStockStatus", num(r, "stock") <= 0 ? "NoneLeft" : num(r, "stock") <= 5 ? "A Few Left" : "Redeem", "status", num(r, "stock") > 0 ? "Active" : "Inactive");
    }

    private JsonElement redeemReward(Call c) {
        Member m = member(c, "memberBarcode", "mbo_rssid");
        JsonObject r = null;
        for (JsonElement e : seed.getAsJsonArray("rewards")) {
            r = String.valueOf(c.str("BRGiftOptionID")).equals(str(e.getAsJsonObject(), "id")) ? e.getAsJsonObject() : r;
        }
        // The CRM's answer codes: 0 done, 1 error, 2 not enough points, 3 none left
        if (r == null) {
            return ok(o("statusCode", 1, "message", "Reward not found"));
        } else if (num(r, "stock") <= 0) {
            return ok(o("statusCode", 3, "message", "This reward is out of stock"));
        } else if (balance(m) < num(r, "points")) {
            return ok(o("statusCode", 2, "message", "You don't have enough points for this reward"));
        }
        String name = text(r.get("names"), "en");
        r.addProperty("stock", num(r, "stock") - 1);
        int id = nextId++;
        m.list("points").add(o("id", "T" + id, "type", 1, "points", num(r, "points"), "day", 0, "description", "Reward redeemed",
                "reward_name", name, "gift_valid_till", LocalDate.now().plusDays(90).format(DATE), "status", "Completed"));
        m.list("vouchers").add(o("voucherCode", "V-" + id, "itemName", name, "voucherType", str(r, "type"), "voucherAmount", 0,
                "currency", "HKD", "start_day", 0, "expiry_day", 90, "termsAndCondition", text(r.get("descriptions"), "en"),
                "transLimit", 1, "transCount", 0, "businessType", "reward", "showPrice", false));
        return ok(o("statusCode", 0, "message", name + " redeemed"));
    }

    private JsonObject voucherJson(JsonObject v) {
        LocalDate today = LocalDate.now();
        LocalDate expiry = today.plusDays(num(v, "expiry_day"));
        boolean expired = expiry.isBefore(today);
        JsonObject out = v.deepCopy();
        out.remove("start_day");
        out.remove("expiry_day");
        out.remove("hidden");
        out.addProperty("startDate", today.plusDays(num(v, "start_day")).format(DATE));
        out.addProperty("expiryDate", expiry.format(DATE));
        out.addProperty("isExpired", expired);
        out.addProperty("locked", false);
        out.addProperty("active", !expired && num(v, "transCount") < num(v, "transLimit") ? "Yes" : "No");
        out.addProperty("qrCodeURL", "https://qr.studio-app.example/" + str(v, "voucherCode"));
        return out;
    }

    private JsonElement vouchers(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : c.member().list("vouchers")) {
            if (!bool(e.getAsJsonObject(), "hidden")) {
                list.add(voucherJson(e.getAsJsonObject()));
            }
        }
        JsonObject reply = ok(list);
        reply.addProperty("api_version", 3);
        return reply;
    }

    private JsonObject ownVoucher(Member m, String code) {
        for (JsonElement e : m.list("vouchers")) {
            if (String.valueOf(code).equals(str(e.getAsJsonObject(), "voucherCode"))) {
                return e.getAsJsonObject();
            }
        }
        throw refuse(404, "Voucher not found");
    }

    /** One voucher, its fields flat and again under data, as the voucher page reads both. */
    private JsonElement voucher(Call c) {
        JsonObject v = voucherJson(ownVoucher(member(c, "mbo_uid", "mbo_uid"), c.str("code")));
        JsonObject reply = ok(v);
        v.entrySet().forEach(e -> reply.add(e.getKey(), e.getValue()));
        return reply;
    }

    /** The shop's till taking a voucher by its code, which no screen of the app does: tests call it as the shop. */
    private JsonElement useVoucher(Call c) {
        JsonObject v = ownVoucher(member(c, "mbo_uid", "mbo_uid"), c.str("code"));
        v.addProperty("transCount", num(v, "transCount") + 1);
        return done();
    }

    private JsonElement hideVoucher(Call c) {
        ownVoucher(c.member(), c.str("voucher_code")).addProperty("hidden", true);
        return ok(o("result", true));
    }

    private JsonElement badgeCount(Call c) {
        Member m = c.member();
        int referrals = 0;
        for (JsonElement e : m.list("referral_clients")) {
            referrals += num(e.getAsJsonObject(), "status") == 2 ? 1 : 0;
        }
        int vouchers = 0;
        for (JsonElement e : m.list("vouchers")) {
            JsonObject v = voucherJson(e.getAsJsonObject());
            vouchers += !bool(e.getAsJsonObject(), "hidden") && "Yes".equals(str(v, "active")) ? 1 : 0;
        }
        JsonObject region = regionById(num(m.data, "region_id"));
        JsonObject cheapest = null;
        for (JsonElement e : seed.getAsJsonArray("rewards")) {
            JsonObject r = e.getAsJsonObject();
            if (str(region, "code").equals(str(r, "region")) && num(r, "stock") > 0 && (cheapest == null || num(r, "points") < num(cheapest, "points"))) {
                cheapest = r;
            }
        }
        int min = cheapest == null ? 0 : num(cheapest, "points");
        JsonObject text = new JsonObject();
        for (String lang : new String[]{"en", "zh-hk", "zh-cn", "zh-tw"}) {
            text.addProperty(lang, cheapest == null ? "" : BackendServer.Json.text(cheapest.get("names"), lang) + " for " + min + " points");
        }
        return ok(o("badges", List.of(o("type", "referral", "count", referrals), o("type", "voucher", "count", vouchers),
                o("type", "pointsSum", "count", balance(m),
                        "points_obj", o("min_redeem_point", min, "ref_point", num(region, "referral_points"), "text", text)))));
    }

    // ---- referrals and leads

    private JsonElement referralText(Call c) {
        JsonObject t = texts().getAsJsonObject("referral").deepCopy();
        JsonObject region = region(c);
        t.addProperty("referral_points", num(region, "referral_points"));
        t.addProperty("show_refer_button", true);
        t.addProperty("Ordering", 1);
        if (c.str("is_multiple") != null && c.body.get("is_multiple").getAsBoolean()) {
            JsonObject item = t.deepCopy();
            item.add("messageToFriend", t.get("message_to_friend"));
            item.addProperty("showReferButton", true);
            t.add("br", of(List.of(item)));
        }
        return ok(t);
    }

    private int referralsToday(Member m) {
        int count = 0;
        for (JsonElement e : m.list("referrals")) {
            count += LocalDate.now().format(DATE).equals(str(e.getAsJsonObject(), "date")) ? 1 : 0;
        }
        return count;
    }

    private JsonElement submitReferral(Call c) {
        Member m = c.member();
        if (referralsToday(m) >= num(regionById(num(m.data, "region_id")), "referral_daily_limit")) {
            throw refuse(10021, "You have reached today's referral limit");
        }
        for (JsonElement e : m.list("referrals")) {
            if (String.valueOf(c.str("friend_phone")).equals(str(e.getAsJsonObject(), "phone"))) {
                throw refuse(10020, "This friend has already been referred");
            }
        }
        String lead = String.format("L%05d", nextId++);
        String name = c.str("friend_first_name") + " " + c.str("friend_last_name");
        m.list("referrals").add(o("lead", lead, "name", name, "phone", c.str("friend_phone"), "email", c.str("friend_email"),
                "location", c.str("location"), "cr", c.str("cr"), "date", LocalDate.now().format(DATE)));
        m.list("referral_clients").add(o("clientName", name, "referralClientId", lead, "status", 0, "statusMessage", "Processing",
                "campaignLevel", 1, "campaignLevelName", "Level 1", "campaignCode", 1, "campaignName", "Referral Program"));
        JsonObject reply = done();
        reply.addProperty("leadNumber", lead);
        return reply;
    }

    private JsonElement referralLocations(Call c) {
        JsonArray list = new JsonArray();
        JsonObject region = region(c);
        for (JsonElement e : seed.getAsJsonArray("locations")) {
            JsonObject l = e.getAsJsonObject();
            if (num(l, "region_id") == num(region, "id") && bool(l, "is_public")) {
                list.add(o("wechatLocationID", num(l, "wechat_location_id"), "clubID", String.valueOf(num(l, "crm_location_id")),
                        "locationCode", str(l, "code"), "locationName", text(l.get("names"), c.lang()), "region", str(region, "code")));
            }
        }
        return ok(o("location_list", list));
    }

    private JsonElement referralCrs(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("consultants")) {
            if (String.valueOf(c.str("location_code")).equals(str(e.getAsJsonObject(), "location_code"))) {
                list.add(e);
            }
        }
        return ok(o("cr_list", list));
    }

    private JsonElement referralClients(Call c) {
        Member m = member(c, "ClientId", "mbo_uid");
        JsonArray list = new JsonArray();
        LocalDate today = LocalDate.now();
        int index = 0;
        for (JsonElement e : m.list("referral_clients")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            index++;
            if (num(r, "status") == 2) {
                r.addProperty("redeemableClientIndex", String.valueOf(index));
            } else {
                r.remove("redeemDescription");
            }
            r.addProperty("clientId", str(m.user(), "mbo_uid"));
            r.addProperty("rssid", str(m.user(), "mbo_rssid"));
            r.addProperty("region", str(regionById(num(m.data, "region_id")), "code"));
            if (r.has("success_day")) {
                r.addProperty("referralSuccessDate", today.plusDays(num(r, "success_day")).format(DATE));
                r.addProperty("availableRedeemDate", today.plusDays(num(r, "success_day")).format(DATE));
                r.addProperty("redeemEndDate", today.plusDays(num(r, "redeem_end_in_days")).format(DATE));
            }
            r.addProperty("referralClientName", str(r, "clientName"));
            list.add(r);
        }
        return list;
    }

    private JsonObject referralClient(Member m, int index) {
        JsonArray clients = m.list("referral_clients");
        if (index < 1 || index > clients.size()) {
            throw refuse(404, "Referral not found");
        }
        return clients.get(index - 1).getAsJsonObject();
    }

    private JsonArray redeemOptionsOf(JsonObject client) {
        for (JsonElement e : seed.getAsJsonArray("redeem_options")) {
            if (num(e.getAsJsonObject(), "campaignLevel") == num(client, "campaignLevel")) {
                return e.getAsJsonObject().getAsJsonArray("options");
            }
        }
        return new JsonArray();
    }

    private JsonElement redeemOptions(Call c) {
        JsonObject client = referralClient(c.member(), c.num("redeemableClientIndex", 0));
        return ok(o("redeemableOptionList", num(client, "status") == 2 ? redeemOptionsOf(client) : new JsonArray(),
                "terms", str(texts().getAsJsonObject("referral"), "terms_cond")));
    }

    private JsonElement redeemOption(Call c) {
        Member m = c.member();
        JsonObject client = referralClient(m, c.num("redeemableClientIndex", 0));
        if (num(client, "status") != 2) {
            return ok(o("status", false, "message", "This referral has no reward to redeem"));
        }
        for (JsonElement e : redeemOptionsOf(client)) {
            JsonObject option = e.getAsJsonObject();
            if (num(option, "campaignLevelGiftOptionTypeCode") == c.num("campaignLevelGiftOptionTypeCode", 0)) {
                client.addProperty("status", 3);
                client.addProperty("statusMessage", "Redeemed");
                if (num(option, "points") > 0) {
                    m.list("points").add(o("id", "T" + nextId++, "type", 0, "points", num(option, "points"), "day", 0, "expires_in_days", 365,
                            "description", "Referral reward", "referral_lead_name", str(client, "clientName"), "status", "Completed"));
                }
                return ok(o("status", true, "message", str(option, "campaignLevelGiftOption") + " redeemed"));
            }
        }
        throw refuse(404, "Reward option not found");
    }

    private JsonElement leadLocations(Call c) {
        JsonArray regions = new JsonArray();
        for (JsonElement r : seed.getAsJsonArray("regions")) {
            JsonObject region = r.getAsJsonObject();
            JsonArray districts = new JsonArray();
            for (JsonElement d : seed.getAsJsonArray("districts")) {
                JsonArray studios = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("locations")) {
                    JsonObject l = e.getAsJsonObject();
                    if (num(l, "region_id") == num(region, "id") && str(d.getAsJsonObject(), "id").equals(str(l, "district_id"))) {
                        studios.add(o("id", num(l, "id"), "crm_id", num(l, "crm_location_id"), "name", text(l.get("names"), c.lang())));
                    }
                }
                if (studios.size() > 0) {
                    districts.add(o("id", str(d.getAsJsonObject(), "id"), "name", str(d.getAsJsonObject(), "name"), "location", studios));
                }
            }
            regions.add(o("id", num(region, "id"), "code", str(region, "code"), "name", text(region.get("names"), c.lang()), "district", districts));
        }
        return ok(o("regions", regions));
    }

    private JsonElement createLead(Call c) {
        for (Member m : members) {
            if (String.valueOf(c.str("email")).equalsIgnoreCase(str(m.user(), "email"))) {
                return ok(o("status", false, "formId", c.str("formId"), "message", "This e-mail already belongs to a member"));
            }
        }
        for (JsonObject lead : leads) {
            if (String.valueOf(c.str("email")).equalsIgnoreCase(str(lead, "email"))) {
                return ok(o("status", false, "formId", c.str("formId"), "message", "We already have your details"));
            }
        }
        leads.add(c.body.deepCopy());
        return ok(o("status", true, "formId", c.str("formId"), "message", "Thank you, we will call you soon"));
    }

    // ---- power pack

    private JsonObject currentPackage(JsonObject p) {
        JsonObject current = null;
        for (Map.Entry<String, JsonElement> e : p.getAsJsonObject("packages").entrySet()) {
            JsonObject pack = e.getValue().getAsJsonObject();
            current = num(pack, "start_day") <= 0 && num(pack, "end_day") >= 0 ? pack : current;
        }
        return current;
    }

    private JsonElement powerPackInfo(Call c) {
        JsonObject p = seed.getAsJsonObject("power_pack");
        JsonObject current = currentPackage(p);
        JsonObject data = o("banner", str(p, "banner"), "currency", str(p, "currency"), "enquiry", str(p, "enquiry"),
                "total_limit", str(p, "total_limit"), "pure_voucher_amount", str(p, "pure_voucher_amount"), "fb_pixel_code", str(p, "fb_pixel_code"),
                "api_version", str(p, "year"), "crop_promotion_code", str(p, "corp_promotion_code"), "extra_price", p.get("extra_price"),
                "paypal", p.get("paypal"), "promotion_codes", p.get("promotion_codes"), "text", p.get("text"),
                "discountType", c.num("is_corp", 0) == 1 ? "corp" : "retail");
        LocalDate today = LocalDate.now();
        for (Map.Entry<String, JsonElement> e : p.getAsJsonObject("packages").entrySet()) {
            JsonObject pack = e.getValue().getAsJsonObject();
            data.add(e.getKey(), o("price", num(pack, "price"), "retail_price", num(pack, "retail_price"), "corp_price", num(pack, "corp_price"),
                    "staff_price", num(pack, "staff_price"), "current", pack == current,
                    "start_date", today.plusDays(num(pack, "start_day")).format(DATE), "end_date", today.plusDays(num(pack, "end_day")).format(DATE)));
        }
        data.addProperty("start_date", today.plusDays(num(p.getAsJsonObject("packages").getAsJsonObject("super_earlybird"), "start_day")).format(DATE));
        data.addProperty("end_date", today.plusDays(num(p.getAsJsonObject("packages").getAsJsonObject("regular"), "end_day")).format(DATE));
        return ok(data);
    }

    private JsonElement createPowerPack(Call c) {
        JsonObject p = seed.getAsJsonObject("power_pack");
        JsonObject order = c.body.getAsJsonObject("data");
        JsonObject pack = currentPackage(p);
        int quantity = Math.max(1, num(order, "quantity"));
        double unit = "corp".equals(str(order, "cardholder")) ? num(pack, "corp_price") : num(pack, "price");
        for (JsonElement e : p.getAsJsonArray("promotion_codes")) {
            if (String.valueOf(str(order, "promocode")).equalsIgnoreCase(str(e.getAsJsonObject(), "code"))) {
                unit = Math.min(unit, num(e.getAsJsonObject(), "price"));
            }
        }
        double amount = unit * quantity;
        if (order.has("recipient") && order.get("recipient").isJsonArray()) {
            for (JsonElement r : order.getAsJsonArray("recipient")) {
                JsonElement extras = r.getAsJsonObject().get("extra_options");
                for (JsonElement x : extras != null && extras.isJsonArray() ? extras.getAsJsonArray() : new JsonArray()) {
                    for (JsonElement e : p.getAsJsonArray("extra_price")) {
                        amount += x.getAsString().equals(str(e.getAsJsonObject(), "key")) ? num(e.getAsJsonObject(), "price") : 0;
                    }
                }
            }
        }
        int id = nextId++;
        orders.add(o("order_id", id, "amount", amount, "order", order));
        return ok(o("order_id", id, "amount", amount, "checkout_url", c.baseUrl + "/payment?order_id=" + id));
    }

    /** The checkout page the payment web view opens. */
    private JsonElement payment(Call c) {
        for (JsonObject order : orders) {
            if (num(order, "order_id") == c.num("order_id", 0)) {
                return of("<html><body><h1>Order " + num(order, "order_id") + "</h1><p>Amount: "
                        + str(seed.getAsJsonObject("power_pack"), "currency") + " " + order.get("amount") + "</p></body></html>");
            }
        }
        throw new Failure(404, 404, "Order not found");
    }

    // ---- vaccination

    private JsonElement vaccinationRecord(Call c) {
        Member m = c.member();
        if (c.num("user_id", m.id()) != m.id()) {
            throw new Failure(403, 403, "Not your record");
        }
        JsonObject v = m.data.getAsJsonObject("vaccination");
        if (v == null) {
            v = o("first_jab_date", "", "second_jab_date", "", "booster_jab_date", "", "status", 0);
            m.data.add("vaccination", v);
        }
        JsonObject record = o("profile_vaccination_status", num(v, "status"), "vaccination_status", num(v, "status"), "reject_reason", "");
        for (String jab : new String[]{"first", "second", "booster"}) {
            String date = str(v, jab + "_jab_date");
            record.addProperty(jab + "_jab_date", date);
            record.addProperty(jab + "_jab_status", date.isEmpty() ? 0 : v.has(jab + "_pending") ? 2 : 1);
            record.addProperty(jab + "_jab_reject_reason", "");
        }
        return ok(record);
    }

    private JsonElement updateVaccinationRecord(Call c) {
        Member m = c.member();
        vaccinationRecord(c);
        JsonObject v = m.data.getAsJsonObject("vaccination");
        for (String jab : new String[]{"first", "second", "booster"}) {
            String date = String.valueOf(c.str(jab + "_jab_date"));
            if (!date.isEmpty() && !"null".equals(date) && !date.equals(str(v, jab + "_jab_date"))) {
                v.addProperty(jab + "_jab_date", date);
                v.addProperty(jab + "_pending", true);
                v.addProperty("status", 2);
            }
        }
        m.user().addProperty("vaccination_status", num(v, "status"));
        return done();
    }
}
