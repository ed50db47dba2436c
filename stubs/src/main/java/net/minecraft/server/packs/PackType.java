// Stand-in for Minecraft 1.20.1 PackType: client resource packs or server data packs.
package net.minecraft.server.packs;

public enum PackType {
    CLIENT_RESOURCES, SERVER_DATA
}
