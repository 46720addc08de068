// Stand-in for Minecraft's BrewingStandMenu.
package net.minecraft;

public class class_1708 {
    public static class class_1711 {
        public boolean method_7680(class_1799 stack) {
            return method_7631(stack);
        }

        public static boolean method_7631(class_1799 stack) {
            class_1792 item = stack.method_7909();
            return item == class_1802.field_8574 || item == class_1802.field_8436 || item == class_1802.field_8150 || item == class_1802.field_8469;
        }
    }
}
