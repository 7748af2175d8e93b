/*
 * Holds the client-side camera state in one static CameraClientData, and opens the camera screen
 * by handing a new CameraUI to the game client.
 */
package net.evtetec.thecameraofthepast;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.evtetec.thecameraofthepast.impl.client.CameraClientData;
import net.evtetec.thecameraofthepast.impl.client.CameraUI;

@OnlyIn(Dist.CLIENT)
public class TheCameraOfThePastClient {

    public static CameraClientData cameraClientData = new CameraClientData();

    public static void init() {
    }

    public static void openCameraUI() {
        Minecraft.getInstance().setScreen(new CameraUI());
    }
}
