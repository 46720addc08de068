// Stand-in for Minecraft's MenuProvider.
package net.minecraft;

public interface class_3908 {}
