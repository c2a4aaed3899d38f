// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world;

import java.util.UUID;
import net.minecraft.network.chat.Component;

/** A boss bar: name, progress (0..1), colour and style. */
public abstract class BossEvent {
    private final UUID id;
    private Component name;
    private float progress;
    private final BossBarColor color;
    private final BossBarOverlay overlay;

    public BossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.overlay = overlay;
        this.progress = 1.0F;
    }

    /** getId */
    public UUID m_18860_() { return id; }
    /** getName */
    public Component m_18861_() { return name; }
    /** setName */
    public void m_6456_(Component name) { this.name = name; }
    /** getProgress */
    public float m_142717_() { return progress; }
    /** setProgress */
    public void m_142711_(float progress) { this.progress = progress; }
    /** getColor */
    public BossBarColor m_18862_() { return color; }
    /** getOverlay */
    public BossBarOverlay m_18863_() { return overlay; }

    public enum BossBarColor {
        PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE
    }

    public enum BossBarOverlay {
        PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20
    }
}
