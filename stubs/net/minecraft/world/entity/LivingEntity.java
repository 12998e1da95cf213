// Stand-in for Minecraft's living entity.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public float health = 20;
    public final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();

    public LivingEntity(Level level) { super(level); }

    /**
     * Replaces any existing instance outright; Minecraft merges them, keeping the stronger or
     * longer one.
     */
    public void addEffect(MobEffectInstance effect) { effects.put(effect.effect(), effect); }
}
