/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.client.multiplayer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

/** The saved servers, one a line (name, tab, address) in servers.dat in the game's folder. */
public class ServerList {
    private final File file;
    private final List<ServerData> servers = new ArrayList<>();

    public ServerList(Minecraft mc) {
        file = new File(mc.gameDir, "servers.dat");
        func_78853_a();
    }

    /** Loads the list from the file. */
    public void func_78853_a() {
        servers.clear();
        try {
            for (String line : file.exists() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8) : new ArrayList<String>()) {
                String[] parts = line.split("\t", 2);
                servers.add(new ServerData(parts[0], parts.length > 1 ? parts[1] : "", false));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Saves the list to the file. */
    public void func_78855_b() {
        List<String> lines = new ArrayList<>();
        for (ServerData data : servers) {
            lines.add(data.field_78847_a + "\t" + data.field_78845_b);
        }
        try {
            Files.createDirectories(file.getParentFile().toPath());
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public ServerData func_78850_a(int index) {
        return servers.get(index);
    }

    public int func_78856_c() {
        return servers.size();
    }

    public void func_78849_a(ServerData data) {
        servers.add(data);
    }
}
