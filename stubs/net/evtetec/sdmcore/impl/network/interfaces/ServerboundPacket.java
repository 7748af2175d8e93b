// Stand-in for SDMCore's ServerboundPacket: a payload that writes and reads itself and is handled on the server.
package net.evtetec.sdmcore.impl.network.interfaces;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public interface ServerboundPacket extends CustomPacketPayload {
    void handleOnServer(ServerPlayer player);

    void serialize(RegistryFriendlyByteBuf serializer);

    void deserialize(RegistryFriendlyByteBuf deserializer);
}
