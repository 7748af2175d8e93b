/*
 * A saved inventory that captures from a server player, restores to that player and reacts to
 * their death.
 */
package net.evtetec.thecameraofthepast.api;

import net.minecraft.server.level.ServerPlayer;

public interface ICameraSavePlayer extends ICameraSave{

    void getInventoryFromPlayer(ServerPlayer player);
    void giveItems(ServerPlayer player);
    void onPlayerDead(ServerPlayer player);

}
