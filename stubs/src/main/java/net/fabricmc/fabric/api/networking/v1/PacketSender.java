// Stand-in for Fabric API's packet sender: the mod only receives it; not Fabric's code.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
