/*
 * Serverbound packet carrying one index that picks a saved camera inventory for the sending
 * player. The client builds it with the int constructor, and the codec writes the index as a key
 * map entry that the buffer constructor reads back on the server. handleOnServer checks the held
 * item and the index, then uses up one held camera, restores the chosen saved inventory and drops
 * it from the player's list.
 */
package net.evtetec.thecameraofthepast.impl.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.evtetec.sdmcore.SDMCore;
import net.evtetec.sdmcore.impl.network.interfaces.ServerboundPacket;
import net.evtetec.sdmcore.impl.utils.serializer.DataNetworkHelper;
import net.evtetec.sdmcore.impl.utils.serializer.data.IData;
import net.evtetec.sdmcore.impl.utils.serializer.data.KeyData;
import net.evtetec.thecameraofthepast.TheCameraOfThePast;

public class SelectCameraData implements ServerboundPacket {

    public static final CustomPacketPayload.Type<SelectCameraData> TYPE = new CustomPacketPayload.Type<>( SDMCore.id("select_camera_data"));
    public static final StreamCodec<RegistryFriendlyByteBuf, SelectCameraData> STREAM_CODEC = CustomPacketPayload.codec(
            (payload, buffer) -> payload.serialize(buffer),
            buffer -> new SelectCameraData(buffer)
    );

    /**
     * Position in the list that dataManager.getInventories returns for this player; it stays 0
     * when the received data is null.
     */
    public int selectIndex;

    public SelectCameraData(RegistryFriendlyByteBuf buffer){
        deserialize(buffer);
    }

    public SelectCameraData(int i){
        selectIndex = i;
    }

    @Override
    public void handleOnServer(ServerPlayer player) {
        // Does nothing unless the main-hand item is the camera and 0 <= selectIndex < list size;
        // with three saved inventories, an index of 3 or -1 is ignored.
        if(!TheCameraOfThePast.cameraItem.asItem().equals(player.getMainHandItem().getItem()) || selectIndex < 0 || selectIndex >= TheCameraOfThePast.dataManager.getInventories(player.getUUID()).size()) return;
        player.playNotifySound(TheCameraOfThePast.CAMERA, SoundSource.VOICE, 1f, 1f);
        player.getMainHandItem().shrink(1);
        // Items are given before removal because remove shifts later entries down: removing index
        // 1 of three makes the old index 2 the new index 1.
        TheCameraOfThePast.dataManager.getInventories(player.getUUID()).get(selectIndex).giveItems(player);
        TheCameraOfThePast.dataManager.getInventories(player.getUUID()).remove(selectIndex);
    }

    @Override
    public void serialize(RegistryFriendlyByteBuf serializer) {
        KeyData data = new KeyData();
        data.put("selectIndex", selectIndex);
        DataNetworkHelper.writeData(serializer, data);
    }

    @Override
    public void deserialize(RegistryFriendlyByteBuf deserializer) {
        IData data = DataNetworkHelper.readData(deserializer);
        if(data != null) {
            selectIndex = data.asKeyMap().getData("selectIndex").asInt();
        }
    }

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
