/*
 * Checks the percentage colour helper, the unit codec, config loading and saving, and the brewing
 * hooks. The brewing test hands this class to Knot, which defines it again in a loader that
 * applies the mixins and runs its static main, so those assertions see class_1845 as patched.
 * Classes under net.lannetra are defined anew in that loader, so statics such as the recipe
 * registry there are separate from the ones the other tests touch.
 */
package net.lannetra.coolcat_lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;

import net.fabricmc.loader.Knot;
import net.lannetra.coolcat_lib.common.brewing.fabric.BrewingRecipeRegistry;
import net.lannetra.coolcat_lib.config.CoolcatConfig;
import net.lannetra.coolcat_lib.config.CoolcatConfig.ModConfigValue;
import net.lannetra.coolcat_lib.util.ChatFormattingUtils;
import net.lannetra.coolcat_lib.util.StreamCodecUtils;
import net.minecraft.class_124;
import net.minecraft.class_1708;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1845;
import net.minecraft.class_8710;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

public class CoolcatLibTest extends Example {
    @Test
    void colorsByPercentage() {
        // The split falls at half: 29 of 60 is under 50% and gives field_1061, while 30 of 60,
        // exactly 50%, already gives field_1054.
        assertEquals(class_124.field_1061, ChatFormattingUtils.get3ColorPercentageFormat(29, 60));
        assertEquals(class_124.field_1054, ChatFormattingUtils.get3ColorPercentageFormat(30, 60));
        // A full 60 of 60 gives field_1060; 0 of 0 must not throw and gives field_1068.
        assertEquals(class_124.field_1060, ChatFormattingUtils.get3ColorPercentageFormat(60, 60));
        assertEquals(class_124.field_1068, ChatFormattingUtils.get3ColorPercentageFormat(0, 0));
    }

    @Test
    void unitCodecDecodesItsPayload() {
        // An empty anonymous payload; only its identity matters.
        class_8710 payload = new class_8710() {};
        var codec = StreamCodecUtils.unit(payload);
        // A null buffer is enough, so the unit codec must not read it; both decodes returning the
        // same instance show it hands back the given payload instead of building one.
        assertSame(payload, codec.decode(null));
        assertSame(payload, codec.decode(null));
    }

    @Test
    void loadsAndSavesTheConfig() throws Exception {
        // Relative to the working directory; the file is seeded with cat.name only, so after
        // loading, name comes from the file and lives from its default.
        var file = Path.of("config", "coolcat_lib-server.toml");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "[cat]\nname = \"Tom\"\n");
        var builder = CoolcatConfig.create(CoolcatConfig.Type.SERVER);
        var name = new ModConfigValue<>(builder, List.of("cat", "name"), () -> "Kitty");
        var lives = new ModConfigValue<>(builder, List.of("cat", "lives"), () -> 9);
        // Both values were added to one builder, and the config built here must cover name too,
        // not only lives, for the asserts below to pass.
        var config = lives.nextBuild().build();
        config.load();
        assertEquals("Tom", name.get());
        assertEquals(9, lives.get());

        // Saving must write the defaulted lives into the file alongside the loaded name.
        config.save();
        var saved = Files.readString(file);
        assertTrue(saved.contains("name = \"Tom\"") && saved.contains("lives = 9"));

        // With the file gone, load must reset name to its default Kitty instead of keeping Tom.
        Files.delete(file);
        config.load();
        assertEquals("Kitty", name.get());
    }

    @Test
    void brewsThroughTheMixins() throws Throwable {
        // Knot loads this class again and calls its main through Method.invoke, so a failed
        // assertion there arrives wrapped in an InvocationTargetException, hence throws Throwable.
        Knot.main(new String[]{CoolcatLibTest.class.getName()});
    }

    // Runs in Knot's class loader, with the mixins applied.
    public static void main(String[] args) {
        var brewing = brewing();
        var recipes = BrewingRecipeRegistry.getRecipes();
        // Only init ever assigns the registry's list, so one recipe after building a class_1845
        // means the mixins called init during that construction.
        assertEquals(1, recipes.size());
        // A second class_1845, even with empty lists, must leave the very same list object in
        // place, as assertSame checks identity.
        new class_1845(List.of(), List.of(), List.of());
        assertSame(recipes, BrewingRecipeRegistry.getRecipes());

        var water = class_1844.method_57400(class_1802.field_8574, WATER);
        var wart = new class_1799(NETHER_WART, 1);
        var gunpowder = new class_1799(GUNPOWDER, 1);
        // A water bottle of count 1 through the potion mix keeps item field_8574 and gets AWKWARD;
        // through the container mix with gunpowder it becomes field_8436 and keeps WATER.
        var awkward = brewing.method_8078(wart, water);
        assertSame(class_1802.field_8574, awkward.method_7909());
        assertSame(AWKWARD, potion(awkward));
        var splash = brewing.method_8078(gunpowder, water);
        assertSame(class_1802.field_8436, splash.method_7909());
        assertSame(WATER, potion(splash));

        // A fresh class_1792 matches no mix, so mixing gives the empty stack and method_8072
        // reports no mix.
        var stone = new class_1799(new class_1792(), 1);
        assertTrue(brewing.method_8078(stone, water).method_7960());
        assertFalse(brewing.method_8072(water, stone));
        // Same item and potion as water but a count of 2, which must be refused; the component is
        // set by hand because method_57400 always makes a count of 1.
        var twoBottles = new class_1799(class_1802.field_8574, 2);
        twoBottles.method_57379(class_9334.field_49651, new class_1844(Optional.of(WATER)));
        assertTrue(brewing.method_8078(wart, twoBottles).method_7960());
        // Gunpowder counts as an ingredient through the container mix alone; stone matches neither
        // mix list.
        assertTrue(brewing.method_8077(gunpowder));
        assertFalse(brewing.method_8077(stone));

        // The slot check goes by item only: field_8574 is accepted, stone is not.
        var slot = new class_1708.class_1711();
        assertTrue(slot.method_7680(water));
        assertFalse(slot.method_7680(stone));
    }
}
