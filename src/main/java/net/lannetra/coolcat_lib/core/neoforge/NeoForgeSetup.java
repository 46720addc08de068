/*
 * Declares the NeoForge entry class for coolcat_lib; NeoForge passes its ModContainer into the
 * constructor, which does nothing with it.
 */
package net.lannetra.coolcat_lib.core.neoforge;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

@Mod("coolcat_lib")
public class NeoForgeSetup {
    public NeoForgeSetup(ModContainer modContainer) {
    }
}
