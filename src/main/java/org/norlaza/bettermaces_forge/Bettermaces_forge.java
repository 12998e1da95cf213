/*
 * Adds an operator command that hands out five tiers of named, enchanted maces, plus event
 * handlers that give those maces on-hit effects, block dropping two of the tiers and broadcast
 * custom death messages. The tier is never stored on the item. The drop and hit handlers recover
 * it by exact match of the item's display name in maceType, so the names set in the command and
 * the strings in maceType must stay identical. onMaceHit records the tier of the last named mace
 * to hurt each player in lastMaceKiller, and onLivingDeath consumes that entry when the player
 * dies.
 */
package org.norlaza.bettermaces_forge;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.logging.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

@Mod("bettermaces_forge")
public class Bettermaces_forge {
    public static final String MODID = "bettermaces_forge";
    private static final Logger LOGGER = LogUtils.getLogger();

    // Tracker for the custom death messages
    private final HashMap<UUID, String> lastMaceKiller = new HashMap<>();

    public Bettermaces_forge() {
        // Register this class with Forge's game event bus
        MinecraftForge.EVENT_BUS.register(this);
        LOGGER.info("BetterMaces Forge Edition Initialized successfully from zero!");
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // Builds /givemace <target> <type>, where target must be a single player and type is a
        // single word.
        dispatcher.register(Commands.literal("givemace")
                .requires(source -> source.hasPermission(2)) // Level 2 Operator permission required
                .then(Commands.argument("target", EntityArgument.player())
                        .then(Commands.argument("type", StringArgumentType.word())
                                .suggests((context, builder) -> {
                                    // Suggestions are capitalized, but the executor lowercases the
                                    // argument, so "Bastion", "bastion" and "BASTION" all work.
                                    builder.suggest("Bastion");
                                    builder.suggest("Wither");
                                    builder.suggest("End");
                                    builder.suggest("Void");
                                    builder.suggest("Matrix");
                                    return builder.buildFuture();
                                })
                                .executes(context -> {
                                    ServerPlayer target = EntityArgument.getPlayer(context, "target");
                                    // Lowercasing lets the switch below match in any case; the
                                    // lowercased word is also what the success message echoes
                                    // back.
                                    String type = StringArgumentType.getString(context, "type").toLowerCase();
                                    CommandSourceStack source = context.getSource();

                                    ItemStack mace = new ItemStack(Items.MACE);

                                    // Grab holder references from the server's registry access
                                    HolderLookup.RegistryLookup<Enchantment> enchantmentRegistry =
                                            source.getServer().registryAccess().lookupOrThrow(Registries.ENCHANTMENT);

                                    // getOrThrow throws if an enchantment key is missing from the
                                    // registry, which aborts the command before any item is given.
                                    Holder<Enchantment> sharpness = enchantmentRegistry.getOrThrow(Enchantments.SHARPNESS);
                                    Holder<Enchantment> smite = enchantmentRegistry.getOrThrow(Enchantments.SMITE);
                                    Holder<Enchantment> windburst = enchantmentRegistry.getOrThrow(Enchantments.WIND_BURST);
                                    Holder<Enchantment> unbreaking = enchantmentRegistry.getOrThrow(Enchantments.UNBREAKING);
                                    Holder<Enchantment> vanishing = enchantmentRegistry.getOrThrow(Enchantments.VANISHING_CURSE);

                                    // Each case sets the exact name that maceType later matches,
                                    // then gives all four combat enchantments one shared level per
                                    // tier. The last argument is Curse of Vanishing, which only
                                    // end and matrix get; for example, "end" yields level 10 of
                                    // each plus vanishing 1.
                                    switch (type) {
                                        case "bastion" -> {
                                            mace.set(DataComponents.CUSTOM_NAME, Component.literal("§6§lBastion Mace"));
                                            applyEnchants(mace, sharpness, 6, smite, 6, windburst, 6, unbreaking, 6, vanishing, 0);
                                        }
                                        case "wither" -> {
                                            mace.set(DataComponents.CUSTOM_NAME, Component.literal("§8§lWither Mace"));
                                            applyEnchants(mace, sharpness, 8, smite, 8, windburst, 8, unbreaking, 8, vanishing, 0);
                                        }
                                        case "end" -> {
                                            mace.set(DataComponents.CUSTOM_NAME, Component.literal("§d§lEnd Mace"));
                                            applyEnchants(mace, sharpness, 10, smite, 10, windburst, 10, unbreaking, 10, vanishing, 1);
                                        }
                                        case "void" -> {
                                            mace.set(DataComponents.CUSTOM_NAME, Component.literal("§5§k|§d§l VOID MACE §5§k|"));
                                            applyEnchants(mace, sharpness, 50, smite, 50, windburst, 50, unbreaking, 50, vanishing, 0);
                                        }
                                        case "matrix" -> {
                                            mace.set(DataComponents.CUSTOM_NAME, Component.literal("§0§lᴍᴀᴛʀɪx §f§lᴍᴀᴄᴇ"));
                                            applyEnchants(mace, sharpness, 100, smite, 100, windburst, 100, unbreaking, 100, vanishing, 1);
                                        }
                                        default -> {
                                            // Returning 0 reports failure to the command
                                            // dispatcher, and the target receives nothing.
                                            source.sendFailure(Component.literal("§cUnknown mace type!"));
                                            return 0;
                                        }
                                    }

                                    // The boolean from add is ignored, so the success message
                                    // below is sent even if the mace did not fit.
                                    target.getInventory().add(mace);
                                    source.sendSuccess(() -> Component.literal("§b[BetterMaces] §aForged " + type + " mace for " + target.getScoreboardName() + "!"), true);
                                    return 1;
                                })
                        )
                )
        );
    }

