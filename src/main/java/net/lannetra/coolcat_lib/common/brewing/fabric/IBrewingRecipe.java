/*
 * Contract for one brewing rule: check a stack as input or as ingredient, then build the output
 * from the two.
 */
package net.lannetra.coolcat_lib.common.brewing.fabric;

import net.minecraft.class_1799;

public interface IBrewingRecipe {
    boolean isInput(class_1799 input);

    boolean isIngredient(class_1799 ingredient);

    class_1799 getOutput(class_1799 input, class_1799 ingredient);
}
