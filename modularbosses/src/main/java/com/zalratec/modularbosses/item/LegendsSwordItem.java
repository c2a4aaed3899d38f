/*
 * A sword that enters a blocking use pose on right-click, loses no durability from use, and swaps
 * its main-hand attack bonuses for values computed on each query. The damage cut while blocking
 * lives in a separate hurt handler, which checks whether this item is in use. The 1000-tick use
 * duration limits how long one hold counts.
 */
package com.zalratec.modularbosses.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.zalratec.modularbosses.client.render.WeaponItemRenderer;
import com.zalratec.modularbosses.config.MBConfig;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/** Legendary sword — diamond-tier sword whose attack damage comes from the config.
 *  Right-click blocks; while blocking, incoming damage is reduced by
 *  {@link com.zalratec.modularbosses.item.LegendsSwordEvents}. */
public class LegendsSwordItem extends SwordItem {

    public LegendsSwordItem() {
        // The tier and the 3 and -2.4 values feed the inherited modifiers, but
        // getAttributeModifiers replaces the main-hand set built from them.
        super(Tiers.DIAMOND, 3, -2.4f, new Item.Properties().m_41487_(1));
    }

    /** Right-click puts the sword into block-pose (UseAnim.BLOCK); the damage reduction
     *  applies while the item is in use. */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    /** Breaking blocks costs no durability. */
    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity user) {
        return true;
    }

    /** Hitting entities costs no durability. */
    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return true;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // One hold lasts at most 1000 ticks; after that, use ends and must be restarted.
        return 1000;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BLOCK;
    }

    /** Custom item renderer. */
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private WeaponItemRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // Built on the first request and kept for later calls.
                if (renderer == null) {
                    Minecraft mc = Minecraft.m_91087_();
                    renderer = new WeaponItemRenderer(mc.m_167982_(), mc.m_167973_(), WeaponItemRenderer.Kind.SWORD);
                }
                return renderer;
            }
        });
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // Other slots fall back to the inherited modifiers.
        if (slot != EquipmentSlot.MAINHAND) return super.getAttributeModifiers(slot, stack);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> b = ImmutableMultimap.builder();
        // The config is read on every call, so a changed swordDamage takes effect the next time
        // modifiers are queried. The ids are the inherited item modifier ids.
        b.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", MBConfig.WEAPONS.swordDamage.get(), AttributeModifier.Operation.ADDITION));
        // With the player's base attack speed of 4, adding -2.4 leaves 1.6.
        b.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", -2.4, AttributeModifier.Operation.ADDITION));
        return b.build();
    }
}
