/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.client.audio;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

/** Plays sounds: prints what it plays, found through assets/NAMESPACE/sounds.json. */
public class SoundHandler {
    private final Minecraft mc;

    public SoundHandler(Minecraft mc) {
        this.mc = mc;
    }

    public void func_147682_a(PositionedSoundRecord sound) {
        ResourceLocation event = sound.getSoundLocation();
        String file = event.getNamespace().equals("minecraft") ? "the game's own" : resolve(event);
        if (file == null) {
            System.out.println("[Sound] WARN Unable to play unknown soundEvent: " + event);
        } else {
            System.out.println("[Sound] Playing " + event + " (" + file + ")");
        }
    }

    /** The file of the event's first sound in sounds.json, or null when the event or that file is missing. */
    public String resolve(ResourceLocation event) {
        try (InputStream in = mc.resources.getResourceAsStream("assets/" + event.getNamespace() + "/sounds.json")) {
            if (in == null) {
                return null;
            }
            JsonObject entry = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonObject(event.getPath());
            if (entry == null) {
                return null;
            }
            JsonElement first = entry.getAsJsonArray("sounds").get(0);
            ResourceLocation name = new ResourceLocation(first.isJsonObject() ? first.getAsJsonObject().get("name").getAsString() : first.getAsString());
            String path = "assets/" + name.getNamespace() + "/sounds/" + name.getPath() + ".ogg";
            return mc.resources.getResource(path) != null ? path : null;
        } catch (IOException e) {
            return null;
        }
    }
}
