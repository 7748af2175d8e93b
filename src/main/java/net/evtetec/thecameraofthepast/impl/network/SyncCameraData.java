/*
 * Clientbound packet that carries a generic IData tree to the client and loads it into the
 * client-side camera data. The sender builds it from IData, and the codec writes that tree with
 * DataNetworkHelper. On arrival the buffer constructor reads the tree back, and handleOnClient
 * treats it as a key map and passes it to cameraClientData.deserialize.
 */
package net.evtetec.thecameraofthepast.impl.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.evtetec.sdmcore.SDMCore;
import net.evtetec.sdmcore.impl.network.interfaces.ClientboundPacket;
import net.evtetec.sdmcore.impl.utils.serializer.DataNetworkHelper;
import net.evtetec.sdmcore.impl.utils.serializer.data.IData;
import net.evtetec.thecameraofthepast.TheCameraOfThePastClient;

public class SyncCameraData implements ClientboundPacket {
    /**
     * Whole payload; whatever the sender puts here must be readable as a key map for
     * handleOnClient.
     */
    public IData data;

    public static final CustomPacketPayload.Type<SyncCameraData> TYPE = new CustomPacketPayload.Type<>( SDMCore.id("sync_camera_data"));
    public static final StreamCodec<RegistryFriendlyByteBuf, SyncCameraData> STREAM_CODEC = CustomPacketPayload.codec(
            (payload, buffer) -> payload.serialize(buffer),
            buffer -> new SyncCameraData(buffer)
    );

    public SyncCameraData(RegistryFriendlyByteBuf registryFriendlyByteBuf) {
        this.deserialize(registryFriendlyByteBuf);
    }

    public SyncCameraData(IData data){
        this.data = data;
    }

    @Override
    public void handleOnClient(Player player) {
        TheCameraOfThePastClient.cameraClientData.deserialize(data.asKeyMap());
    }

    @Override
    public void serialize(RegistryFriendlyByteBuf serializer) {
        DataNetworkHelper.writeData(serializer, data);
    }

    @Override
    public void deserialize(RegistryFriendlyByteBuf deserializer) {
        data = DataNetworkHelper.readData(deserializer);
    }

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
