// Stand-in for Minecraft's Items.
package net.minecraft;

/**
 * Plain unregistered objects, unlike Minecraft's registered items.
 */
public class class_1802 {
    public static final class_1792 field_8574 = new class_1792();
    public static final class_1792 field_8436 = new class_1792();
    public static final class_1792 field_8150 = new class_1792();
    public static final class_1792 field_8469 = new class_1792();
}
