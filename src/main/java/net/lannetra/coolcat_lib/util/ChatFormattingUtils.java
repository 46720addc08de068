/*
 * Picks a class_124 value by comparing how far currentValue is toward maxValue against percentage
 * thresholds.
 */
package net.lannetra.coolcat_lib.util;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.class_124;

public class ChatFormattingUtils {
    public static class_124 getAssignedResult(int currentValue, int maxValue, Map<Integer, class_124[]> percentageMapping) {
        // For example, 30 of 40 gives 75.0. With maxValue 0, 0/0 gives NaN, which fails every
        // threshold and falls through to field_1068.
        final double completionPercentage = ((double) currentValue / maxValue) * 100;
        // Returns the first entry in map iteration order that is reached, so callers must order
        // thresholds from high to low. Only element 0 of the array is used.
        for (Map.Entry<Integer, class_124[]> entry : percentageMapping.entrySet()) {
            if (completionPercentage >= entry.getKey()) {
                return entry.getValue()[0];
            }
        }

        return class_124.field_1068;
    }

    public static class_124 get3ColorPercentageFormat(int currentValue, int maxValue) {
        // Highest threshold first, so the first match is the highest one reached.
        Map<Integer, class_124[]> mapping = new TreeMap<>(Comparator.reverseOrder());
        mapping.putAll(Map.of(
                0, new class_124[]{class_124.field_1061},
                50, new class_124[]{class_124.field_1054},
                100, new class_124[]{class_124.field_1060}
        ));
        return getAssignedResult(currentValue, maxValue, mapping);
    }
}
