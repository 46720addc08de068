/*
 * Extends class_3908 with a writeToNetwork step that fills a class_9129 argument.
 */
package net.lannetra.coolcat_lib.common.menu;

import net.minecraft.class_3908;
import net.minecraft.class_9129;

public interface SynchronizedMenuProvider extends class_3908 {
    void writeToNetwork(class_9129 buf);
}
