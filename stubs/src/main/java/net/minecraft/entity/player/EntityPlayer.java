// Stand-in for the Minecraft 1.8 game members the 1.8 classes call, written for this project from the mod's calls.
package net.minecraft.entity.player;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.chat.Component;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.entity.player.Player;

/** A 1.8 view of a running player; as a command sender it is the player itself. */
public class EntityPlayer extends Entity implements ICommandSender {
    private final Player player;

    public EntityPlayer(Player player) {
        super(player);
        this.player = player;
    }

    /** getEquipmentInSlot: slot 0 is the held item, null when the hand is empty */
    public ItemStack func_71124_b(int slot) {
        // Armor slots 1 to 4 give null here, unlike 1.8, which returned the worn armor.
        if (slot != 0) return null;
        return ItemStack.hostOf(player.m_21205_());
    }

    /** addChatMessage: the line, formatting codes and all, reaches the player's chat. */
    public void func_145747_a(IChatComponent message) {
        player.m_5661_(Component.m_237113_(message.func_150260_c()), false);
    }

    /** getCommandSenderEntity */
    @Override
    public Entity func_174793_f() {
        return this;
    }
}