    private void applyEnchants(ItemStack item, Holder<Enchantment> sharp, int sharpLvl, Holder<Enchantment> smite, int smiteLvl,
                               Holder<Enchantment> wind, int windLvl, Holder<Enchantment> unbreak, int unbreakLvl,
                               Holder<Enchantment> vanish, int vanishLvl) {
        // Starting from an empty set means any enchantments already on the item are replaced, not
        // merged. Levels are stored as given, even above the usual maximum.
        ItemEnchantments.Mutable builder = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        builder.set(sharp, sharpLvl);
        builder.set(smite, smiteLvl);
        builder.set(wind, windLvl);
        builder.set(unbreak, unbreakLvl);

        // The guard keeps the curse off entirely when its level is 0, which is how the bastion,
        // wither and void tiers avoid it.
        if (vanishLvl > 0) {
            builder.set(vanish, vanishLvl);
        }
        EnchantmentHelper.setEnchantments(item, builder.toImmutable());
    }

    @SubscribeEvent
    public void onItemDrop(ItemTossEvent event) {
        ItemStack item = event.getEntity().getItem();
        // Only named maces are checked; an unnamed or unrecognized one gives a null or
        // non-matching type and drops normally.
        if (item.is(Items.MACE) && item.has(DataComponents.CUSTOM_NAME)) {
            String type = maceType(item.getHoverName().getString());
            if ("End".equals(type) || "Matrix".equals(type)) {
                // Only the End and Matrix tiers cancel the toss; the player may be null, hence the
                // check before messaging.
                event.setCanceled(true);
                if (event.getPlayer() != null) {
                    event.getPlayer().sendSystemMessage(Component.literal("§5The matrix holds onto your weapon. You cannot drop it."));
                }
            }
        }
    }

