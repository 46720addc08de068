// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft;

public class class_2540 {}
