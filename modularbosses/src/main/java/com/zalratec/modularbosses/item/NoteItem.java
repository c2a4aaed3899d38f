/*
 * Unstackable item that, on the server, gives its stack a random Variant tag of 1, 2 or 3 the
 * first time an inventory tick finds it without one. This code never changes the tag again.
 */
package com.zalratec.modularbosses.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class NoteItem extends Item {

    public NoteItem() {
        super(new Item.Properties().m_41487_(1));
    }

    @Override
    public void m_6883_(ItemStack pStack, Level level, Entity pEntity, int pSlotId, boolean pIsSelected) {
        if (!level.f_46443_) {
            if (!pStack.m_41784_().m_128441_("Variant")) {
                pStack.m_41784_().m_128405_("Variant", 1 + level.f_46441_.m_188503_(3));
            }
        }
    }
}
