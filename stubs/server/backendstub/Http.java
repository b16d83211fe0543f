// Stand-in for the app's backend (ApiFactory.BASE_URL), which can't be had here: how a call's request is read, and the error body the app parses.
package backendstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Request parsing (query, form, JSON and multipart bodies), JSON helpers and the API error. */
final class Http {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Http() {
    }

    /** A JSON object from key/value pairs, in order; null values are left out of the JSON. */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    static JsonObject tree(Object value) {
        return GSON.toJsonTree(value).getAsJsonObject();
    }

    static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** An answer other than JSON (a page or a stored file). */
    record Reply(int status, String type, byte[] body) {
        static Reply json(int status, Object value) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        static Reply page(String html) {
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A non-2xx answer with the body domain/response/ErrorResponse reads: title, subject, code, validation. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final int code;
        final String subject;
        final List<Map<String, Object>> validation;

        ApiError(int status, int code, String subject, String title, List<Map<String, Object>> validation) {
            super(title);
            this.status = status;
            this.code = code;
            this.subject = subject;
            this.validation = validation;
        }

        ApiError(int status, int code, String subject, String title) {
            this(status, code, subject, title, List.of());
        }

        static ApiError auth(String title) {
            return new ApiError(401, 10002, "Authorization", title);
        }

        static ApiError notFound(String what) {
            return new ApiError(404, 11111, "Not found", what + " not found");
        }

        static ApiError invalid(String field, String error) {
            return new ApiError(422, 11111, "Check the data", error, List.of(obj("field", field, "error", error)));
        }

        Map<String, Object> body() {
            return obj("title", getMessage(), "subject", subject, "code", code, "validation", validation);
        }
    }

    /** One part of a multipart body. */
    record Part(String name, String filename, String type, byte[] data) {
        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** A call as received: path parameters, query, form fields, JSON or multipart body, and the caller once authorised. */
    static final class Req {
        final String method;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> form = new HashMap<>();
        final Map<String, Part> parts = new HashMap<>();
        private final HttpExchange exchange;
        private final byte[] body;
        Store.User user;

        Req(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            body = exchange.getRequestBody().readAllBytes();
            decodeForm(exchange.getRequestURI().getRawQuery(), query);
            String type = header("Content-Type") == null ? "" : header("Content-Type");
            if (type.startsWith("application/x-www-form-urlencoded")) decodeForm(new String(body, StandardCharsets.UTF_8), form);
            if (type.startsWith("multipart/form-data")) parseMultipart(type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** Scheme and host the caller used, so links handed out point back here. */
        String origin() {
            String host = header("Host");
            return "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort());
        }

        int intParam(String name) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (NumberFormatException e) {
                throw ApiError.notFound("'" + params.get(name) + "'");
            }
        }

        /** A form field that must be there and not blank. */
        String need(String field) {
            String value = form.get(field);
            if (value == null || value.isBlank()) throw ApiError.invalid(field, field + " is required");
            return value;
        }

        int needInt(String field) {
            return (int) number(field, need(field));
        }

        static double number(String field, String value) {
            try {
                return Double.parseDouble(value);
            } catch (NumberFormatException | NullPointerException e) {
                throw ApiError.invalid(field, field + " must be a number");
            }
        }

        JsonElement json() {
            try {
                return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                throw ApiError.invalid("body", "The body is not JSON");
            }
        }

        JsonObject jsonObject() {
            JsonElement json = json();
            if (!json.isJsonObject()) throw ApiError.invalid("body", "A JSON object is expected");
            return json.getAsJsonObject();
        }

        JsonArray jsonArray() {
            JsonElement json = json();
            if (!json.isJsonArray()) throw ApiError.invalid("body", "A JSON array is expected");
            return json.getAsJsonArray();
        }

        private static void decodeForm(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length;
                if (start + 1 >= body.length || body[start] == '-') break;
                int next = indexOf(body, delimiter, start);
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || headEnd < 0 || headEnd > next) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                String name = headValue(head, "\\bname=\"([^\"]*)\"");
                if (name != null) parts.put(name, new Part(name, headValue(head, "filename=\"([^\"]*)\""),
                        headValue(head, "(?i)content-type:\\s*([^\\r\\n]+)"), data));
                at = next;
            }
        }

        private static String headValue(String head, String regex) {
            Matcher m = Pattern.compile(regex).matcher(head);
            return m.find() ? m.group(1).trim() : null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
