// Stand-in for Minecraft's mob effect.
package net.minecraft.world.effect;

public record MobEffect(String name) {}
