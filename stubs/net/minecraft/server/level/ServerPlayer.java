// Stand-in for Minecraft's ServerPlayer: the server's player, which keeps the sounds played to it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    /** The sounds sent to this player's client, oldest first. */
    public final List<SoundEvent> notifiedSounds = new ArrayList<>();

    public ServerPlayer(Level level, UUID uuid) {
        super(level, uuid);
    }

    public void playNotifySound(SoundEvent sound, SoundSource source, float volume, float pitch) {
        notifiedSounds.add(sound);
    }
}
