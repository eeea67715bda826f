/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

/** Loads textures from assets/NAMESPACE/PATH; the minecraft namespace is the game's own art. */
public class TextureManager {
    private final Minecraft mc;
    private final Set<ResourceLocation> tried = new HashSet<>();

    public TextureManager(Minecraft mc) {
        this.mc = mc;
    }

    /** Binds a texture, loading it the first time; a missing or unreadable one is reported once. */
    public void func_110577_a(ResourceLocation location) {
        if (location.getNamespace().equals("minecraft") || !tried.add(location)) {
            return;
        }
        String path = "assets/" + location.getNamespace() + "/" + location.getPath();
        try (InputStream in = mc.resources.getResourceAsStream(path)) {
            if (in == null || ImageIO.read(in) == null) {
                System.out.println("[TextureManager] ERROR Failed to load texture: " + location + " (no image at " + path + ")");
            }
        } catch (IOException e) {
            System.out.println("[TextureManager] ERROR Failed to load texture: " + location + " (" + e + ")");
        }
    }
}
