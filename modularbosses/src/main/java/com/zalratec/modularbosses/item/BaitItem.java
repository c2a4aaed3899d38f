/*
 * Makes the bait item throwable. On use, the item builds a BaitEntity for the player, sets it
 * moving from the player's rotation and adds it to the level. It then takes one from the held
 * stack unless the player's f_35937_ flag is set. The client extension holds one BaitItemRenderer,
 * made on its first request and reused after that.
 */
package com.zalratec.modularbosses.item;

import com.zalratec.modularbosses.client.render.BaitItemRenderer;
import com.zalratec.modularbosses.entity.projectile.BaitEntity;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/** Thrown on right-click as a {@link BaitEntity}, which lures sand worms. */
public class BaitItem extends Item {

    /**
     * Uses default Item.Properties, so stack size, durability and the other defaults stay as the
     * platform sets them.
     */
    public BaitItem() {
        super(new Item.Properties());
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // The stack is read before the throw so the same object can be shrunk and returned.
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_) {
            BaitEntity bait = new BaitEntity(level, player);
            // The two rotation values are passed with the same three constants on every throw, so
            // each bait leaves the same way.
            bait.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.5F, 1.0F);
            level.m_7967_(bait);
        }
        // Creative players keep their bait.
        if (!player.m_150110_().f_35937_) stack.m_41774_(1);
        // The f_46443_ flag that gates the spawn is also passed into the result, so the two sides
        // of that check return different results for the same stack.
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // One renderer for each extension object; it stays null until the first request.
            private BaitItemRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // Built on first render, when the Minecraft client instance is ready.
                if (renderer == null) {
                    Minecraft mc = Minecraft.m_91087_();
                    renderer = new BaitItemRenderer(mc.m_167982_(), mc.m_167973_());
                }
                return renderer;
            }
        });
    }
}
