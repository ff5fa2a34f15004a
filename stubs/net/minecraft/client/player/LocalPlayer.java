// Stand-in for Minecraft's LocalPlayer (not the real game): the client's own player.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, Vec3 position, String name) {
        super(level, position, name);
    }
}
