/*
 * Shared fixtures for the tests, plus a main that prints the same checks as plain lines instead of
 * asserting them. brewing builds a small class_1845 from the potion and item constants here, and
 * potion reads the potion holder back out of a stack, so results are compared by identity against
 * WATER and AWKWARD.
 */
package net.lannetra.coolcat_lib;

import java.util.List;

import net.lannetra.coolcat_lib.config.CoolcatConfig;
import net.lannetra.coolcat_lib.util.ChatFormattingUtils;
import net.lannetra.coolcat_lib.util.StreamCodecUtils;
import net.minecraft.class_1708;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_1845;
import net.minecraft.class_1856;
import net.minecraft.class_6880;
import net.minecraft.class_8710;
import net.minecraft.class_9334;

public class Example {
    /**
     * Each holder wraps its own new class_1842, which defines no equals, so WATER and AWKWARD
     * never compare equal and differ only by identity.
     */
    static final class_6880<class_1842> WATER = new class_6880<>(new class_1842());
    static final class_6880<class_1842> AWKWARD = new class_6880<>(new class_1842());
    /**
     * Fresh items that match no class_1802 constant, so the slot check refuses them and only the
     * mixes below give them a role.
     */
    static final class_1792 NETHER_WART = new class_1792();
    static final class_1792 GUNPOWDER = new class_1792();

    /**
     * Containers: field_8574 only. Potion mix: WATER plus NETHER_WART gives AWKWARD. Container
     * mix: field_8574 plus GUNPOWDER gives field_8436, so a water bottle with gunpowder changes
     * item but keeps its potion.
     */
    static class_1845 brewing() {
        return new class_1845(List.of(new class_1856(class_1802.field_8574)),
                List.of(new class_1845.class_1846<>(WATER, new class_1856(NETHER_WART), AWKWARD)),
                List.of(new class_1845.class_1846<>(new class_6880<>(class_1802.field_8574), new class_1856(GUNPOWDER), new class_6880<>(class_1802.field_8436))));
    }

    static class_6880<class_1842> potion(class_1799 stack) {
        // A stack without potion contents falls back to field_49274, whose Optional is empty, so
        // get() throws NoSuchElementException for it, the empty stack included.
        return stack.method_57825(class_9334.field_49651, class_1844.field_49274).comp_2378().get();
    }

    public static void main(String[] args) {
        var brewing = brewing();
        var water = class_1844.method_57400(class_1802.field_8574, WATER);
        var wart = new class_1799(NETHER_WART, 1);
        System.out.println("wart is an ingredient: " + brewing.method_8077(wart));
        System.out.println("slot takes water: " + new class_1708.class_1711().method_7680(water));
        // Compared by identity, as in the test, so the mixed stack must carry the AWKWARD holder
        // object itself.
        System.out.println("wart + water = awkward: " + (potion(brewing.method_8078(wart, water)) == AWKWARD));
        System.out.println("gunpowder + water = splash: " + (brewing.method_8078(new class_1799(GUNPOWDER, 1), water).method_7909() == class_1802.field_8436));
        System.out.println("30 of 60: " + ChatFormattingUtils.get3ColorPercentageFormat(30, 60));
        class_8710 payload = new class_8710() {};
        System.out.println("unit decodes its payload: " + (StreamCodecUtils.unit(payload).decode(null) == payload));

        // A CLIENT config this time, where the test uses SERVER, with the same cat.name and
        // cat.lives keys and defaults Kitty and 9.
        var builder = CoolcatConfig.create(CoolcatConfig.Type.CLIENT);
        var name = new CoolcatConfig.ModConfigValue<>(builder, List.of("cat", "name"), () -> "Kitty");
        var lives = new CoolcatConfig.ModConfigValue<>(builder, List.of("cat", "lives"), () -> 9);
        var config = lives.nextBuild().build();
        config.load();
        System.out.println("cat.name = " + name.get() + ", cat.lives = " + lives.get());
        // Writes the loaded values, defaults included, back to the config's file.
        config.save();
    }
}
