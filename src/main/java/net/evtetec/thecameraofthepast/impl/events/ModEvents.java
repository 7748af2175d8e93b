/*
 * Connects game events to the camera data manager. A death without keepInventory records a
 * snapshot, cloning moves snapshot UUIDs to the new entity, and a respawn gives a camera item when
 * snapshots exist. Camera items are also blocked from existing as item entities in the world.
 */
package net.evtetec.thecameraofthepast.impl.events;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.GameRules;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.evtetec.thecameraofthepast.TheCameraOfThePast;

public class ModEvents {

    @SubscribeEvent
    public void onPlayerDie(LivingDeathEvent event) {

        if(event.getEntity() instanceof ServerPlayer player) {
            // With keepInventory on, nothing is lost on death, so no snapshot is taken.
            if(event.getEntity().level().getGameRules().getRule(GameRules.RULE_KEEPINVENTORY).get())
                return;

            TheCameraOfThePast.dataManager.createPlayerInventoryWithClear(player);
        }
    }

    @SubscribeEvent
    public void onPlayerClone(PlayerEvent.Clone event) {
        if(event.getOriginal() instanceof ServerPlayer player){
            // Passes the original entity's UUID and the new entity's UUID so the snapshots follow
            // the player to the new entity.
            TheCameraOfThePast.dataManager.updateUUID(player.getUUID(), event.getEntity().getUUID());
        }
    }

    @SubscribeEvent
    public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        // Leaving the End also fires a respawn, but it is not a death, so no camera is given.
        if(event.isEndConquered()) return;
        if(event.getEntity().level().getGameRules().getRule(GameRules.RULE_KEEPINVENTORY).get())
            return;

        // Gives one camera on each respawn while the player has at least one stored snapshot.
        if(!TheCameraOfThePast.dataManager.getInventories(event.getEntity().getUUID()).isEmpty())
            event.getEntity().addItem(TheCameraOfThePast.cameraItem.getDefaultInstance());
    }

    @SubscribeEvent
    public void onEntityJoinLevelEvent(EntityJoinLevelEvent event) {
        // Cancelling the join means a camera item entity never appears in the world, whether
        // dropped or spilled on death.
        if(event.getEntity() instanceof ItemEntity item) {
            if(item.getItem().getItem().equals(TheCameraOfThePast.cameraItem.asItem())) {
                event.setCanceled(true);
            }
        }
    }

}