    @SubscribeEvent
    public void onMaceHit(LivingHurtEvent event) {
        // Only hits whose direct source entity is a player count, so damage delivered through
        // another entity is ignored.
        if (!(event.getSource().getDirectEntity() instanceof Player attacker)) return;

        ItemStack item = attacker.getMainHandItem();
        // Unnamed maces return here, before the cooldown check, so vanilla maces are never blocked
        // or boosted.
        if (!item.is(Items.MACE) || !item.has(DataComponents.CUSTOM_NAME)) return;

        // The cooldown is tracked per item type, not per stack, so a cooldown from one named mace
        // blocks every named mace. A hit during cooldown is cancelled outright and deals no
        // damage.
        if (attacker.getCooldowns().isOnCooldown(item.getItem())) {
            event.setCanceled(true);
            return;
        }

        String type = maceType(item.getHoverName().getString());
        LivingEntity victim = event.getEntity();
        double damageMultiplier = 1.0;
        int cooldownTicks = 0;

        // Recording happens only after the cooldown check passes, so cancelled hits never update
        // the death message tier.
        if (victim instanceof Player victimPlayer && type != null) {
            lastMaceKiller.put(victimPlayer.getUUID(), type);
        }

        // Cooldowns are in ticks at 20 per second; for example, Bastion gives 60 ticks (3 seconds)
        // and Slowness with amplifier 4, which shows as level V.
        if ("Bastion".equals(type)) {
            damageMultiplier = 1.5; cooldownTicks = 60;
            victim.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 80, 4));
        } else if ("Wither".equals(type)) {
            damageMultiplier = 10.0; cooldownTicks = 100;
            victim.addEffect(new MobEffectInstance(MobEffects.WITHER, 120, 5));
        } else if ("End".equals(type)) {
            damageMultiplier = 25.0; cooldownTicks = 160;
            // Setting the velocity replaces the victim's current motion with a straight upward
            // push before levitation starts.
            victim.setDeltaMovement(new Vec3(0, 1.2, 0));
            victim.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 20, 5));
        } else if ("Void".equals(type)) {
            damageMultiplier = 50.0; cooldownTicks = 240;
            handleVoidMace(victim, attacker);
        } else if ("Matrix".equals(type)) {
            damageMultiplier = 100.0; cooldownTicks = 400;
            handleMatrixMace(victim);
        }

        // The multiplier exceeds 1.0 exactly when a tier matched, so an unrecognized name skips
        // damage scaling, lightning and cooldown. For example, a 4 damage Wither hit becomes 40.
        if (damageMultiplier > 1.0) {
            event.setAmount((float)(event.getAmount() * damageMultiplier));

            if (victim.level() instanceof ServerLevel serverLevel) {
                // Matrix skips this single bolt because handleMatrixMace already spawns its own
                // bolts.
                if (!"Matrix".equals(type)) {
                    LightningBolt bolt = EntityType.LIGHTNING_BOLT.create(serverLevel);
                    if (bolt != null) {
                        bolt.moveTo(victim.position());
                        serverLevel.addFreshEntity(bolt);
                    }
                }
            }
            // Setting the cooldown after the hit means the next hit within the window is cancelled
            // at the cooldown check above.
            attacker.getCooldowns().addCooldown(item.getItem(), cooldownTicks);
        }
    }

    /**
     * Matches the full name including formatting codes and returns null for anything else, so
     * renaming a mace loses its tier.
     */
    private static String maceType(String name) {
        return switch (name) {
            case "§6§lBastion Mace" -> "Bastion";
            case "§8§lWither Mace" -> "Wither";
            case "§d§lEnd Mace" -> "End";
            case "§5§k|§d§l VOID MACE §5§k|" -> "Void";
            case "§0§lᴍᴀᴛʀɪx §f§lᴍᴀᴄᴇ" -> "Matrix";
            default -> null;
        };
    }

    private void handleVoidMace(LivingEntity victim, Player attacker) {
        // The fire is set on the victim only; the pull below does not ignite anyone.
        victim.setRemainingFireTicks(600); // 30 seconds of burning

        // inflate adds 10 blocks to each side, so the search box reaches 10 blocks past the
        // victim's box in every direction.
        AABB area = victim.getBoundingBox().inflate(10.0D, 10.0D, 10.0D);
        for (LivingEntity nearby : victim.level().getEntitiesOfClass(LivingEntity.class, area)) {
            if (nearby != victim && nearby != attacker) {
                // Every living entity in range except the victim and attacker is moved onto the
                // victim's position, other players included.
                nearby.teleportTo(victim.getX(), victim.getY(), victim.getZ());
            }
        }
    }

    private void handleMatrixMace(LivingEntity victim) {
        // The fire is applied whatever the level type, while the bolts and effects below run only
        // on a ServerLevel.
        victim.setRemainingFireTicks(2400); // 2 minutes of burning

        if (victim.level() instanceof ServerLevel serverLevel) {
            // All 25 bolts spawn at the same point, the victim's position.
            for (int i = 0; i < 25; i++) {
                LightningBolt bolt = EntityType.LIGHTNING_BOLT.create(serverLevel);
                if (bolt != null) {
                    bolt.moveTo(victim.position());
                    serverLevel.addFreshEntity(bolt);
                }
            }

            List<Holder<MobEffect>> badEffects = List.of(
                    MobEffects.MOVEMENT_SLOWDOWN, MobEffects.DIG_SLOWDOWN, MobEffects.HARM,
                    MobEffects.CONFUSION, MobEffects.BLINDNESS, MobEffects.HUNGER,
                    MobEffects.WEAKNESS, MobEffects.POISON, MobEffects.WITHER,
                    MobEffects.LEVITATION, MobEffects.DARKNESS
            );

            for (Holder<MobEffect> effect : badEffects) {
                // Each effect lasts 2400 ticks (2 minutes) at amplifier 50, matching the fire
                // duration above.
                victim.addEffect(new MobEffectInstance(effect, 2400, 50));
            }
        }
    }

    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        // Only player deaths can produce a custom message, since only players are recorded in
        // lastMaceKiller.
        if (!(event.getEntity() instanceof Player victim)) return;

        UUID victimUUID = victim.getUUID();
        if (lastMaceKiller.containsKey(victimUUID)) {
            // remove both reads and deletes, so each recorded hit yields at most one broadcast.
            String maceType = lastMaceKiller.remove(victimUUID);
            String victimName = victim.getScoreboardName();
            Component deathMessage = null;

            // Every tier that onMaceHit can store has a case here, so a recorded entry always
            // yields a message.
            switch (maceType) {
                case "Void" -> deathMessage = Component.literal("§d" + victimName + " §7Got §5Voided §7to death.");
                case "End" -> deathMessage = Component.literal("§d" + victimName + " §7Got §bGlitched §7to death.");
                case "Bastion" -> deathMessage = Component.literal("§d" + victimName + " §7Got §cAssassinated §7to death.");
                case "Matrix" -> deathMessage = Component.literal("§0[§k§aXX§r§0] §a" + victimName + "'s death got corrupted.");
                case "Wither" -> deathMessage = Component.literal("§8" + victimName + "'s Soul was taken away.");
            }

            if (deathMessage != null && victim.getServer() != null) {
                // The false argument sends the message to chat rather than the action bar, for
                // every player on the server.
                victim.getServer().getPlayerList().broadcastSystemMessage(deathMessage, false);
            }
        }
    }
}
