/*
 * Overwrites the brewing class's ingredient check and mixing with a scan over
 * BrewingRecipeRegistry recipes. It also seeds that registry with one VanillaBrewingRecipe that
 * wraps this instance's own vanilla mixing. The seeding runs once the constructor finishes and
 * only when all three constructor lists are non-empty. method_8072 defers to method_8078, which
 * returns the first non-empty output any registered recipe gives. method_8077 asks the same
 * recipes, in the same order, whether a stack is an ingredient.
 */
package net.lannetra.coolcat_lib.mixin.fabric;

import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import net.lannetra.coolcat_lib.common.brewing.fabric.BrewingRecipeRegistry;
import net.lannetra.coolcat_lib.common.brewing.fabric.IBrewingRecipe;
import net.lannetra.coolcat_lib.common.brewing.fabric.VanillaBrewingRecipe;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_1845;
import net.minecraft.class_1856;
import net.minecraft.class_6880;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1845.class)
public abstract class PotionBrewingMixin {
    @Shadow
    @Final
    private List<class_1845.class_1846<class_1792>> field_51405;
    @Shadow @Final private List<class_1845.class_1846<class_1842>> field_51404;

    @Inject(method = "<init>", at = @At("TAIL"))
    private void initBrewingRecipes(List<class_1856> containers, List<class_1845.class_1846<class_1842>> potionMixes, List<class_1845.class_1846<class_1792>> containerMixes, CallbackInfo ci) {
        // An instance built with any empty list returns here and never calls init.
        if (containers.isEmpty() || potionMixes.isEmpty() || containerMixes.isEmpty()) return;
        // The method reference is bound to this instance, so the vanilla recipe mixes against this
        // instance's shadowed mix lists.
        BrewingRecipeRegistry.init(List.of(new VanillaBrewingRecipe((class_1845)(Object) this, this::mixVanilla)));
    }

    // Vanilla mixing logic: container mixes are tried first, then potion mixes.
    @Unique
    private class_1799 mixVanilla(class_1799 ingredient, class_1799 potion) {
        if (potion.method_7960()) {
            return potion;
        } else {
            // With no potion contents present, the Optional is empty and the stack comes back
            // unchanged.
            Optional<class_6880<class_1842>> potionHolder = potion.method_57825(class_9334.field_49651, class_1844.field_49274).comp_2378();
            if (potionHolder.isEmpty()) {
                return potion;
            } else {
                Iterator<class_1845.class_1846<class_1792>> iterator = this.field_51405.iterator();

                class_1845.class_1846<class_1792> containerMix;
                // The loop stops at the first container mix whose input matches the potion's item
                // and whose ingredient matches; once the iterator runs out, the potion-mix scan
                // runs instead.
                do {
                    if (!iterator.hasNext()) {
                        for (var potionMix : field_51404) {
                            if (potionMix.comp_2190().method_55838(potionHolder.get()) && potionMix.comp_2191().method_8093(ingredient)) {
                                // A potion mix keeps the stack's item and replaces the contents
                                // with the mix output.
                                return class_1844.method_57400(potion.method_7909(), potionMix.comp_2192());
                            }
                        }

                        return potion;
                    }

                    containerMix = iterator.next();
                } while (!potion.method_41406(containerMix.comp_2190()) || !containerMix.comp_2191().method_8093(ingredient));

                // A container mix does the reverse of a potion mix: it changes the item to the
                // output and keeps the existing potion contents.
                return class_1844.method_57400(containerMix.comp_2192().comp_349(), potionHolder.get());
            }
        }
    }

    /**
     * @reason Redirect to use a registered potion.
     */
    @Overwrite
    public boolean method_8077(class_1799 stack) {
        if (stack.method_7960()) {
            return false;
        } else {
            // The first recipe that accepts the stack decides; an empty registry accepts nothing.
            for (IBrewingRecipe recipe : BrewingRecipeRegistry.getRecipes()) {
                if (recipe.isIngredient(stack)) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * @reason Redirect to mix with a registered potion.
     */
    @Overwrite
    public boolean method_8072(class_1799 potion, class_1799 ingredient) {
        // method_8078 receives the arguments in the opposite order: ingredient first, potion
        // second. A non-empty result means the two can mix.
        return !method_8078(ingredient, potion).method_7960();
    }

    /**
     * @reason Redirect to mix a potion with a registered potion.
     */
    @Overwrite
    public class_1799 method_8078(class_1799 ingredient, class_1799 potion) {
        // Only a potion stack with a count of exactly 1 can brew; any other count yields
        // field_8037.
        if (!potion.method_7960() && potion.method_7947() == 1) {
            if (ingredient.method_7960()) {
                return class_1799.field_8037;
            } else {
                for (IBrewingRecipe recipe : BrewingRecipeRegistry.getRecipes()) {
                    // Recipes take potion first and ingredient second, the reverse of this
                    // method's parameters.
                    class_1799 result = recipe.getOutput(potion, ingredient);
                    if (!result.method_7960()) {
                        return result;
                    }
                }

                return class_1799.field_8037;
            }
        } else {
            return class_1799.field_8037;
        }
    }
}
