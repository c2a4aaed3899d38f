/*
 * Turns a bow release into one of two shots, chosen by draw strength. Using the item only starts
 * the draw. On release the handler finds ammo and computes power from the ticks held. On the
 * server it spends one arrow unless the shot is free, then spawns a configured energy arrow at
 * full power or an enchanted vanilla arrow below it. The client extension creates its renderer on
 * first request and reuses it.
 */
package com.zalratec.modularbosses.item;

import com.zalratec.modularbosses.client.render.WeaponItemRenderer;
import com.zalratec.modularbosses.config.MBConfig;
import com.zalratec.modularbosses.entity.projectile.EnergyArrowEntity;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/** Legendary bow — a fully charged shot fires an {@link EnergyArrowEntity} whose damage
 *  comes from the config; a weaker shot fires a vanilla
 *  {@link net.minecraft.world.entity.projectile.Arrow}. */
public class LegendsBowItem extends BowItem {

    public LegendsBowItem() {
        super(new Item.Properties().m_41487_(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack bow = player.m_21120_(hand);
        // Drawing starts even with no ammo; the ammo check waits for release.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(bow);
    }

    /** Bow charge logic: needs an arrow unless in creative or enchanted with Infinity;
     *  full charge fires an energy arrow, otherwise a normal arrow. */
    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity user, int timeLeft) {
        if (!(user instanceof Player player)) return;

        // Ticks held is the maximum use duration minus the ticks still remaining.
        int charge = this.m_8105_(stack) - timeLeft;
        boolean infinite = player.m_150110_().f_35937_
                || EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44952_, stack) > 0;

        // Use the first arrow in the player's inventory as ammo.
        ItemStack ammo = ItemStack.f_41583_;
        // Scans slots in index order and takes the first matching stack.
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack candidate = player.m_150109_().m_8020_(i);
            if (candidate.m_150930_(Items.f_42412_)) { ammo = candidate; break; }
        }
        if (!infinite && ammo.m_41619_()) {
            // No ammo at all — don't fire.
            return;
        }

        float power = charge / 20.0F;
        // Example: 10 ticks gives 0.5, then (0.25 + 1) / 3 ≈ 0.42. Exactly 20 ticks gives 1, and
        // longer draws are clamped to 1.
        power = (power * power + power * 2.0F) / 3.0F;
        // Fewer than 3 ticks falls below 0.1 (2 ticks gives 0.07), and this return comes before
        // any ammo is spent.
        if (power < 0.1D) return;
        if (power > 1.0F) power = 1.0F;

        if (!level.f_46443_) {
            // Ammo is spent only on the server, and only after the power checks pass.
            if (!infinite) ammo.m_41774_(1);
            if (power == 1.0f) {
                // Full-power shots pass 3.0 and the configured damage to EnergyArrowEntity.fired.
                // The enchantment handling below does not apply to them.
                EnergyArrowEntity energyArrow = EnergyArrowEntity.fired(level, player, 3.0f, MBConfig.WEAPONS.bowEnergyDamage.get());
                level.m_7967_(energyArrow);
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_11937_, SoundSource.PLAYERS, 1.0F,
                        1.0F);
            }
            else {
                Arrow arrow = new Arrow(level, player);
                // Speed scales with power up to 3, with inaccuracy 1.
                arrow.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, power * 3.0f, 1.0F);
                arrow.m_36762_(true);
                int powerLev = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44988_, stack);
                // Power level n adds 0.5n + 0.5 to base damage, so level 2 adds 1.5.
                if (powerLev > 0) arrow.m_36781_(arrow.m_36789_() + powerLev * 0.5D + 0.5D);
                int punch = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44989_, stack);
                if (punch > 0) arrow.m_36735_(punch);
                if (EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44990_, stack) > 0) arrow.m_20254_(100);
                // A shot that cost no ammo gives no arrow back outside creative.
                if (infinite) arrow.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                level.m_7967_(arrow);
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F,
                        1.0F / (level.m_213780_().m_188501_() * 0.4F + 1.2F) + power * 0.5F);
            }
        }
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private WeaponItemRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // Built on the first request and kept for later calls.
                if (renderer == null) {
                    Minecraft mc = Minecraft.m_91087_();
                    renderer = new WeaponItemRenderer(mc.m_167982_(), mc.m_167973_(), WeaponItemRenderer.Kind.BOW);
                }
                return renderer;
            }
        });
    }
}
