/*
 * Throwing weapon item. Right-click spawns, on the server, a ScytheEntity carrying the origin slot
 * and the configured throw damage. It hands back an empty stack, so the hand is cleared while the
 * scythe flies. A catch or timeout creates a fresh scythe stack, so nothing stored on the thrown
 * stack comes back. Main-hand melee damage comes from the config each time modifiers are queried.
 */
package com.zalratec.modularbosses.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.zalratec.modularbosses.client.render.WeaponItemRenderer;
import com.zalratec.modularbosses.config.MBConfig;
import com.zalratec.modularbosses.entity.projectile.ScytheEntity;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class ScytheItem extends Item {

    public ScytheItem() {
        super(new Item.Properties().m_41487_(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        player.m_6674_(hand);
        if (!level.f_46443_) {
            // 40 is the offhand slot
            int slot = hand == InteractionHand.MAIN_HAND ? player.m_150109_().f_35977_ : 40;
            // Spin 30 is passed to create, which writes it to synced entity data.
            level.m_7967_(ScytheEntity.create(level, player, 30, MBConfig.WEAPONS.scytheThrowDamage.get(), slot));
        }
        // The result is empty on both sides; only the server spawns the entity.
        return InteractionResultHolder.m_19092_(ItemStack.f_41583_, level.f_46443_);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // Other slots use the inherited modifiers.
        if (slot != EquipmentSlot.MAINHAND) return super.getAttributeModifiers(slot, stack);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> b = ImmutableMultimap.builder();
        b.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", MBConfig.WEAPONS.scytheDamage.get(), AttributeModifier.Operation.ADDITION));
        // Added to the player's base attack speed of 4, this leaves 1.6.
        b.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", -2.4, AttributeModifier.Operation.ADDITION));
        return b.build();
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
                    renderer = new WeaponItemRenderer(mc.m_167982_(), mc.m_167973_(), WeaponItemRenderer.Kind.SCYTHE);
                }
                return renderer;
            }
        });
    }
}
