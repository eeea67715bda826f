/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.client.multiplayer;

public class ServerData {
    /** Its name. */
    public String field_78847_a;
    /** Its address. */
    public String field_78845_b;

    public ServerData(String name, String address, boolean lan) {
        field_78847_a = name;
        field_78845_b = address;
    }
}
