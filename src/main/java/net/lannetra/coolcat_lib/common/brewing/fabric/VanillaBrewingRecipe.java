/*
 * Wraps a class_1845 and a mix function as an IBrewingRecipe: input is any stack
 * class_1708.class_1711.method_7631 accepts, ingredient is any ingredient of the container or
 * potion mixes, and output comes from the mix function.
 */
package net.lannetra.coolcat_lib.common.brewing.fabric;

import java.util.function.BiFunction;

import net.minecraft.class_1708;
import net.minecraft.class_1799;
import net.minecraft.class_1845;

public record VanillaBrewingRecipe(class_1845 brewing, BiFunction<class_1799, class_1799, class_1799> mix) implements IBrewingRecipe {
    @Override
    public boolean isInput(class_1799 input) {
        return class_1708.class_1711.method_7631(input);
    }

    @Override
    public boolean isIngredient(class_1799 ingredient) {
        return brewing.method_8079(ingredient) || brewing.method_8069(ingredient);
    }

    @Override
    public class_1799 getOutput(class_1799 input, class_1799 ingredient) {
        if (!isInput(input)) return class_1799.field_8037;
        // The function takes the ingredient first and the input second, the reverse of getOutput's
        // order.
        class_1799 result = mix.apply(ingredient, input);
        // Getting the very same input object back is read as no mix and becomes the empty stack;
        // an equal but new stack still counts as a result.
        return result == input ? class_1799.field_8037 : result;
    }
}
