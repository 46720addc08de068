/*
 * Declares an empty NeoForge mod entry class that is loaded only on the client.
 */
package net.lannetra.coolcat_lib.core.neoforge;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.Mod;

@Mod(value = "coolcat_lib", dist = Dist.CLIENT)
public class NeoForgeClientSetup {
}
