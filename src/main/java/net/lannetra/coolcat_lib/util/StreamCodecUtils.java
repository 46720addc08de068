/*
 * Builds a class_9139 that writes nothing and decodes to a fixed payload.
 */
package net.lannetra.coolcat_lib.util;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

import org.jetbrains.annotations.NotNull;

public class StreamCodecUtils {
    public static <T extends class_8710> class_9139<class_2540, T> unit(T payload) {
        return new class_9139<>() {
            @Override
            public @NotNull T decode(class_2540 buf) {
                // Reads no bytes and returns the very instance passed to unit on every decode.
                return payload;
            }

            @Override
            public void encode(class_2540 buf, T value) {

            }
        };
    }
}
