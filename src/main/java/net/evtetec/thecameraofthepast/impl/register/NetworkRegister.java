/*
 * Registers both camera payloads on the "camera_saver_sdm" registrar when given the
 * payload-registration event: SyncCameraData may only travel from server to client, and
 * SelectCameraData only from client to server. Each is paired with its TYPE and STREAM_CODEC, and
 * both hand received payloads to NetworkHelper.handle.
 */
package net.evtetec.thecameraofthepast.impl.register;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.evtetec.sdmcore.impl.network.NetworkHelper;
import net.evtetec.thecameraofthepast.impl.network.SelectCameraData;
import net.evtetec.thecameraofthepast.impl.network.SyncCameraData;

public class NetworkRegister {

    public static void register(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar("camera_saver_sdm");

        registrar.playToClient(SyncCameraData.TYPE, SyncCameraData.STREAM_CODEC, (payload, context) -> {
            NetworkHelper.handle(payload, context); } );

        registrar.playToServer(SelectCameraData.TYPE, SelectCameraData.STREAM_CODEC, (payload, context) -> {
            NetworkHelper.handle(payload, context); } );
    }
}
