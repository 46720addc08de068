/*
 * Holds the brewing recipes as one static list shared by all callers, empty until init swaps it,
 * and asks each recipe whether a stack is a valid input.
 */
package net.lannetra.coolcat_lib.common.brewing.fabric;

import java.util.List;

import net.minecraft.class_1799;

public class BrewingRecipeRegistry {
    private static List<IBrewingRecipe> recipes = List.of();

    public static void init(List<IBrewingRecipe> newRecipes) {
        // List.copyOf gives an unmodifiable snapshot: later edits to the caller's list don't show
        // here, and a null list or element throws.
        recipes = List.copyOf(newRecipes);
    }

    public static List<IBrewingRecipe> getRecipes() {
        return recipes;
    }

    public static boolean isValidInput(class_1799 stack) {
        return recipes.stream().anyMatch(recipe -> recipe.isInput(stack));
    }
}
