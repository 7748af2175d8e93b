/*
 * Draws a fixed, centered ImGui window with one button per client snapshot, each labelled with its
 * date and time. A click sends the snapshot's list index to the server in a SelectCameraData
 * packet and closes the screen.
 */
package net.evtetec.thecameraofthepast.impl.client;

import imgui.ImGui;
import imgui.flag.ImGuiCond;
import imgui.flag.ImGuiWindowFlags;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import net.neoforged.neoforge.network.PacketDistributor;
import net.evtetec.sdmcore.impl.imgui.RendableObject;
import net.evtetec.sdmcore.impl.screen.ImGuiScreen;
import net.evtetec.thecameraofthepast.TheCameraOfThePastClient;
import net.evtetec.thecameraofthepast.impl.PlayerInventoryData;
import net.evtetec.thecameraofthepast.impl.network.SelectCameraData;

public class CameraUI extends ImGuiScreen {

    public void renderImGui(RendableObject.RenderObject object) {

        float windowWidth = ImGui.getMainViewport().getSizeX();
        float windowHeight = ImGui.getMainViewport().getSizeY();

        int imguiWindowWidth = 600;
        int imguiWindowHeight  = 500;
        // Centers the 600×500 window. On a 1920×1080 viewport, posX = (1920 - 600) / 2 = 660 and
        // posY = (1080 - 500) / 2 = 290. A viewport smaller than the window gives negative
        // positions.
        float posX = (windowWidth - imguiWindowWidth) / 2;
        float posY = (windowHeight - imguiWindowHeight) / 2;

        // ImGuiCond.Always reapplies the position and size every frame. Together with NoMove and
        // NoResize, this keeps the window pinned in place.
        ImGui.setNextWindowPos(posX, posY, ImGuiCond.Always);
        ImGui.setNextWindowSize(imguiWindowWidth, imguiWindowHeight, ImGuiCond.Always);

        ImGui.begin("camera_ui", ImGuiWindowFlags.NoTitleBar | ImGuiWindowFlags.NoResize | ImGuiWindowFlags.NoMove | ImGuiWindowFlags.NoCollapse);

        // One button per saved snapshot; clicking it asks the server to restore that snapshot
        for (int i = 0; i < TheCameraOfThePastClient.cameraClientData.playerInventoryData.size(); i++) {
            PlayerInventoryData playerInventoryData = TheCameraOfThePastClient.cameraClientData.playerInventoryData.get(i);
            // Reads deadTime back with UTC, the same offset used when it was stored, so the label
            // shows the stored wall-clock time.
            LocalDateTime dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(playerInventoryData.deadTime), ZoneOffset.UTC);
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy");
            String formattedDate = dateTime.format(formatter);

            DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss");
            String formattedTime = dateTime.format(timeFormatter);

            if(ImGui.button(formattedDate+"\n"+formattedTime)) {
                // Only the position i is sent, so the order of the client list is what identifies
                // the snapshot.
                PacketDistributor.sendToServer(new SelectCameraData(i));
                onClose();
            }
        }

        ImGui.end();
    }

    @Override
    public void onClose() {
        super.onClose();
    }
}
