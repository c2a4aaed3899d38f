// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

/** A boss bar on the server, shown to the players added to it. */
public class ServerBossEvent extends BossEvent {
    /** Bars that are shown to at least one player, for the host's list command. */
    private static final Set<ServerBossEvent> SHOWN = Collections.synchronizedSet(new LinkedHashSet<>());

    private final Set<ServerPlayer> players = new LinkedHashSet<>();
    private boolean visible = true;

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        super(UUID.randomUUID(), name, color, overlay);
    }

    /** addPlayer */
    public void m_6543_(ServerPlayer player) {
        if (players.add(player)) {
            SHOWN.add(this);
            standin.Log.event("boss bar '" + m_18861_().getString() + "' shown to " + player.m_7755_().getString());
        }
    }

    /** removePlayer */
    public void m_6539_(ServerPlayer player) {
        if (players.remove(player)) {
            if (players.isEmpty()) SHOWN.remove(this);
            standin.Log.event("boss bar '" + m_18861_().getString() + "' hidden from " + player.m_7755_().getString());
        }
    }

    /** removeAllPlayers */
    public void m_7706_() {
        for (ServerPlayer p : new ArrayList<>(players)) m_6539_(p);
    }

    /** getPlayers */
    public Collection<ServerPlayer> m_8324_() {
        return Collections.unmodifiableSet(players);
    }

    /** setVisible */
    public void m_8321_(boolean visible) {
        // Only a flag here, read by hostBarsOf; the game also sends the bar's add or remove packet
        // to each of its players.
        this.visible = visible;
    }

    /** isVisible */
    public boolean m_8323_() {
        return visible;
    }

    @Override
    public void m_142711_(float progress) {
        super.m_142711_(Math.max(0.0F, Math.min(1.0F, progress)));
    }

    /** The visible bars the player currently sees. */
    public static List<ServerBossEvent> hostBarsOf(ServerPlayer player) {
        List<ServerBossEvent> out = new ArrayList<>();
        synchronized (SHOWN) {
            for (ServerBossEvent bar : SHOWN) if (bar.visible && bar.players.contains(player)) out.add(bar);
        }
        return out;
    }

    /** One line for the list command: name, progress, colour. */
    public String hostDescribe() {
        return String.format(Locale.ROOT, "%s %.0f%% (%s)", m_18861_().getString(), m_142717_() * 100.0F,
                m_18862_().name().toLowerCase(Locale.ROOT));
    }
}
