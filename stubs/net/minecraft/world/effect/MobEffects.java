// Stand-in for Minecraft's registered mob effects.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public interface MobEffects {
    Holder<MobEffect> MOVEMENT_SLOWDOWN = effect("slowness");
    Holder<MobEffect> DIG_SLOWDOWN = effect("mining_fatigue");
    Holder<MobEffect> HARM = effect("instant_damage");
    Holder<MobEffect> CONFUSION = effect("nausea");
    Holder<MobEffect> BLINDNESS = effect("blindness");
    Holder<MobEffect> HUNGER = effect("hunger");
    Holder<MobEffect> WEAKNESS = effect("weakness");
    Holder<MobEffect> POISON = effect("poison");
    Holder<MobEffect> WITHER = effect("wither");
    Holder<MobEffect> LEVITATION = effect("levitation");
    Holder<MobEffect> DARKNESS = effect("darkness");

    static Holder<MobEffect> effect(String name) { return new Holder<>(new MobEffect(name)); }
}
