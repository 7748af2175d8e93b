package net.evtetec.thecameraofthepast;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.evtetec.thecameraofthepast.impl.client.CameraClientData;

@OnlyIn(Dist.CLIENT)
public class TheCameraOfThePastClient {

    /**
     * Snapshot list shown by CameraUI; deserialize replaces its whole contents.
     */
    public static CameraClientData cameraClientData = new CameraClientData();

    public static void init() {
    }
}
