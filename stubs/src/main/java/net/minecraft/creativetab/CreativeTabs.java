// Stand-in for the Minecraft 1.8 game members the 1.8 classes call, written for this project from the mod's calls.
package net.minecraft.creativetab;

import net.minecraft.item.Item;

/** A 1.8 creative tab, known by its label; a subclass names its icon item. */
public abstract class CreativeTabs {
    private final String label;

    public CreativeTabs(String label) {
        // Not added to a tab array; 1.8 gave each tab an index there.
        this.label = label;
    }

    /** getTabIconItem */
    public abstract Item func_78016_d();

    @Override
    public String toString() {
        return label;
    }
}
