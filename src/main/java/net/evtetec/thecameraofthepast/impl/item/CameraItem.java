/*
 * Gives the camera item its use action: on a client-side level it opens the camera screen. On the
 * server it serializes the inventory snapshots stored for the user's UUID and sends them to that
 * player's client as a SyncCameraData packet.
 */
package net.evtetec.thecameraofthepast.impl.item;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;
import net.evtetec.thecameraofthepast.TheCameraOfThePast;
import net.evtetec.thecameraofthepast.TheCameraOfThePastClient;
import net.evtetec.thecameraofthepast.impl.network.SyncCameraData;

public class CameraItem extends Item {

    public CameraItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        if(level.isClientSide()) {
            TheCameraOfThePastClient.openCameraUI();
        } else if(player instanceof ServerPlayer serverPlayer) {
            PacketDistributor.sendToPlayer(serverPlayer, new SyncCameraData(TheCameraOfThePast.dataManager.serializePlayerInventory(player.getUUID())));
        }
        // Both sides report success and hand back the held stack unchanged, so using the camera
        // does not consume it here.
        return InteractionResultHolder.success(player.getItemInHand(hand));
    }
}
