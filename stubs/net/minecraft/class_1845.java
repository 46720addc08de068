// Stand-in for Minecraft's PotionBrewing.
package net.minecraft;

import java.util.List;

public class class_1845 {
    private final List<class_1856> field_51403;
    private final List<class_1846<class_1842>> field_51404;
    private final List<class_1846<class_1792>> field_51405;

    public class_1845(List<class_1856> containers, List<class_1846<class_1842>> potionMixes, List<class_1846<class_1792>> containerMixes) {
        this.field_51403 = containers;
        this.field_51404 = potionMixes;
        this.field_51405 = containerMixes;
    }

    /**
     * These three always answer false or the empty stack here, unlike Minecraft, which checks the
     * registered containers and mixes.
     */
    public boolean method_8077(class_1799 stack) {
        return false;
    }

    public boolean method_8072(class_1799 potion, class_1799 ingredient) {
        return false;
    }

    public class_1799 method_8078(class_1799 ingredient, class_1799 potion) {
        return class_1799.field_8037;
    }

    public boolean method_8079(class_1799 stack) {
        return field_51405.stream().anyMatch(mix -> mix.comp_2191().method_8093(stack));
    }

    public boolean method_8069(class_1799 stack) {
        return field_51404.stream().anyMatch(mix -> mix.comp_2191().method_8093(stack));
    }

    public record class_1846<T>(class_6880<T> comp_2190, class_1856 comp_2191, class_6880<T> comp_2192) {}
}
