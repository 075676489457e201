/*
 * Defines a typed serializer that gives its content type and turns content plus a Consumer into a
 * String, along with a static registry that picks one per class. The registry is filled once when
 * the class loads: String gets a StringSerializer, and every primitive type and its wrapper share
 * one PlainTextConverter. getSerializer falls back to the JsonBeanConverter for any class that is
 * not registered.
 */
package ads.core;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public interface Serializer<P> {
    String getContentType();

    String serialize(P content, Consumer output) throws JSONException;

    class SerializerRegistry {
        /**
         * Plain HashMap filled in the static initializer. Lookup is by exact class, so a subclass
         * of a registered type still gets the default serializer.
         */
        public static Map<Type, Serializer> serializers = new HashMap<>();
        public static PlainTextConverter intSerializer = new PlainTextConverter();
        public static JsonBeanConverter defaultSerializer = new JsonBeanConverter();

        static {
            registerDefaults();
        }

        public static Serializer getSerializer(Class cls) {
            Serializer serializer = serializers.get(cls);
            if (serializer == null) {
                serializer = defaultSerializer;
            }
            return serializer;
        }

        public static void registerDefaults() {
            serializers.put(String.class, new StringSerializer());
            serializers.put(int.class, intSerializer);
            serializers.put(Integer.class, intSerializer);
            serializers.put(float.class, intSerializer);
            serializers.put(Float.class, intSerializer);
            serializers.put(long.class, intSerializer);
            serializers.put(Long.class, intSerializer);
            serializers.put(double.class, intSerializer);
            serializers.put(Double.class, intSerializer);
            serializers.put(short.class, intSerializer);
            serializers.put(Short.class, intSerializer);
            serializers.put(byte.class, intSerializer);
            serializers.put(Byte.class, intSerializer);
            serializers.put(char.class, intSerializer);
            serializers.put(Character.class, intSerializer);
            serializers.put(boolean.class, intSerializer);
            serializers.put(Boolean.class, intSerializer);
        }
    }
}
