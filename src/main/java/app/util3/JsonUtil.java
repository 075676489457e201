package app.util3;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;

/** JSON of the ads kit's beans and commands (Gson); a text that doesn't parse gives null. */
public final class JsonUtil {
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static String toJson(Object value) {
        return value == null ? "" : GSON.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return parse(json, type);
    }

    public static <T> T parseJson(String json, Class<T> type) {
        return parse(json, type);
    }

    public static <T> T parseObject(String json, Class<T> type) {
        return parse(json, type);
    }

    /** A generic value such as {@code List<Permission>}: parseGenericJson(json, List.class, Permission.class). */
    public static <T> T parseGenericJson(String json, Class<?> raw, Class<?>... args) {
        return parse(json, TypeToken.getParameterized(raw, args).getType());
    }

    private static <T> T parse(String json, Type type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }
}
