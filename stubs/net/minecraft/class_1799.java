// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private final int count;
    /**
     * A plain map with no item defaults, unlike Minecraft, where unset components fall back to the
     * item's.
     */
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public class_1792 method_7909() {
        return item;
    }

    public int method_7947() {
        return count;
    }

    public boolean method_41406(class_6880<class_1792> holder) {
        return item == holder.comp_349();
    }

    public <T> T method_57825(class_9331<T> type, T fallback) {
        return (T) components.getOrDefault(type, fallback);
    }

    public <T> void method_57379(class_9331<T> type, T value) {
        components.put(type, value);
    }
}
