// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A player's items: slots 0-35 (0-8 the hotbar), 36-39 armour, 40 the offhand; f_35977_ is the
 * selected hotbar slot.
 */
public class Inventory {
    /** Number of main slots (hotbar + storage). */
    public static final int HOST_MAIN = 36;
    /** Index of the offhand slot. */
    public static final int HOST_OFFHAND = 40;

    private final ItemStack[] slots = new ItemStack[41];
    /** selected hotbar slot, 0-8 */
    public int f_35977_;
    /** player */
    public final Player f_35978_;

    public Inventory(Player player) {
        this.f_35978_ = player;
        java.util.Arrays.fill(slots, ItemStack.f_41583_);
    }

    /** getContainerSize */
    public int m_6643_() {
        return slots.length;
    }

    /** getItem */
    public ItemStack m_8020_(int slot) {
        return slot >= 0 && slot < slots.length ? slots[slot] : ItemStack.f_41583_;
    }

    /** setItem */
    public void m_6836_(int slot, ItemStack stack) {
        if (slot >= 0 && slot < slots.length) slots[slot] = stack;
    }

    /** getSelected: the stack in the selected hotbar slot. */
    public ItemStack m_36056_() {
        return f_35977_ >= 0 && f_35977_ < 9 ? slots[f_35977_] : ItemStack.f_41583_;
    }

    /** getFreeSlot: first empty main slot, or -1. */
    public int m_36062_() {
        for (int i = 0; i < HOST_MAIN; i++) {
            if (slots[i].m_41619_()) return i;
        }
        return -1;
    }

    /**
     * add: merges the stack into matching stacks (selected slot, offhand, then main slots), then
     * into free main slots. The given stack shrinks by what was taken. Returns true if anything
     * was taken; a creative player takes the whole stack.
     */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        int before = stack.m_41613_();
        int[] order = new int[HOST_MAIN + 2];
        order[0] = f_35977_;
        order[1] = HOST_OFFHAND;
        for (int i = 0; i < HOST_MAIN; i++) order[i + 2] = i;
        for (int slot : order) {
            ItemStack there = slots[slot];
            if (stack.m_41619_()) break;
            if (!there.m_41619_() && ItemStack.m_150942_(there, stack)) {
                int room = Math.min(there.m_41741_(), 64) - there.m_41613_();
                int moved = Math.min(room, stack.m_41613_());
                if (moved > 0) {
                    there.m_41769_(moved);
                    stack.m_41774_(moved);
                }
            }
        }
        while (!stack.m_41619_()) {
            int free = m_36062_();
            if (free < 0) break;
            int moved = Math.min(stack.m_41613_(), Math.min(stack.m_41741_(), 64));
            ItemStack placed = stack.m_41777_();
            placed.m_41764_(moved);
            slots[free] = placed;
            stack.m_41774_(moved);
        }
        if (stack.m_41613_() == before && f_35978_.m_150110_().f_35937_) {
            stack.m_41764_(0);
            return true;
        }
        return stack.m_41613_() < before;
    }

    /** "count id" of a stack, or "empty". */
    public static String hostStackText(ItemStack stack) {
        if (stack.m_41619_()) return "empty";
        return stack.m_41613_() + " " + ForgeRegistries.ITEMS.getKey(stack.m_41720_());
    }

    /** The non-empty slots and the selected slot, for the console's list command. */
    public String hostDescribe() {
        StringBuilder sb = new StringBuilder("selected=" + f_35977_ + " [");
        boolean first = true;
        for (int i = 0; i < slots.length; i++) {
            if (slots[i].m_41619_()) continue;
            if (!first) sb.append(", ");
            sb.append(i).append(": ").append(hostStackText(slots[i]));
            first = false;
        }
        return sb.append("]").toString();
    }

    void hostCopyFrom(Inventory other) {
        for (int i = 0; i < slots.length; i++) slots[i] = other.slots[i].m_41777_();
        f_35977_ = other.f_35977_;
    }
}
