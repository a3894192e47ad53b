// Stand-in for Minecraft's NBT compound (intermediary name class_2487): only what this mod calls; not the game's code.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_2487 implements class_2520 {
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    /** A byte, int, long or string entry. */
    private record Value(byte typeId, Object value) implements class_2520 {
        @Override
        public class_2520 copy() {
            return this;
        }

        @Override
        public String toString() {
            // Prints the bare value, where the game's tags print with a type suffix such as 1b or
            // 5L.
            return String.valueOf(value);
        }
    }

    @Override
    public byte typeId() {
        return 10;
    }

    @Override
    public class_2520 copy() {
        return method_10553();
    }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        entries.forEach((k, v) -> copy.entries.put(k, v.copy()));
        return copy;
    }

    public class_2520 method_10566(String key, class_2520 element) {
        return entries.put(key, element);
    }

    public void method_10569(String key, int value) {
        entries.put(key, new Value((byte) 3, value));
    }

    public void method_10544(String key, long value) {
        entries.put(key, new Value((byte) 4, value));
    }

    public void method_10582(String key, String value) {
        entries.put(key, new Value((byte) 8, value));
    }

    public void method_10556(String key, boolean value) {
        entries.put(key, new Value((byte) 1, (byte) (value ? 1 : 0)));
    }

    public void method_10564(String key, long[] value) {
        entries.put(key, new class_2501(value));
    }

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    /** Whether the key holds that type; 99 stands for any number. */
    public boolean method_10573(String key, int type) {
        class_2520 e = entries.get(key);
        if (e == null) return false;
        return e.typeId() == type || type == 99 && e instanceof Value v && v.value instanceof Number;
    }

    public void method_10551(String key) {
        entries.remove(key);
    }

    public int method_10550(String key) {
        return number(key).intValue();
    }

    public long method_10537(String key) {
        return number(key).longValue();
    }

    public boolean method_10577(String key) {
        return number(key).byteValue() != 0;
    }

    public String method_10558(String key) {
        return method_10573(key, 8) ? (String) ((Value) entries.get(key)).value : "";
    }

    public long[] method_10565(String key) {
        return method_10573(key, 12) ? ((class_2501) entries.get(key)).values : new long[0];
    }

    private Number number(String key) {
        return method_10573(key, 99) ? (Number) ((Value) entries.get(key)).value : 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 other && entries.equals(other.entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    @Override
    public String toString() {
        // Gives the map's key=value form rather than the game's SNBT text.
        return entries.toString();
    }
}
