// Stand-in for Minecraft's PotionContents.
package net.minecraft;

import java.util.Optional;

/**
 * Holds only the potion; Minecraft's record also has a custom colour and custom effects.
 */
public record class_1844(Optional<class_6880<class_1842>> comp_2378) {
    public static final class_1844 field_49274 = new class_1844(Optional.empty());

    public static class_1799 method_57400(class_1792 item, class_6880<class_1842> potion) {
        class_1799 stack = new class_1799(item, 1);
        stack.method_57379(class_9334.field_49651, new class_1844(Optional.of(potion)));
        return stack;
    }
}
