// Stand-in for SDMCore's NetworkHelper: runs a received packet's handler for its side.
package net.evtetec.sdmcore.impl.network;

import net.evtetec.sdmcore.impl.network.interfaces.ClientboundPacket;
import net.evtetec.sdmcore.impl.network.interfaces.ServerboundPacket;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class NetworkHelper {
    public static void handle(CustomPacketPayload payload, IPayloadContext context) {
        if (payload instanceof ServerboundPacket packet)
            context.enqueueWork(() -> packet.handleOnServer((ServerPlayer) context.player()));
        if (payload instanceof ClientboundPacket packet)
            context.enqueueWork(() -> packet.handleOnClient(context.player()));
    }
}
