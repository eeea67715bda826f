/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class PositionedSoundRecord {
    private final ResourceLocation sound;

    public PositionedSoundRecord(ResourceLocation sound) {
        this.sound = sound;
    }

    /** A music track of the sound event. */
    public static PositionedSoundRecord func_184370_a(SoundEvent event) {
        return new PositionedSoundRecord(event.getSoundName());
    }

    public ResourceLocation getSoundLocation() {
        return sound;
    }
}
