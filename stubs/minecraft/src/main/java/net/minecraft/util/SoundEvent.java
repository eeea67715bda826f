/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.util;

public class SoundEvent {
    private final ResourceLocation soundName;
    private ResourceLocation registryName;

    public SoundEvent(ResourceLocation soundName) {
        this.soundName = soundName;
    }

    public SoundEvent setRegistryName(String name) {
        registryName = new ResourceLocation(name);
        return this;
    }

    public ResourceLocation getSoundName() {
        return soundName;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }
}
