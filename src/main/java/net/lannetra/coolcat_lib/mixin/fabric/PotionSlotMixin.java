/*
 * Overwrites the potion slot's accept check. A stack is allowed when
 * BrewingRecipeRegistry.isValidInput approves it, or otherwise when the slot's own static
 * method_7631 does.
 */
package net.lannetra.coolcat_lib.mixin.fabric;

import net.lannetra.coolcat_lib.common.brewing.fabric.BrewingRecipeRegistry;
import net.minecraft.class_1708;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(class_1708.class_1711.class)
public abstract class PotionSlotMixin {
    /**
     * @reason Allow registered potion items to be used.
     */
    @Overwrite
    public boolean method_7680(class_1799 stack) {
        return BrewingRecipeRegistry.isValidInput(stack) || class_1708.class_1711.method_7631(stack);
    }
}
